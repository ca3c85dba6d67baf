package app.install.dialog

/**
 * Steps pair a confirm state with its in-progress state; ERROR is last.
 */
enum class DialogState {
    /** Waiting for user to confirm download. */
    CONFIRM_DOWNLOAD,
    /** Download in progress. */
    DOWNLOADING,
    /** Waiting for user to confirm installation. */
    CONFIRM_INSTALL,
    /** Installation in progress. */
    INSTALLING,
    /** Waiting for user to confirm check. */
    CONFIRM_CHECK,
    /** Check in progress. */
    CHECKING,
    /** Waiting for user to confirm launch game. */
    CONFIRM_OPEN,
    /** An error occurred. */
    ERROR;
}
