// Stand-in for the Facebook Audience Network SDK, which serves no ad: the shared "no fill" failure.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Every load in these stand-ins ends in a "No fill" error, delivered later on the main thread,
 * so a listener set after the load call still receives it.
 */
final class NoFill {

    static final String MESSAGE = "No fill";

    private NoFill() {
    }

    static void later(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
