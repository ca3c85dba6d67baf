/* Stand-in for the Google Mobile Ads SDK, which this machine cannot reach: only the members the app calls, no network. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        StandIn.answer(loadCallback, new InterstitialAd());
    }

    public void show(Activity activity) {
        // Shows with no callback, so nothing hears it open or close, unlike the SDK's ad.
        StandIn.show(null);
    }
}
