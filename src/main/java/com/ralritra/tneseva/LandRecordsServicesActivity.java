/*
 * Shows a menu of land-record services as cards and opens the chosen service page in WebActivity,
 * in English or Tamil. onCreate sets up the toolbar and reads the locale passed in the intent
 * extras. It saves that locale under "localekey" in the "localePref" preferences and relabels the
 * cards for Tamil. onClick later reads the saved value back, not the field, to pick each page.
 * When a network is present at creation, a banner and an interstitial ad are loaded; the
 * interstitial is tried right after another activity starts, reloaded after each dismissal, and
 * released with the banner in onDestroy.
 */
package com.ralritra.tneseva;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.ralritra.tneseva.pdf.FilesActivity;

import unnamed.NetworkUtil;

/**
 * Handles every card tap itself through the View.OnClickListener it implements; each of the four
 * cards is registered with this instance in onCreate.
 */
public class LandRecordsServicesActivity extends AppCompatActivity implements
        View.OnClickListener {
    private CardView chittaCard, verifyChittaCard, registrationCard,
            registrationPortalCard;
    private TextView pattaChittaText, applicationText, verifyChittaText,
            villageText;
    private StartAppAd startAppAd = new StartAppAd(this);
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * Starts as "en_US" and is overwritten from the intent extras in onCreate; only the exact
     * value "ta" switches labels or pages to Tamil.
     */
    private String locale = "en_US";
    /**
     * Tags the storage-permission request so onRequestPermissionsResult can recognise its answer
     * among others.
     */
    public static int permissionRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_land_records_services);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The up arrow goes straight to onBackPressed, so it closes this screen like the back key
        // instead of reaching onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandRecordsServicesActivity.this.onBackPressed();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // If extras exist but hold no "locale" key, getString returns null and locale becomes
        // null; applyLocale then keeps the English labels, and putString with null removes the
        // stored key, so onClick falls back to "en_US".
        if (bundle != null) {
            locale = bundle.getString("locale");
        }
        // Both ad objects are built whether or not a network is up, so the later null checks pass;
        // only their loading depends on the network.
        interstitialAd = new InterstitialAd(this,
                "613173319104002_613173412437326");

        bannerAd = new AdView(this,
                "613173319104002_613173585770642", AdSize.BANNER_HEIGHT_50);

        // Ads load only if a network is present at creation. Offline, the banner is never added to
        // its container and the interstitial never loads, so showInterstitialAd does nothing for
        // the rest of this instance's life.
        if (NetworkUtil.isNetworkAvailable(this)) {

            loadInterstitialAd();
            RelativeLayout relativeLayout = findViewById(R.id.banner_ad_container);
            relativeLayout.addView(bannerAd);
            bannerAd.loadAd();
        }
        // The request is made only when neither storage permission is held; if either one is
        // already granted, the whole block is skipped.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // The request goes out in both cases. When both permissions would show a rationale,
            // a toast explains why first.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !ActivityCompat
                    .shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The request is asynchronous: onCreate carries on at once, and the user's answer
                // arrives later in onRequestPermissionsResult with permissionRequestCode.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }

        }

        pattaChittaText = findViewById(R.id.pattaChittaTextLand);
        applicationText = findViewById(R.id.registrationTextLand);
        verifyChittaText = findViewById(R.id.verifyChittaTextLand);
        villageText = findViewById(R.id.villageTextLand);

        // The locale is saved before the cards are wired because onClick reads it from
        // preferences. apply writes to disk in the background but updates the in-memory copy at
        // once, so even an immediate tap sees the new value.
        SharedPreferences.Editor editor = getSharedPreferences(
                "localePref", Context.MODE_PRIVATE).edit();
        editor.putString("localekey", locale);
        editor.apply();
        // Must run after setSupportActionBar and the four TextView lookups above, since
        // applyLocale writes to the action bar title and to those views.
        applyLocale(locale);

        // Each card sends its tap to this activity's onClick, which tells them apart by view ID.
        chittaCard = findViewById(R.id.chittaCard);
        chittaCard.setOnClickListener(this);

        registrationCard = findViewById(R.id.registrationCard);
        registrationCard.setOnClickListener(this);

        verifyChittaCard = findViewById(R.id.verifyCard);
        verifyChittaCard.setOnClickListener(this);

        registrationPortalCard = findViewById(R.id.registrationPortalCard);
        registrationPortalCard.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is inspected, which is the read permission because it comes first
        // in the requested array. An empty array, as when the request is interrupted, also shows
        // the toast. Nothing else happens on denial, so the screen stays usable.
        if (requestCode == permissionRequestCode
                && (grantResults.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(getApplicationContext(),
                    "Please allow the permission",
                    Toast.LENGTH_LONG).show();
        }
    }

    private void applyLocale(String locale) {
        // Only "ta" changes anything: the title and four labels get Tamil strings. Any other
        // value, including null, keeps the texts set in the layout.
        if ("ta".equals(locale)) {
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            pattaChittaText.setText("பட்டா/சிட்டா வரைபடம் பார்க்க");
            applicationText.setText("அ. பதிவேடு பார்க்க");
            verifyChittaText.setText("விவரங்களை சரிபார்க்க");
            villageText.setText("வில்லங்க சான்று தரவிரக்கம் செய்ய");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_book_shelf into the toolbar; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_book_shelf, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returns true without touching the items, so the menu always shows exactly as inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The pdf item opens FilesActivity and then tries the interstitial. Every item, matched or
        // not, is reported as handled by the return true below.
        if (id == R.id.pdf) {
            Intent it = new Intent(this,
                    FilesActivity.class);
            startActivity(it);
            showInterstitialAd();
        }

        return true;
    }

    void loadInterstitialAd() {
        // The listener is set before the first loadAd so the dismissal callback is in place by the
        // time any ad can be shown; the other callbacks deliberately do nothing.
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            // Load the next interstitial once the current one is gone
            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
            }
        });
        // Loading completes asynchronously, so isAdLoaded stays false until the network answers,
        // and stays false if onError fires.
        interstitialAd.loadAd();
    }

    void showInterstitialAd() {
        // Each guard short-circuits. If the device is offline, the ad is still loading or loading
        // failed, the call does nothing and the user sees only the activity just started.
        if (NetworkUtil.isNetworkAvailable(this) && interstitialAd != null
                && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The locale comes from the saved preference, with "en_US" when the key is absent; any
        // value other than "ta" selects the English page.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "localePref", Context.MODE_PRIVATE);
        // Each case follows one pattern: check the network, start WebActivity with the page under
        // the "url" extra, then try the interstitial; offline, a short toast is shown instead. For
        // example, a tap on chittaCard with "ta" saved and a network up opens the Tamil chitta
        // page.
        switch (v.getId()) {
            case R.id.chittaCard:
                if (sharedPreferences.getString("localekey", "en_US").equals(
                        "ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url",
                                "\nhttp://eservices.tn.gov.in/eservicesnew/land/chitta_ta.html?lan=ta");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No Internet Available", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url",
                                "\nhttp://eservices.tn.gov.in/eservicesnew/land/chitta.html?lan=en");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No Internet Available", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            case R.id.registrationCard:
                if (sharedPreferences.getString("localekey", "en_US").equals(
                        "ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url",
                                "\nhttp://eservices.tn.gov.in/eservicesnew/land/areg_ta.html?lan=ta");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No Internet Available", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url",
                                "\nhttp://eservices.tn.gov.in/eservicesnew/land/areg.html?lan=en");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No Internet Available", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            case R.id.verifyCard:
                if (sharedPreferences.getString("localekey", "en_US").equals(
                        "ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url",
                                "\nhttp://eservices.tn.gov.in/eservicesnew/land/verify_chitta_ta.html?lan=ta");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No Internet Available", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url",
                                "\nhttp://eservices.tn.gov.in/eservicesnew/land/verify_chitta.html?lan=en");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No Internet Available", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            // Both locale branches pass the same portal page, so the saved locale makes no
            // difference for this card.
            case R.id.registrationPortalCard:
                if (sharedPreferences.getString("localekey", "en_US").equals(
                        "ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url",
                                "\nhttps://tnreginet.gov.in/portal/#_");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No Internet Available", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url",
                                "\nhttps://tnreginet.gov.in/portal/#_");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No Internet Available", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            // Taps from any other view are ignored.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Both ads are released before super.onDestroy; each null check skips an ad that was never
        // built.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Only delegates to the base class, as do onPause and onBackPressed below, so ads are not
        // paused or resumed with the activity.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
