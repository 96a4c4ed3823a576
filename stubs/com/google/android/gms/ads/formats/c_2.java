// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.k;

/**
 * Native ad options.
 */
public final class c_2 {

    private c_2() {
    }

    /** Builder for {@link c_2}. */
    public static final class a_2 {

        /** Sets the video options. */
        public a_2 a(k videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
