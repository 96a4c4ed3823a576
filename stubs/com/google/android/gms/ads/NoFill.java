// Stand-in for the Google Mobile Ads SDK, which serves no ad: the shared "no fill" failure.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Every load in these stand-ins ends in a failure with {@link #ERROR_CODE}, delivered later on
 * the main thread, so a listener set after the load call still receives it.
 */
final class NoFill {

    /** The SDK's "no fill" error code. */
    static final int ERROR_CODE = 3;

    private NoFill() {
    }

    static void later(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
