// Stand-in for the Google Mobile Ads SDK, which serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * A native ad loader. Each load fails later with "no fill", so the native ad listeners are
 * never called.
 */
public final class AdLoader {

    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        NoFill.later(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(NoFill.ERROR_CODE);
            }
        });
    }

    public static final class Builder {

        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(
                NativeAppInstallAd.OnAppInstallAdLoadedListener installAdListener) {
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener contentAdListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /** Sets the listener that receives the load failure. */
        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
