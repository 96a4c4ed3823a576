// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

/**
 * Listener for {@link InterstitialAd}. Since no ad is served, only the failure callback
 * {@link #onError(Ad, AdError)} is ever called.
 */
public interface InterstitialAdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
