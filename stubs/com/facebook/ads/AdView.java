// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty. */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Empty, it takes no room from the screen it is added to. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Does nothing here, while the library's loadAd requests a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
