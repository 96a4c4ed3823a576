// Stand-in for the StartApp SDK, which serves no ad.
package com.startapp.android.publish.adsCommon;

/**
 * An ad, as passed to the {@link com.startapp.android.publish.adsCommon.adListeners.AdEventListener}
 * callbacks.
 */
public abstract class Ad {
}
