/*
 * Drives MainActivity through its cards, toolbar menu, back button and permission callback in
 * Robolectric. Every test starts the screen through Screens.start, so storage is already granted.
 * Tests that need no network call goOffline or switch the stored language first. Each test then
 * reads the intent the activity started, the latest toast or dialog, or the text in its views.
 */
package com.ralritra.tneseva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralritra.tneseva.Screens.goOffline;
import static com.ralritra.tneseva.Screens.showsText;
import static com.ralritra.tneseva.Screens.storeLanguage;
import static com.ralritra.tneseva.Screens.storedLanguage;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralritra.tneseva.pdf.FilesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.NetworkUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Parallel to SCREENS: clicking CARDS[i] must start SCREENS[i], so the two arrays must keep
     * the same order and length.
     */
    private static final int[] CARDS = {R.id.aadhaar_card, R.id.pancard_card, R.id.voterId_card,
            R.id.rationCard_card, R.id.citizen_card, R.id.land_record_card, R.id.tneb_card,
            R.id.court_cards, R.id.sand_card, R.id.police_card, R.id.certificate_card,
            R.id.services_card, R.id.bill_card, R.id.results_card};
    private static final Class<?>[] SCREENS = {AadhaarServicesActivity.class,
            PancardServicesActivity.class, VoterIdServicesActivity.class,
            RationcardServicesActivity.class, TnegaServicesActivity.class,
            LandRecordsServicesActivity.class, TnebOnlineServicesActivity.class,
            EcourtServicesActivity.class, SandOnlineServicesActivity.class,
            PoliceOnlineServicesActivity.class, CertificateServicesActivity.class,
            OtherServicesActivity.class, BillPaymentOnlinePayActivity.class, ResultsActivity.class};

    /**
     * No intent is given, so the screen reads only what is stored, not a locale extra.
     */
    private static MainActivity start() {
        return Screens.start(MainActivity.class, null);
    }

    /**
     * The item is looked up on the toolbar's menu and handed straight to onOptionsItemSelected,
     * bypassing any click on the menu view.
     */
    private static void select(MainActivity activity, int itemId) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        activity.onOptionsItemSelected(menu.findItem(itemId));
    }

    @Test
    public void eachCardOpensItsScreenWithTheStoredLanguage() {
        MainActivity activity = start();
        // The language is changed between clicks without restarting the screen. Each click must
        // therefore read the preference at click time and pass it on under "locale".
        for (String language : new String[]{"en_US", "ta"}) {
            storeLanguage(language);
            for (int i = 0; i < CARDS.length; i++) {
                activity.findViewById(CARDS[i]).performClick();
                // getNextStartedActivity removes the intent it returns, so each click is checked
                // against its own intent only.
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
                assertEquals(language, started.getStringExtra("locale"));
            }
        }
    }

    @Test
    public void offlineEachCardShowsToastAndOpensNothing() {
        // Going offline before start means the screen is created without a network.
        goOffline();
        MainActivity activity = start();
        for (String language : new String[]{"en_US", "ta"}) {
            storeLanguage(language);
            for (int card : CARDS) {
                // Cleared before each click, so the latest toast can only come from that click.
                ShadowToast.reset();
                activity.findViewById(card).performClick();
                assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
                // Null here means the click started nothing at all.
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }

    @Test
    public void languageItemTogglesStoredLanguageAndTitles() {
        MainActivity activity = start();
        // The sixth menu item's title names the current language; with nothing stored, it reads
        // "English".
        assertEquals("English", ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().getItem(5).getTitle());
        select(activity, R.id.action_language_change);
        // One toggle from English stores "ta".
        assertEquals("ta", storedLanguage());

        // A fresh start is needed to see the Tamil titles; the first activity is not recreated by
        // the toggle.
        MainActivity tamil = start();
        assertEquals("Tamil", ((Toolbar) tamil.findViewById(R.id.toolbar)).getMenu().getItem(5).getTitle());
        assertEquals("ஆதார் அட்டை சேவை", ((TextView) tamil.findViewById(R.id.tname)).getText().toString());
        assertEquals("பான் அட்டை சேவை", ((TextView) tamil.findViewById(R.id.aadhaar_title)).getText().toString());
        assertEquals("தேர்வு முடிவுகள்", ((TextView) tamil.findViewById(R.id.results_text)).getText().toString());

        // Toggling again from Tamil stores "en_US", so the item flips between the two values.
        select(tamil, R.id.action_language_change);
        assertEquals("en_US", storedLanguage());
    }

    @Test
    public void rateUsOpensStorePageOnlineOnly() {
        MainActivity activity = start();
        select(activity, R.id.action_rate_us);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Rate us opens the web store address, unlike the update item, which uses
        // NetworkUtil.UPDATE_URL.
        assertEquals("https://play.google.com/store/apps/details?id=com.ralritra.tneseva",
                started.getDataString());

        // The same activity is reused; going offline after it was created must still block the
        // next selection.
        goOffline();
        select(activity, R.id.action_rate_us);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheTextThroughAChooser() {
        MainActivity activity = start();
        select(activity, R.id.action_share);
        // The share text arrives wrapped in a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Download Now this amazing application : "
                        + "https://play.google.com/store/apps/details?id=com.ralritra.tneseva",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateOpensUpdateUrlOrSaysWhyNot() {
        MainActivity activity = start();
        select(activity, R.id.action_update);
        // Online and with activity checks off, the update item starts the intent for the store
        // address unchanged.
        assertEquals(NetworkUtil.UPDATE_URL, shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(activity, R.id.action_update);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        goOffline();
        select(activity, R.id.action_update);
        // Offline, the update and privacy items use "No Internet Connection..", a different text
        // from the cards' "No Internet Available".
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfFilesOpensFilesScreen() {
        MainActivity activity = start();
        select(activity, R.id.action_pdf_files);
        assertEquals(FilesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyOpensOnlineOnly() {
        MainActivity activity = start();
        select(activity, R.id.action_privacy_policy);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed to build the real policy screen, whose layout must
        // mention ad networks.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        assertTrue(showsText(policy.getWindow().getDecorView(), "ad networks"));

        goOffline();
        select(activity, R.id.action_privacy_policy);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineBackNeedsASecondPressWithinTwoSeconds() {
        goOffline();
        MainActivity activity = start();
        // Offline, the first back press must not finish the screen.
        activity.onBackPressed();
        // Runs work posted to the main looper, so the message is in the view tree before it is
        // searched.
        ShadowLooper.idleMainLooper();
        // The text is searched in the window's own views, so the message must appear inside the
        // activity rather than as a toast.
        assertTrue(showsText(activity.getWindow().getDecorView(), "Press Again To Exit"));
        assertFalse(activity.isFinishing());

        // A second press inside the two-second window finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineBackShowsExitDialogWhoseButtonsWork() {
        // Online, back opens an exit dialog instead of the offline double-press rule.
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves the screen running.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second press builds a new dialog, so the latest one is fetched again.
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The ad container in the dialog is expected to stay empty under test.
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.native_ad__container)).getChildCount());
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedStoragePermissionShowsToast() {
        MainActivity activity = start();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1 is the one the screen is expected to use; with both permissions granted,
        // no toast may appear.
        activity.onRequestPermissionsResult(1, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getTextOfLatestToast());
        // Denying both permissions must produce the reminder toast.
        activity.onRequestPermissionsResult(1, permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
    }
}
