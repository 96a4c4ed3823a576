// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

/**
 * The video controller of a native ad; since no ad is served, none exists.
 */
public abstract class j {

    /** Sets the video callbacks. */
    public abstract void a(a_2 callbacks);

    /** Whether the ad has video content. */
    public abstract boolean b();

    /** Video callbacks. */
    public abstract static class a_2 {

        /** Called when the video ends. */
        public void d() {
        }
    }
}
