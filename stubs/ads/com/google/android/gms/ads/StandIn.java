/* Stand-in for the Google Mobile Ads SDK, which this machine cannot reach: only the members the app calls, no network. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * How the stand-in answers. Native ad loads deliver plain ads; app-open, interstitial and rewarded
 * loads answer "no fill". Only a test's own call may set either otherwise.
 */
public final class StandIn {
    public static boolean nativeFill = true;
    public static boolean fullScreenFill = false;

    private static FullScreenContentCallback showing;

    /** Answers a load on the main thread, as the SDK does, with the ad or with "no fill". */
    public static <T> void answer(AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (fullScreenFill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** A full-screen ad stays on screen until close(). */
    public static void show(FullScreenContentCallback callback) {
        showing = callback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** Closes the full-screen ad on screen, as its user would. */
    public static void close() {
        FullScreenContentCallback callback = showing;
        showing = null;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
