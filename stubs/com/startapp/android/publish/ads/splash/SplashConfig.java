// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it serves no ad.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    /**
     * One value each here; the library's Theme and Orientation enums offer several.
     */
    public enum Theme { GLOOMY }

    public enum Orientation { PORTRAIT }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }

    public SplashConfig setLogo(int logoResource) {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }
}
