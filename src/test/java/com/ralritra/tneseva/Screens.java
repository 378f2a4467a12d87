/*
 * Helpers shared by the screen tests. They start an activity with storage pre-granted and cut the
 * network. They write and read the language preference under the same file and key the screens
 * use, and search a view tree for a piece of text.
 */
package com.ralritra.tneseva;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the screen tests share: starting a screen, the network, the stored language, a text. */
final class Screens {

    /**
     * Private so the helper class is never instantiated.
     */
    private Screens() {
    }

    /** Starts the screen as the app does, with storage already granted so that nothing asks. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Granted before the activity is built, so onCreate finds storage allowed. No permission
        // request or reminder toast then interferes with the test's own checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs the full create, start and resume sequence before the activity is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtil.isNetworkAvailable return false for every screen
        // in the same test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    static void storeLanguage(String language) {
        RuntimeEnvironment.getApplication().getSharedPreferences("localePref", Context.MODE_PRIVATE)
                .edit().putString("localekey", language).commit();
    }

    static String storedLanguage() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("localePref", Context.MODE_PRIVATE)
                .getString("localekey", null);
    }

    /**
     * Depth-first search that matches any TextView whose text contains the given string, not only
     * an exact match, and returns on the first hit. For example, "ad networks" matches a longer
     * policy paragraph.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
