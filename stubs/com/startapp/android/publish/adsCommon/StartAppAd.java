// Stand-in for the StartApp SDK, which serves no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * An interstitial that has no ad to show.
 */
public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /** Shows an ad; there is none. */
    public void showAd() {
    }
}
