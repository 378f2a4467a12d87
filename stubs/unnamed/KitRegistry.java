// Stand-in for the crash-report SDK, a service that is not rebuilt here: it reports nothing.
package unnamed;

import android.content.Context;

/** The crash-report start-up: with no service behind it, starting runs nothing. */
public class KitRegistry {

    public static void start(KitRegistry registry) {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * Kits and the debuggable flag are dropped; build returns a fresh registry that holds no
         * settings.
         */
        public Builder kits(SdkKit[] kits) {
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            return this;
        }

        public KitRegistry build() {
            return new KitRegistry();
        }
    }
}
