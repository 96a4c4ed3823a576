// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

/**
 * A request for an {@link h} or {@link b_2} load.
 */
public final class c_2 {

    private c_2() {
    }

    /** Builder for {@link c_2}. */
    public static final class a_2 {

        /** Adds a test device; no ad is served either way. */
        public a_2 b(String deviceId) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
