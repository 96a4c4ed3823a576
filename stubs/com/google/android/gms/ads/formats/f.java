// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.j;

import java.util.List;

/**
 * A native app install ad; since no ad is served, none exists.
 */
public abstract class f extends b_2 {

    /** The headline. */
    public abstract CharSequence b();

    /** The images. */
    public abstract List<b_2.b_3> c();

    /** The body text. */
    public abstract CharSequence d();

    /** The app icon. */
    public abstract b_2.b_3 e();

    /** The call to action. */
    public abstract CharSequence f();

    /** The star rating, or null. */
    public abstract Double g();

    /** The store, or null. */
    public abstract CharSequence h();

    /** The price, or null. */
    public abstract CharSequence i();

    /** The video controller. */
    public abstract j j();

    /** Receives a loaded app install ad. */
    public interface a_2 {
        void a(f ad);
    }
}
