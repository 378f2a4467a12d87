// Stand-in for the crash-report SDK, a service that is not rebuilt here: it reports nothing.
package com.crashlytics.android;

import unnamed.SdkKit;

/**
 * Empty here, unlike the library class, which has static calls such as logException.
 */
public class Crashlytics implements SdkKit {
}
