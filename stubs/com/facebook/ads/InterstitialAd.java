// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial that is never loaded. Each load fails later with "No fill", reported to the
 * listener set at that time.
 */
public final class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.later(() -> {
            if (listener != null) {
                listener.onError(this, new AdError(NoFill.MESSAGE));
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad; there is none, so it answers false. */
    public boolean show() {
        return false;
    }
}
