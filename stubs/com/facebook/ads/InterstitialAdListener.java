// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

/**
 * Listener for {@link InterstitialAd}. Since no ad is served, only the failure callback
 * {@link #onError(Ad, AdError)} is ever called.
 */
public interface InterstitialAdListener {

    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    /** Called when the ad is closed. */
    void e(Ad ad);

    /** Called when a load fails. */
    void onError(Ad ad, AdError error);
}
