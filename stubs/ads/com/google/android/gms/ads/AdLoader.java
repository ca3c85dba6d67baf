/* Stand-in for the Google Mobile Ads SDK, which this machine cannot reach: only the members the app calls, no network. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        listener = builder.listener;
        adListener = builder.adListener;
    }

    /** True until the last ad of a load is delivered. */
    public boolean isLoading() {
        return pending > 0;
    }

    /** Delivers count plain ads, one callback at a time, or "no fill" when a test turned native fill off. */
    public void loadAds(AdRequest request, int count) {
        // The request, context and ad unit id are ignored and each ad is made locally, where the
        // SDK fetches ads for its ad unit over the network.
        pending = count;
        if (!StandIn.nativeFill) {
            StandIn.post(() -> {
                pending = 0;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
                }
            });
            return;
        }
        for (int i = 1; i <= count; i++) {
            NativeAd ad = new NativeAd(i);
            StandIn.post(() -> {
                pending--;
                listener.onNativeAdLoaded(ad);
            });
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
