// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

/**
 * A banner size; {@link #BANNER} is the standard banner.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
