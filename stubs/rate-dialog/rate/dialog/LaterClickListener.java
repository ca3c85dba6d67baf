/* Stand-in for the rate dialog library rate.dialog, which cannot be had here: only the members the app calls. */
package rate.dialog;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog; it may be asked again later. */
public class LaterClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public LaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
