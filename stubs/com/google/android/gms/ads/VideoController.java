// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

/**
 * The video controller of a native ad; since no ad is served, none exists.
 */
public abstract class VideoController {

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract boolean hasVideoContent();

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
