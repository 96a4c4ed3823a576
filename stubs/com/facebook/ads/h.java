// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial that is never loaded. Each load fails later with "No fill", reported to the
 * listener set at that time.
 */
public final class h implements a_2 {

    private k listener;

    public h(Context context, String placementId) {
    }

    /** Loads an ad. */
    public void a() {
        NoFill.later(() -> {
            if (listener != null) {
                listener.a(this, new c_2(NoFill.MESSAGE));
            }
        });
    }

    /** Sets the listener. */
    public void a(k listener) {
        this.listener = listener;
    }
}
