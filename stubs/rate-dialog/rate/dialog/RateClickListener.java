/* Stand-in for the rate dialog library rate.dialog, which cannot be had here: only the members the app calls. */
package rate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Continue: hands the rating to the listener; at openStoreStars or more it asks for a rating in the
 * store, and a second tap opens the app's store listing; below that it thanks and closes.
 */
public class RateClickListener implements View.OnClickListener {
    private final int openStoreStars;
    private final Activity activity;
    private final String thanks;
    private final Dialog dialog;
    private final TextView title;
    private final TextView content;
    private final View starsLayout;
    private final Button neverButton;
    private final TextView googleLabel;
    private final ImageView googleImage;
    private final String googlePlayText;
    private final Button rateButton;
    private final String clickText;
    private final Button laterButton;
    private final String cancelText;
    private final RateListener listener;

    public RateClickListener(int openStoreStars, Activity activity, String thanks, Dialog dialog, TextView title,
            TextView content, View starsLayout, Button neverButton, TextView googleLabel, ImageView googleImage,
            String googlePlayText, Button rateButton, String clickText, Button laterButton, String cancelText,
            RateListener listener) {
        this.openStoreStars = openStoreStars;
        this.activity = activity;
        this.thanks = thanks;
        this.dialog = dialog;
        this.title = title;
        this.content = content;
        this.starsLayout = starsLayout;
        this.neverButton = neverButton;
        this.googleLabel = googleLabel;
        this.googleImage = googleImage;
        this.googlePlayText = googlePlayText;
        this.rateButton = rateButton;
        this.clickText = clickText;
        this.laterButton = laterButton;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (RateLibrary.rated) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            dialog.dismiss();
            return;
        }
        RateLibrary.rated = true;
        listener.onRated(RateLibrary.stars);
        if (RateLibrary.stars >= openStoreStars) {
            title.setText(thanks);
            content.setVisibility(View.GONE);
            starsLayout.setVisibility(View.GONE);
            neverButton.setVisibility(View.GONE);
            googleImage.setVisibility(View.VISIBLE);
            googleLabel.setVisibility(View.VISIBLE);
            googleLabel.setText(googlePlayText);
            rateButton.setText(clickText);
            laterButton.setText(cancelText);
        } else {
            Toast.makeText(activity, thanks, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
