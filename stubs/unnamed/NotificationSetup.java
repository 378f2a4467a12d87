// Stand-in for the push-notification SDK, the client of a push server that is not rebuilt here:
// it registers nowhere and shows nothing.
package unnamed;

import android.content.Context;

public class NotificationSetup {

    public enum DisplayOption { Notification }

    /**
     * Ignores the context and returns a new object each call; no setting is kept.
     */
    public static NotificationSetup begin(Context context) {
        return new NotificationSetup();
    }

    public NotificationSetup displayOption(DisplayOption option) {
        return this;
    }

    public NotificationSetup setEnabled(boolean enabled) {
        return this;
    }

    public void init() {
    }
}
