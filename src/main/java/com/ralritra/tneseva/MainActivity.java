/*
 * Shows a grid of service cards and opens each card's activity only when NetworkUtil reports a
 * network, passing the chosen language on as a "locale" extra. The language lives under
 * "localekey" in the "localePref" preferences as "ta" or "en_US". onCreate reads it and
 * applyLocale overwrites the card titles for "ta", the language menu item flips it and recreates
 * the activity, and onClick forwards it to the next screen. onCreate also starts the StartApp SDK
 * and splash, Crashlytics, the notification setup and storage permission requests, and loads the
 * Facebook interstitial and banner only when online. After a card or the PDF menu item starts an
 * activity, showInterstitialAd may follow. Back presses need a second press within two seconds
 * when offline, and otherwise open an exit dialog whose native ad loadNativeAd fills in
 * asynchronously.
 */
package com.ralritra.tneseva;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.ralritra.tneseva.pdf.FilesActivity;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.NotificationSetup;
import unnamed.NetworkUtil;
import unnamed.KitRegistry;
import unnamed.SdkKit;

/**
 * The activity is the click listener for every service card, so a single onClick dispatches on the
 * clicked view's id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Title views that applyLocale writes into; onCreate looks each one up before calling
     * applyLocale, which dereferences all of them without null checks.
     */
    private TextView aadhaarTitle, voterIdTitle, rationTitle, citizenshipTitle, landRecordsTitle,
            electricityBillTitle, eDistrictTitle, mandalTitle, policeTitle, certificatesTitle, otherServicesTitle,
            billPaymentTitle, examResultsTitle;
    /**
     * Cards registered with this activity as their click listener in onCreate; tnegaCard also
     * serves as the anchor view for the offline "Press Again To Exit" Snackbar.
     */
    private CardView aadhaarCard, pancardCard, voterIdCard, rationCard, tnegaCard, landRecordsCard,
            tnebOnlineCard, ecourtCard, sandOnlineCard, policeCard, certificateCard, otherServicesCard,
            billPaymentCard, resultsCard;
    /**
     * Bound to R.id.tname in onCreate and written by applyLocale along with the other titles.
     */
    private TextView aadhaarCardTitle;
    private LinearLayout nativeAdView;
    private Locale locale;
    /**
     * Time of the previous offline back press in milliseconds; starting at 0 makes the very first
     * press fall outside the two-second window.
     */
    private long lastBackPressTime = 0;
    /**
     * Built while the activity object is constructed, with the activity as context; every call to
     * loadNativeAd reuses this same instance.
     */
    private StartAppNativeAd nativeAd = new StartAppNativeAd(this);
    /**
     * Only onResume and onPause use this object in this class, forwarding the activity lifecycle
     * to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Replaced by each loadNativeAd call, so it always holds the listener of the most recent exit
     * dialog's ad request.
     */
    private AdEventListener adListener;
    /**
     * Assigned in showExitDialog before show(); the dialog's button listeners read this field at
     * click time, so they act on the dialog created most recently.
     */
    AlertDialog exitDialog = null;
    /**
     * Created in onCreate on every start, but loaded only when the network check there succeeds;
     * showInterstitialAd shows it only once isAdLoaded() is true.
     */
    private InterstitialAd interstitialAd;

    /**
     * Request code for the storage permission request; onRequestPermissionsResult compares against
     * it by class name because its own parameter has the same name.
     */
    public static int requestCode = 1;
    /**
     * Added to the ad container and loaded only in the online branch of onCreate, yet destroyed in
     * onDestroy in either case.
     */
    private AdView bannerAd;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar has to run first so that the getSupportActionBar calls below and in
        // applyLocale return this toolbar's action bar.
        setSupportActionBar(toolbar);

        // getSupportActionBar may return null, so the display flags are only set when an action
        // bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The StartApp SDK is initialised before showSplash and before the StartAppAd lifecycle
        // calls in onResume use it.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.GLOOMY)
                        .setAppName(getString(R.string.app_name))
                        .setLogo(R.mipmap.ic_laucher)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );

        //Initialize Crashlytics
        KitRegistry.start(new KitRegistry.Builder(this).kits(new SdkKit[]{
                new Crashlytics()
        }).debuggable(true).build());

        //Set up notification display
        NotificationSetup.begin(this)
                .displayOption(NotificationSetup.DisplayOption.Notification)
                .setEnabled(true)
                .init();

        //Initialize Facebook Interstitial and Banner Ads
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The banner uses the 50 dp height size; it is created here whether or not the device is
        // online.
        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));

        //Load ads if internet is available
        if (NetworkUtil.isNetworkAvailable(this)) {
            // loadInterstitialAd is called only from here, so a session that starts offline never
            // starts an interstitial load from this class.
            loadInterstitialAd();
            RelativeLayout adContainer = findViewById(R.id.view_mainad_container);
            // Only in this branch is the banner view attached, so when offline the container stays
            // empty.
            adContainer.addView(bannerAd);
            bannerAd.loadAd();
        }

        //Runtime permissions for READ and WRITE external storage Access.
        int readExternalPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);

        int writeExternalPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The request is made only when neither storage permission is granted. When the rationale
        // is due for both permissions, a user who denied both before sees a toast and is asked
        // again.
        if (readExternalPermission != PackageManager.PERMISSION_GRANTED && writeExternalPermission != PackageManager.PERMISSION_GRANTED) {
            if (!(ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                // Both permissions go in a single request tagged with requestCode; the user's
                // answer comes back in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
        }

        //Initialize all the TextViews for further Localization.

        aadhaarCardTitle = findViewById(R.id.tname);
        // These lookups must finish before applyLocale runs below, since it calls setText on every
        // one of these fields.
        aadhaarTitle = findViewById(R.id.aadhaar_title);
        voterIdTitle = findViewById(R.id.voter_id_title);
        rationTitle = findViewById(R.id.ration_title);
        citizenshipTitle = findViewById(R.id.citizenship);
        landRecordsTitle = findViewById(R.id.land_records);
        electricityBillTitle = findViewById(R.id.electricity_bill);
        eDistrictTitle = findViewById(R.id.e_district);
        mandalTitle = findViewById(R.id.mandal_online);
        policeTitle = findViewById(R.id.police_online);
        certificatesTitle = findViewById(R.id.certificates_text);
        otherServicesTitle = findViewById(R.id.other_services);
        billPaymentTitle = findViewById(R.id.bill_payment);
        examResultsTitle = findViewById(R.id.results_text);

        // A missing key reads as "en_US". Only "ta" makes applyLocale change anything; any other
        // value leaves the texts that come from the layout resources.
        SharedPreferences languagePref = getSharedPreferences("localePref", Context.MODE_PRIVATE);
        String localePrefKey = languagePref.getString("localekey", "en_US");
        applyLocale(localePrefKey);

        //Initialize all the CardViews with OnClickListeners and assign them to a variable reference.

        aadhaarCard = findViewById(R.id.aadhaar_card);
        // Each card's click reaches onClick, which chooses the target activity from the view id.
        aadhaarCard.setOnClickListener(this);

        pancardCard = findViewById(R.id.pancard_card);
        pancardCard.setOnClickListener(this);

        voterIdCard = findViewById(R.id.voterId_card);
        voterIdCard.setOnClickListener(this);

        rationCard = findViewById(R.id.rationCard_card);
        rationCard.setOnClickListener(this);

        // The layout id citizen_card is held as tnegaCard, and onClick sends it to
        // TnegaServicesActivity.
        tnegaCard = findViewById(R.id.citizen_card);
        tnegaCard.setOnClickListener(this);

        landRecordsCard = findViewById(R.id.land_record_card);
        landRecordsCard.setOnClickListener(this);

        tnebOnlineCard = findViewById(R.id.tneb_card);
        tnebOnlineCard.setOnClickListener(this);

        ecourtCard = findViewById(R.id.court_cards);
        ecourtCard.setOnClickListener(this);

        sandOnlineCard = findViewById(R.id.sand_card);
        sandOnlineCard.setOnClickListener(this);

        policeCard = findViewById(R.id.police_card);
        policeCard.setOnClickListener(this);

        certificateCard = findViewById(R.id.certificate_card);
        certificateCard.setOnClickListener(this);

        otherServicesCard = findViewById(R.id.services_card);
        otherServicesCard.setOnClickListener(this);

        billPaymentCard = findViewById(R.id.bill_card);
        billPaymentCard.setOnClickListener(this);

        resultsCard = findViewById(R.id.results_card);
        resultsCard.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call comes first, so the default handling runs before the toast check below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // requestCode on the left is the method parameter; MainActivity.requestCode is the static
        // field that the request was sent with.
        if ((requestCode == MainActivity.requestCode)) {
            // Only grantResults[0] is checked, which is the READ_EXTERNAL_STORAGE result given the
            // order of the request array. An empty array, which arrives when the request is
            // interrupted, also gets the toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only the key "ta" is handled: the action bar title and the fourteen title views get fixed
     * strings written as Unicode escapes. For any other key nothing is touched, so the English
     * texts come from the layout after recreate() rebuilds it.
     */
    private void applyLocale(String localePrefKey) {
        if (localePrefKey.equals("ta")) {
            getSupportActionBar().setTitle("\u0b9f\u0bbf\u0b8e\u0ba9\u0bcd \u0b88 \u0b9a\u0bc7\u0bb5\u0bbe");
            aadhaarCardTitle.setText("\u0b86\u0ba4\u0bbe\u0bb0\u0bcd \u0b85\u0b9f\u0bcd\u0b9f\u0bc8 \u0b9a\u0bc7\u0bb5\u0bc8");
            aadhaarTitle.setText("\u0baa\u0bbe\u0ba9\u0bcd \u0b85\u0b9f\u0bcd\u0b9f\u0bc8 \u0b9a\u0bc7\u0bb5\u0bc8");
            voterIdTitle.setText("\u0bb5\u0bbe\u0b95\u0bcd\u0b95\u0bbe\u0bb3\u0bb0\u0bcd \u0b85\u0b9f\u0bcd\u0b9f\u0bc8 \u0b9a\u0bc7\u0bb5\u0bc8");
            rationTitle.setText("\u0b95\u0bc1\u0b9f\u0bc1\u0bae\u0bcd\u0baa \u0b85\u0b9f\u0bcd\u0b9f\u0bc8 \u0b9a\u0bc7\u0bb5\u0bc8 ");
            citizenshipTitle.setText("\u0b95\u0bc1\u0b9f\u0bbf\u0baf\u0bc1\u0bb0\u0bbf\u0bae\u0bc8(\u0b95\u0bc1\u0b9f\u0bbf\u0bae\u0b95\u0bcd\u0b95\u0bb3\u0bcd) \u0baa\u0ba4\u0bbf\u0bb5\u0bc1");
            landRecordsTitle.setText("\u0ba8\u0bbf\u0bb2\u0bae\u0bcd \u0b89\u0bb0\u0bbf\u0bae\u0bae\u0bcd \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95");
            electricityBillTitle.setText(" \u0bae\u0bbf\u0ba3\u0bcd \u0b95\u0b9f\u0bcd\u0b9f\u0ba3 \u0b9a\u0bc7\u0bb5\u0bc8");
            eDistrictTitle.setText(" \u0b87.\u0ba8\u0bc0\u0ba4\u0bbf\u0bae\u0bb1\u0bcd\u0bb1 \u0b9a\u0bc7\u0bb5\u0bc8\u0b95\u0bb3\u0bcd");
            mandalTitle.setText("\u0bae\u0ba3\u0bb2\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8");
            policeTitle.setText("\u0b95\u0bbe\u0bb5\u0bb2\u0bcd \u0ba4\u0bc1\u0bb1\u0bc8 \u0b9a\u0bc7\u0bb5\u0bc8");
            certificatesTitle.setText("\u0b9a\u0bbe\u0ba9\u0bcd\u0bb1\u0bbf\u0ba4\u0bb4\u0bcd\u0b95\u0bb3\u0bcd");
            otherServicesTitle.setText("\u0bae\u0bb1\u0bcd\u0bb1 \u0b9a\u0bc7\u0bb5\u0bc8\u0b95\u0bb3\u0bcd");
            billPaymentTitle.setText("\u0b95\u0b9f\u0bcd\u0b9f\u0ba3\u0bae\u0bcd \u0b9a\u0bc6\u0bb2\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0ba4\u0bb2\u0bcd");
            examResultsTitle.setText("\u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0bae\u0bc1\u0b9f\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bcd");
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        SharedPreferences languagePref = getSharedPreferences("localePref", Context.MODE_PRIVATE);
        String localePrefKey = languagePref.getString("localekey", "en_US");

        // Runs each time the menu is about to be shown, so the label follows the stored key after
        // a toggle. The item at index 5 is taken as the language entry; it reads "Tamil" for "ta"
        // and "English" for any other value.
        MenuItem langChange = menu.getItem(5);
        if (localePrefKey.equals("ta")) {
            langChange.setTitle("Tamil");
        } else {
            langChange.setTitle("English");
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Toggle traced: a stored "ta" becomes "en_US" with locale en-US. A stored "en_US", a
            // missing key or any other value becomes "ta".
            case R.id.action_language_change:
                Resources res = getResources();
                SharedPreferences languagePref = getSharedPreferences("localePref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = languagePref.edit();
                String localePrefKey = languagePref.getString("localekey", "en_US");
                if (localePrefKey.equals("ta")) {
                    locale = new Locale("en", "US");
                    editor.putString("localekey", "en_US");
                } else {
                    locale = new Locale("ta");
                    editor.putString("localekey", "ta");
                }
                // apply() updates the in-memory preferences at once, so the onCreate run by
                // recreate() below already reads the new key even if the disk write is still
                // pending.
                editor.apply();

                Configuration conf = res.getConfiguration();
                conf.setLocale(locale);
                // The new locale is pushed into the base context's resources before recreate(), so
                // the rebuilt layout resolves its strings for that locale; applyLocale then
                // overrides the titles only when the new key is "ta".
                getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
                recreate();

                break;

            // The rate entry and the update entry both check the network first and catch
            // ActivityNotFoundException for the case where no app can open the link.
            case R.id.action_rate_us:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    try {
                        // The store link is built from the package name. For this package it ends
                        // in "details?id=com.ralritra.tneseva".
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Available",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.action_share:
                // Shares a plain-text message containing the same package-based store link; there
                // is no network check because only the system chooser opens here.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Download Now this amazing application : https://play.google.com/store/apps/details?id="
                                + this.getPackageName());
                startActivity(Intent.createChooser(intent, "Share App"));
                break;

            case R.id.action_update:
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    break;
                }

                try {
                    // The target address is NetworkUtil.UPDATE_URL, opened through ACTION_VIEW
                    // like the rate link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkUtil.UPDATE_URL)));

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.action_pdf_files:
                // Unlike the service cards, the PDF list opens without a network check; the
                // interstitial then appears only if the device is online and an ad is loaded.
                startActivity(new Intent(this, FilesActivity.class));
                showInterstitialAd();
                break;

            case R.id.action_privacy_policy:
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    break;
                }

                // The privacy policy screen is started only when online; offline, the break above
                // skips it after the toast.
                startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
                break;
        }

        // true is returned for every item, including ids that no case handles.
        return true;
    }

    void loadInterstitialAd() {

        // The listener is attached before the first interstitialAd.loadAd() call below. Only
        // onInterstitialDismissed() has a body; the other callbacks ignore their events.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // Reload once the current ad is closed
                interstitialAd.loadAd();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }


        });
        // Starts the first load. After that, new loads start only when a shown interstitial is
        // dismissed.
        interstitialAd.loadAd();
    }

    void showInterstitialAd() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Nothing is shown when offline, when interstitialAd is null, or when
            // interstitialAd.isAdLoaded() returns false. The target activity has already been
            // started either way.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The key is read again on each click, so a card always forwards the language current at
        // click time. The extra is "ta" only for the key "ta"; every other stored value sends
        // "en_US".
        SharedPreferences languagePref = getSharedPreferences("localePref", Context.MODE_PRIVATE);
        String localePrefKey = languagePref.getString("localekey", "en_US");

        // Every case has the same shape: when online, start the card's activity with the locale
        // extra, then try showInterstitialAd; when offline, show a short toast and start nothing.
        switch (v.getId()) {
            case R.id.aadhaar_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, AadhaarServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, AadhaarServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case R.id.pancard_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, PancardServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, PancardServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case R.id.voterId_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, VoterIdServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, VoterIdServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case R.id.rationCard_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, RationcardServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, RationcardServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The citizen_card id belongs to the tnegaCard field and leads to
            // TnegaServicesActivity.
            case R.id.citizen_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, TnegaServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, TnegaServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.land_record_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, LandRecordsServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, LandRecordsServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.tneb_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, TnebOnlineServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, TnebOnlineServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            // The court_cards id, held as ecourtCard, leads to EcourtServicesActivity.
            case R.id.court_cards:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, EcourtServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, EcourtServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case R.id.sand_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, SandOnlineServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, SandOnlineServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }

                }

                break;

            case R.id.police_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, PoliceOnlineServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, PoliceOnlineServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.certificate_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, CertificateServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, CertificateServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.services_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, OtherServicesActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, OtherServicesActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The bill_card id leads to BillPaymentOnlinePayActivity, unlike the
            // ...ServicesActivity targets of most other cards.
            case R.id.bill_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, BillPaymentOnlinePayActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, BillPaymentOnlinePayActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The results_card id is the last case; ids not listed here fall through the switch
            // with no effect.
            case R.id.results_card:
                if (localePrefKey.equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, ResultsActivity.class).putExtra("locale", "ta"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startActivity(new Intent(MainActivity.this, ResultsActivity.class).putExtra("locale", "en_US"));
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the ads releases them together with the activity, so no callback reaches a
        // finished screen.
        if (interstitialAd != null) {
            // Both ad objects are destroyed before super.onDestroy(). The null checks only matter if
            // onCreate did not reach the point where they are created.
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The StartApp ad object receives the resume callback after the framework's own onResume.
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Likewise, the pause is forwarded to the StartApp ad object after super.onPause().
        startAppAd.onPause();

    }

    @Override
    public void onBackPressed() {
        // Offline: press back twice to exit; online: show the exit dialog with a native ad
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Example: an offline press at t=10000 stores 10000. A second press at t=11500 gives
            // 12000 > 11500 and exits, while one at t=12500 only shows the Snackbar again.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Snackbar.make(tnegaCard, "Press Again To Exit", Snackbar.LENGTH_SHORT).show();
            }
            // The time is stored after every offline press, including the one that exits.
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // When online, each back press builds a new exit dialog and starts a new native ad
            // load; the back key never closes the activity directly.
            showExitDialog();
        }
    }

    /**
     * Builds the exit dialog from the dialog_exit layout. The "yes" button dismisses it and
     * finishes this activity, and the "cancel" button only dismisses it.
     */
    public void showExitDialog() {
        try {
            final View dialogView = View.inflate(this, R.layout.dialog_exit, null);
            // The native ad request starts before the dialog is built; its listener fills
            // dialogView later, whether or not the dialog is already showing.
            loadNativeAd(dialogView);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(dialogView);
            TextView yesBtn = dialogView.findViewById(R.id.dialog_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time this click arrives, exitDialog has been assigned by the create()
                    // call further down, so the dismiss targets this dialog.
                    exitDialog.dismiss();
                    // finish() closes only this activity, after the dialog has been dismissed.
                    finish();
                }
            });
            TextView cancelBtn = dialogView.findViewById(R.id.dialog_cancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
            exitDialog = dialogBuilder.create();
            // Not cancelable, so the back key and touches outside do not close it; only the two
            // buttons do.
            exitDialog.setCancelable(false);
            exitDialog.show();

        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed and swallowed; that
            // back press then has no visible effect.
            e.printStackTrace();
        }
    }


    /**
     * Requests native ads from StartApp and, on success, inflates view_native_ads into the
     * dialog's native_ad__container and fills it from the first ad. It runs asynchronously through
     * adListener and touches only the given dialogView.
     */
    private void loadNativeAd(final View dialogView) {

        /** Create preferences for how many ads to load */
        NativeAdPreferences prefs = new NativeAdPreferences()
                .setAdsNumber(3)                // Load 3 Native Ads
                .setAutoBitmapDownload(true)    // Retrieve Images automatically
                .setPrimaryImageSize(6)
                .setSecondaryImageSize(0);

        /** Create Native Ad Event Listener */
        adListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Get the Array of Native Ads and use the first Ad of it
                ArrayList<NativeAdDetails> nativeAds = nativeAd.getNativeAds();
                NativeAdDetails ad1 = null;
                // Up to three ads are requested, but only the first is used. An empty list returns
                // early, leaving the container empty.
                if (nativeAds.size() > 0) {
                    ad1 = nativeAds.get(0);
                }
                if (ad1 == null) return; // If there is no Native Ad - don't show
                LinearLayout mainLayout = dialogView.findViewById(R.id.native_ad__container);
                // Create the Native Ad View and add it to the Main Layout
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                // The layout is inflated with attachToRoot false and then added explicitly, so
                // mainLayout still provides the layout parameters.
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.view_native_ads, mainLayout, false);
                mainLayout.addView(nativeAdView);

                TextView title, installs, rating, category, description;
                ImageView image;

                // These views are found through dialogView, which now contains the freshly
                // inflated ad layout as a descendant.
                title = dialogView.findViewById(R.id.text_adtitle);
                rating = dialogView.findViewById(R.id.text_ratings);
                image = dialogView.findViewById(R.id.image_ad);
                category = dialogView.findViewById(R.id.text_adcategory);
                description = dialogView.findViewById(R.id.text_ad_desc);
                installs = dialogView.findViewById(R.id.text_adInstalls);

                // Populate the Native Ad Fields and Images
                title.setText(ad1.getTitle());
                image.setImageBitmap(ad1.getImageBitmap());
                category.setText(ad1.getCategory());
                description.setText(ad1.getDescription());
                // Rating and install count are concatenated after fixed English labels, regardless
                // of the stored language.
                rating.setText("Rating: " + ad1.getRating());
                installs.setText("Downloads: " + ad1.getInstalls());

                // Register the ad container for interaction
                ad1.registerViewForInteraction(mainLayout);

            }

            // A failed load adds nothing; the dialog still shows and works with an empty ad
            // container.
            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        };
        // Sends the request with the preferences above; the result arrives later through
        // adListener.
        nativeAd.loadAd(prefs, adListener);
    }
}
