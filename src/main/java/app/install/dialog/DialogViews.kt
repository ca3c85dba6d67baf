/*
 * Groups the install dialog's title, body, progress and button views into one object with mutable
 * properties, so a single reference can be stored and passed to state rendering.
 */
package app.install.dialog

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

class DialogViews constructor(status: DialogState, title: TextView, body: TextView, progressText: TextView, progressValue: TextView, progressBar: ProgressBar, yesBtn: Button, noBtn: Button, openBtn: Button) {

    var titleView: TextView = title

    var bodyView: TextView = body

    var progressTextView: TextView = progressText

    var progressValueView: TextView = progressValue

    var progressBar: ProgressBar = progressBar

    var yesButton: Button = yesBtn

    var noButton: Button = noBtn

    var openButton: Button = openBtn

}
