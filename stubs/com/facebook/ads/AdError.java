// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

/**
 * An ad error, as passed to {@link InterstitialAdListener#onError(Ad, AdError)}.
 */
public final class AdError {

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
