// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

/**
 * A request for an {@link AdView}, {@link InterstitialAd} or {@link AdLoader} load.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** Adds a test device; no ad is served either way. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
