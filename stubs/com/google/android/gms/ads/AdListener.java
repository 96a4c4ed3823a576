// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

/**
 * Listener for {@link AdView}, {@link InterstitialAd} and {@link AdLoader}. Since no ad is
 * served, only the failure callback {@link #onAdFailedToLoad(int)} is ever called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    /** Called when a load fails, with the error code. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
