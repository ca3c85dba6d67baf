/* Stand-in for the Google Mobile Ads SDK, which this machine cannot reach: only the members the app calls, no network. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
