// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.facebook.ads;

/**
 * Empty here, while the library's Ad declares methods such as loadAd and destroy.
 */
public interface Ad {
}
