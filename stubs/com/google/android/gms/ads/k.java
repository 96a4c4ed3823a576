// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

/**
 * Video options for native ads.
 */
public final class k {

    private k() {
    }

    /** Builder for {@link k}. */
    public static final class a_2 {

        public k a() {
            return new k();
        }
    }
}
