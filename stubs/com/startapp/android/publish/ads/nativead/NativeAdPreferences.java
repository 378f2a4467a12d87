// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {

    /**
     * Setters store nothing and return this; the library keeps each setting for loadAd.
     */
    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int size) {
        return this;
    }
}
