// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    public StartAppNativeAd(Context context) {
    }

    /** The request reports that no ad came. */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        // Fails at once without a request, unlike the library, which reports later; a null
        // listener throws here.
        listener.onFailedToReceiveAd(this);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return new ArrayList<>();
    }
}
