// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

/**
 * Listener for {@link h} and {@link b_2}. Since no ad is served, only the failure callback
 * {@link #a(int)} is ever called.
 */
public abstract class a_2 {

    public void b() {
    }

    /** Called when the ad is closed. */
    public void c() {
    }

    /** Called when a load fails, with the error code. */
    public void a(int errorCode) {
    }
}
