// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

/**
 * Lacks the library's loadAd and showAd; its lifecycle calls do nothing.
 */
public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    /** The splash ad: with no ad to show, nothing is shown. */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
