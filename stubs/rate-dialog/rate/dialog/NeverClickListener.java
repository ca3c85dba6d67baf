/* Stand-in for the rate dialog library rate.dialog, which cannot be had here: only the members the app calls. */
package rate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** Closes the dialog and remembers, in the library's preferences, not to ask again. */
public class NeverClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    public NeverClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.getSharedPreferences(RateLibrary.SP_RATE_LIBRARY, Context.MODE_PRIVATE).edit()
                .putBoolean("SP_KEY_NEVER_ASK_AGAIN", true).apply();
        dialog.dismiss();
    }
}
