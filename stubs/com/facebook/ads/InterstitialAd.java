// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: none comes, so the listener hears of an error. */
    public void loadAd() {
        // Reports the error synchronously inside loadAd; the library reports after an asynchronous
        // request.
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }

    public void destroy() {
    }

    /** Whether an ad is loaded: never. */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
