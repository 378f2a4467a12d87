// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Only some of the library's getters; the real interface also offers getImageUrl.
 */
public interface NativeAdDetails {
    String getTitle();

    Bitmap getImageBitmap();

    String getCategory();

    String getDescription();

    double getRating();

    String getInstalls();

    void registerViewForInteraction(View view);
}
