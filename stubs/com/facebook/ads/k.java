// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

/**
 * Listener for {@link h}. Since no ad is served, only the failure callback
 * {@link #a(a_2, c_2)} is ever called.
 */
public interface k {

    void a(a_2 ad);

    /** Called when a load fails. */
    void a(a_2 ad, c_2 error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);

    /** Called when the ad is closed. */
    void e(a_2 ad);
}
