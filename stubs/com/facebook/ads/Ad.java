// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

/**
 * An ad, as passed to the {@link InterstitialAdListener} callbacks.
 */
public interface Ad {
}
