// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that is never loaded. Each load fails later with "no fill", reported to the
 * listener set at that time.
 */
public final class h {

    private a_2 listener;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        NoFill.later(() -> {
            if (listener != null) {
                listener.a(NoFill.ERROR_CODE);
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad; there is none. */
    public void b() {
    }
}
