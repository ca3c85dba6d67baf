/* Stand-in for the rate dialog library rate.dialog, which cannot be had here: only the members the app calls. */
package rate.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

/** Lights the tapped star and those before it, clears the rest, and enables continue with the rating. */
public class StarClickListener implements View.OnClickListener {
    private final ImageButton[] stars;
    private final int fullStar;
    private final int emptyStar;
    private final Button rateButton;
    private final String continueText;

    public StarClickListener(ImageButton[] stars, int fullStar, int emptyStar, Button rateButton, String continueText) {
        this.stars = stars;
        this.fullStar = fullStar;
        this.emptyStar = emptyStar;
        this.rateButton = rateButton;
        this.continueText = continueText;
    }

    @Override
    public void onClick(View view) {
        int rating = 0;
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] == view) {
                rating = i + 1;
            }
        }
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < rating ? fullStar : emptyStar);
        }
        RateLibrary.stars = rating;
        rateButton.setText(rating + "/5\n" + continueText);
        rateButton.setEnabled(true);
    }
}
