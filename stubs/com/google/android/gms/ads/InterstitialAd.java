// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that is never loaded. Each load fails later with "no fill", reported to the
 * listener set at that time.
 */
public final class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        NoFill.later(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(NoFill.ERROR_CODE);
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad; there is none. */
    public void show() {
    }
}
