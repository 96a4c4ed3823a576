// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

/**
 * Listener for {@link AdView} and {@link InterstitialAd}. Since no ad is served, only the
 * failure callback {@link #onAdFailedToLoad(int)} is ever called.
 */
public abstract class AdListener {

    public void b() {
    }

    /** Called when the ad is closed. */
    public void c() {
    }

    /** Called when a load fails, with the error code. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
