// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * A native content ad; since no ad is served, none exists.
 */
public abstract class g extends b_2 {

    /** The headline. */
    public abstract CharSequence b();

    /** The images. */
    public abstract List<b_2.b_3> c();

    /** The body text. */
    public abstract CharSequence d();

    /** The logo, or null. */
    public abstract b_2.b_3 e();

    /** The call to action. */
    public abstract CharSequence f();

    /** The advertiser. */
    public abstract CharSequence g();

    /** Receives a loaded content ad. */
    public interface a_2 {
        void a(g ad);
    }
}
