// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * A native ad; since no ad is served, none exists.
 */
public abstract class NativeAd {

    /** An image of a native ad. */
    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
