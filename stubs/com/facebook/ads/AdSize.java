// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.facebook.ads;

/**
 * Only one size and no width or height here, unlike the library's AdSize.
 */
public class AdSize {
    /** The banner size that every screen asks for. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
