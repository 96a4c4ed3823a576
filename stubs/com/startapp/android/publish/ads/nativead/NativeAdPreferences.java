// Stand-in for the StartApp SDK, which serves no ad.
package com.startapp.android.publish.ads.nativead;

/**
 * Preferences for a native ad load; no ad is served whatever they say.
 */
public class NativeAdPreferences {

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
