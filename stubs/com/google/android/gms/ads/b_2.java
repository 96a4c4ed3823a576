// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.f;
import com.google.android.gms.ads.formats.g;

/**
 * A native ad loader. Each load fails later with "no fill", so the native ad listeners are
 * never called.
 */
public final class b_2 {

    private final com.google.android.gms.ads.a_2 listener;

    private b_2(com.google.android.gms.ads.a_2 listener) {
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

    /** Builder for {@link b_2}. */
    public static final class a_2 {

        private com.google.android.gms.ads.a_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        /** Sets the app install ad listener. */
        public a_2 a(f.a_2 installAdListener) {
            return this;
        }

        /** Sets the content ad listener. */
        public a_2 a(g.a_2 contentAdListener) {
            return this;
        }

        /** Sets the native ad options. */
        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        /** Sets the listener that receives the load failure. */
        public a_2 a(com.google.android.gms.ads.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }
}
