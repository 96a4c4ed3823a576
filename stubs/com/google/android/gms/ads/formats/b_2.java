// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * A native ad; since no ad is served, none exists.
 */
public abstract class b_2 {

    /** An image of a native ad. */
    public abstract static class b_3 {

        /** The image's drawable. */
        public abstract Drawable a();
    }
}
