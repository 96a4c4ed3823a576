// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial that is never loaded. Each load fails later, reported to the listener set at
 * that time.
 */
public final class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a() {
        NoFill.later(() -> {
            if (listener != null) {
                listener.onError(this, new AdError());
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean b() {
        return false;
    }

    /** Shows the ad; there is none. */
    public void c() {
    }
}
