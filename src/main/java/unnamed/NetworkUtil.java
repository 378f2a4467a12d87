/*
 * Holds the connectivity check that screens call before opening a page or a store link, and the
 * store address the update item uses.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * The app's store page, which the home screen's update item opens. Only a store app handles
     * it.
     */
    public static final String UPDATE_URL = "market://details?id=com.ralritra.tneseva";

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null here means there is no default network, which is how the tests' goOffline
        // simulates being offline.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Both the null case and a network that is present but not connected give false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
