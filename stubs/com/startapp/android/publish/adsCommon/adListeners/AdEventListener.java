// Stand-in for the StartApp SDK, which serves no ad.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/**
 * Listener for an ad load. Since no ad is served, only {@link #onFailedToReceiveAd(Ad)} is ever
 * called.
 */
public interface AdEventListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
