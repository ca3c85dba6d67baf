/* Stand-in for the Google Mobile Ads SDK, which this machine cannot reach: only the members the app calls, no network. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

/** A plain ad: a headline, body and call to action that tell the ads of a load apart; no icon, image, price or rating. */
public class NativeAd {
    private final int number;

    public NativeAd(int number) {
        this.number = number;
    }

    /**
     * Texts are made from the number, while an SDK ad returns the content served with it.
     */
    public String getHeadline() {
        return "Test ad " + number;
    }

    public String getBody() {
        return "Ad " + number + " of the ads stand-in";
    }

    public String getCallToAction() {
        return "Open ad " + number;
    }

    public Image getIcon() {
        return null;
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
