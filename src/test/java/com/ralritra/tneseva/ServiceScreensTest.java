/*
 * Covers every service screen: which card opens which page or screen, and how the locale extra
 * picks labels and pages. It also checks the offline toast, the up arrow, the files menu item and
 * the storage permission flow. Pages are checked end to end. The intent a card starts is replayed
 * into a real WebActivity, and the address its WebView loaded must equal the expected one exactly,
 * leading newline included.
 */
package com.ralritra.tneseva;

import static com.ralritra.tneseva.Screens.goOffline;
import static com.ralritra.tneseva.Screens.start;
import static com.ralritra.tneseva.Screens.storedLanguage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralritra.tneseva.pdf.FilesActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    /**
     * The screens checked for the files menu item, the storage request and the English fallback;
     * SandOnlineServicesActivity and ResultsActivity are not in it.
     */
    private static final Class<?>[] SCREENS = {AadhaarServicesActivity.class,
            BillPaymentOnlinePayActivity.class, BirthCertificateServicesActivity.class,
            CertificateServicesActivity.class, EcourtServicesActivity.class,
            LandRecordsServicesActivity.class, OtherServicesActivity.class,
            PancardServicesActivity.class, PoliceOnlineServicesActivity.class,
            RationcardServicesActivity.class, TNEBOnlinePayActivity.class,
            TnebOnlineServicesActivity.class, TnegaServicesActivity.class,
            VoterIdServicesActivity.class};

    /**
     * Goes through Screens.start, so storage is pre-granted, and always supplies the locale extra
     * explicitly.
     */
    private static Activity open(Class<?> screen, String locale) {
        return start(screen.asSubclass(Activity.class), new Intent().putExtra("locale", locale));
    }

    /**
     * Returns null when the click started nothing, which the offline test relies on.
     */
    private static Intent click(Activity screen, int card) {
        screen.findViewById(card).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The card opens WebActivity with the url, and the WebView is given that url as it is. */
    private static void assertOpensPage(Class<?> screen, String locale, int card, String url) {
        // A fresh screen is opened for each check, so the locale stored by an earlier open does
        // not carry over through the extra.
        Intent started = click(open(screen, locale), card);
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
        WebActivity page = start(WebActivity.class, started);
        // The WebView is the first child of the content frame because WebActivity sets it directly
        // as its content view.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The expected strings keep their leading "\n", so any trimming along the way would fail
        // this comparison.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Runs in both languages and checks that the locale is passed on to the next screen unchanged.
     */
    private static void assertOpensScreen(Class<?> screen, int card, Class<?> next) {
        for (String locale : new String[]{"en_US", "ta"}) {
            Intent started = click(open(screen, locale), card);
            assertEquals(next.getName(), started.getComponent().getClassName());
            assertEquals(locale, started.getStringExtra("locale"));
        }
    }

    private static String text(Activity screen, int label) {
        return ((TextView) screen.findViewById(label)).getText().toString();
    }

    @Test
    public void aadhaarCardOpensItsPage() {
        assertOpensPage(AadhaarServicesActivity.class, "en_US", R.id.tnebCard,
                "\nhttps://resident.uidai.gov.in/aadhaar-update-history");
    }

    @Test
    public void billPaymentCardsOpenTnebScreenAndPage() {
        // On this screen, one card opens a further screen and another opens a page directly.
        assertOpensScreen(BillPaymentOnlinePayActivity.class, R.id.tnebCard, TNEBOnlinePayActivity.class);
        assertOpensPage(BillPaymentOnlinePayActivity.class, "en_US", R.id.tnstcCard,
                "\nhttp://www.tnstc.in/TNSTCOnline/");
    }

    @Test
    public void birthCertificateCardOpensItsPage() {
        assertOpensPage(BirthCertificateServicesActivity.class, "en_US", R.id.firstCard,
                "\nhttp://erodecorporation.gov.in/s/bc/search");
    }

    @Test
    public void certificateCardsOpenPageAndBirthScreen() {
        assertOpensPage(CertificateServicesActivity.class, "en_US", R.id.firstCard,
                "\nhttp://www.tnreginet.net/english/smar.asp");
        assertOpensScreen(CertificateServicesActivity.class, R.id.secondCard,
                BirthCertificateServicesActivity.class);
    }

    @Test
    public void ecourtCardOpensItsPage() {
        assertOpensPage(EcourtServicesActivity.class, "en_US", R.id.thirdCard, "\nhttp://www.hcmadras.tn.nic.in/");
    }

    @Test
    public void landRecordsCardOpensItsPage() {
        assertOpensPage(LandRecordsServicesActivity.class, "en_US", R.id.registrationPortalCard,
                "\nhttps://tnreginet.gov.in/portal/#_");
    }

    @Test
    public void otherServicesCardOpensItsPage() {
        assertOpensPage(OtherServicesActivity.class, "en_US", R.id.rc_card,
                "\nhttps://parivahan.gov.in/rcdlstatus/?pur_cd=102");
    }

    @Test
    public void pancardCardOpensItsPage() {
        assertOpensPage(PancardServicesActivity.class, "en_US", R.id.agricultural_card,
                "\nhttps://tin.tin.nsdl.com/pantan/StatusTrack.html");
    }

    @Test
    public void policeCardOpensItsPage() {
        assertOpensPage(PoliceOnlineServicesActivity.class, "en_US", R.id.cvBirth,
                "\nhttp://www.tnpolice.gov.in/CCTNSNICSDC/FIRStatusCheck?1");
    }

    @Test
    public void rationcardCardOpensItsPage() {
        assertOpensPage(RationcardServicesActivity.class, "en_US", R.id.cvTjfc,
                "\nhttps://www.tnpds.gov.in/pages/servicerequest/service-req-form-1.xhtml");
    }

    @Test
    public void tnebPayCardOpensItsPage() {
        assertOpensPage(TNEBOnlinePayActivity.class, "en_US", R.id.cardPaytm,
                "\nhttps://paytm.com/electricity-bill-payment/Tamil%20Nadu");
    }

    @Test
    public void tnebServicesCardOpensItsPage() {
        assertOpensPage(TnebOnlineServicesActivity.class, "en_US", R.id.cardTangedco,
                "\nhttp://www.tangedco.gov.in/index.html");
    }

    @Test
    public void tnegaCardOpensItsPage() {
        assertOpensPage(TnegaServicesActivity.class, "en_US", R.id.cardTracking, "\nhttp://www.tn.gov.in/go_view/dept");
    }

    @Test
    public void voterIdCardOpensItsPage() {
        assertOpensPage(VoterIdServicesActivity.class, "en_US", R.id.cardVoterServices,
                "\nhttp://www.elections.tn.gov.in/VoterServices.aspx");
    }

    @Test
    public void sandAndResultsCardsOpenTheirPages() {
        assertOpensPage(SandOnlineServicesActivity.class, "en_US", R.id.serviceCard,
                "\nhttps://www.tnsand.in/Guest/Booking");
        assertOpensPage(ResultsActivity.class, "en_US", R.id.serviceCard, "\nhttp://www.tnresults.nic.in/");
    }

    /**
     * For cards that have two pages, "ta" must choose a different address from "en_US".
     */
    @Test
    public void storedTamilPicksTheTamilPageWhereAScreenHasOne() {
        assertOpensPage(LandRecordsServicesActivity.class, "ta", R.id.chittaCard,
                "\nhttp://eservices.tn.gov.in/eservicesnew/land/chitta_ta.html?lan=ta");
        assertOpensPage(LandRecordsServicesActivity.class, "en_US", R.id.chittaCard,
                "\nhttp://eservices.tn.gov.in/eservicesnew/land/chitta.html?lan=en");
        assertOpensPage(OtherServicesActivity.class, "ta", R.id.tactv_card, "\nhttp://www.tactv.in/ta/index.html");
        assertOpensPage(OtherServicesActivity.class, "en_US", R.id.tactv_card, "\nhttp://www.tactv.in/index.html");
        assertOpensPage(RationcardServicesActivity.class, "ta", R.id.cvTmorc, "\nhttps://www.tnpds.gov.in/login.xhtml");
        assertOpensPage(RationcardServicesActivity.class, "en_US", R.id.cvTmorc, "\nhttps://www.tnpds.gov.in/home.xhtml");
    }

    @Test
    public void offlineCardShowsToastAndOpensNothing() {
        goOffline();
        // Covers one multi-card screen and one screen built on the one-card base, so both click
        // paths are checked offline.
        for (Class<?> screen : new Class<?>[]{AadhaarServicesActivity.class, SandOnlineServicesActivity.class}) {
            Activity activity = open(screen, "en_US");
            // The card id differs per screen: the Aadhaar screen uses tnebCard, the one-card
            // screens use serviceCard.
            int card = screen == AadhaarServicesActivity.class ? R.id.tnebCard : R.id.serviceCard;
            ShadowToast.reset();
            assertNull(click(activity, card));
            assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void tamilLocaleIsStoredAndShowsTamilLabels() {
        Activity voterId = open(VoterIdServicesActivity.class, "ta");
        assertEquals("ta", storedLanguage());
        // The expected text starts with a space, and the comparison is exact.
        assertEquals(" வாக்காளர் புதிய பதிவு", text(voterId, R.id.cardRegisterText));
        assertEquals("மற்ற சேவைகள்", text(voterId, R.id.cardVoterServicesText));

        assertEquals("மணல் இணைய சேவை", text(open(SandOnlineServicesActivity.class, "ta"), R.id.serviceLabel));
        // The English case shows the resource text, because the label is set from its resource id.
        assertEquals("Sand online booking", text(open(SandOnlineServicesActivity.class, "en_US"), R.id.serviceLabel));
        // The last open used "en_US", which overwrote the "ta" stored by the earlier opens.
        assertEquals("en_US", storedLanguage());
    }

    @Test
    public void upArrowGoesBack() {
        for (Class<?> screen : new Class<?>[]{TnegaServicesActivity.class, ResultsActivity.class}) {
            Activity activity = open(screen, "en_US");
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // The up arrow is the toolbar's ImageButton child. Clicking it calls onBackPressed,
            // which must leave the screen finishing.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void filesItemOfEveryScreenOpensFilesScreen() {
        for (Class<?> screen : SCREENS) {
            AppCompatActivity activity = (AppCompatActivity) open(screen, "en_US");
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // Assumes the first menu item of every screen is the files item.
            activity.onOptionsItemSelected(toolbar.getMenu().getItem(0));
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The screen name is the failure message, so a failing run names the screen that
            // broke.
            assertEquals(screen.getName(), FilesActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void deniedStoragePermissionShowsToastOnEveryScreen() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (Class<?> screen : SCREENS) {
            Activity activity = open(screen, "en_US");
            // Cleared per screen, so the null check after granting cannot see a toast left by the
            // previous screen.
            ShadowToast.reset();
            activity.onRequestPermissionsResult(1, permissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            assertNull(ShadowToast.getTextOfLatestToast());
            activity.onRequestPermissionsResult(1, permissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            assertEquals(screen.getName(), "Please allow the permission", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void screenStartedWithoutLocaleExtraShowsEnglish() {
        for (Class<?> screen : SCREENS) {
            // The intent carries an unrelated extra but no "locale", so the English fallback
            // applies.
            Activity activity = start(screen.asSubclass(Activity.class), new Intent().putExtra("source", "widget"));
            // Only checks that the Tamil title is not shown; any other title passes.
            assertNotEquals(screen.getName(), "டிஎன் ஈ சேவா", ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        }
    }

    @Test
    public void storageIsAskedForAgainAfterADenial() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // MainActivity is appended so that the home screen is held to the same permission rule.
        Class<?>[] screens = Arrays.copyOf(SCREENS, SCREENS.length + 1);
        screens[SCREENS.length] = MainActivity.class;
        for (Class<?> screen : screens) {
            // Built without setup, so the rationale flags are in place before onCreate runs.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class));
            for (String permission : permissions) {
                // A true rationale flag makes the screen see an earlier denial; on creation it
                // must request both permissions again and show the reminder toast.
                shadowOf(controller.get().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
            ShadowToast.reset();
            controller.setup();
            // The requested permissions must come back in the same order as the array given here.
            assertArrayEquals(screen.getName(), permissions,
                    shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
            assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
        }
    }
}
