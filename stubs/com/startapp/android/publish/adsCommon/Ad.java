// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.startapp.android.publish.adsCommon;

/**
 * Empty here, unlike the library's Ad class with methods such as isReady.
 */
public class Ad {
}
