/*
 * Shows eight service cards. Each tap checks the network, opens WebActivity with a fixed web
 * address in its "url" extra, then tries to show an interstitial ad. onCreate takes an optional
 * "locale" extra and stores it in the "localePref" preferences under "localekey". When the locale
 * is "ta", it switches the screen labels to Tamil. onClick reads the locale back from those
 * preferences, not from the field. Ads are created in onCreate, loaded only if a network is
 * present at that moment, and destroyed in onDestroy. Creation also requests storage permissions,
 * and a menu item opens FilesActivity.
 */
package com.ralritra.tneseva;

import android.Manifest;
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
 * Registers itself as the click listener of every card, so all card taps arrive in the single
 * onClick below and are told apart by view id.
 */
public class OtherServicesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code passed to both requestPermissions calls in onCreate; onRequestPermissionsResult
     * reacts only to results carrying this same value. It is public, static and not final, so any
     * code that reassigns it changes the value matched for later requests as well.
     */
    public static int permissionRequestCode = 1;
    private CardView cardTnGov,cardAgritech,cardSandBooking,cardTactv,cardTin,cardTransport,cardDlService,cardRcService;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    private TextView onlineServicesLabel,agricultureLabel,landRegistrationLabel,cableTvLabel,tinLabel,rtoLabel,dlLabel,rcLabel;
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Defaults to "en_US"; onCreate replaces it with the launching intent's "locale" extra when
     * one is present, then persists it and hands it to applyLocaleLabels.
     */
    private String locale = "en_US";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() can return null, so the display options are set only when an
        // action bar is actually in place after setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // The up arrow enabled above is routed to onBackPressed, so it behaves like the system
        // back key instead of navigating to a declared parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // getExtras() is null when the intent carries no extras at all, and Bundle.getString with
        // a default returns that default when the key is absent, so locale keeps "en_US" in both
        // cases.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            locale = bundle.getString("locale", locale);
        }

        // Both ad objects are built unconditionally, so after onCreate interstitialAd is never
        // null and onDestroy always has objects to destroy; only the loading below depends on the
        // network.
        interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");

        bannerAd = new AdView(this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // The network is checked once, here. If the device is offline at creation, the banner is
        // never added to the layout and the interstitial is never loaded. Since loadAd is
        // otherwise reached only from the dismissal callback, showInterstitialAd then stays silent
        // for the rest of this activity's life, even if the network comes back.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadInterstitialAd();
            RelativeLayout adView = findViewById(R.id.banner_container);
            adView.addView(bannerAd);
            bannerAd.loadAd();
        }

        // The request is made only when both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are
        // denied; if either one is already granted, no prompt appears.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            // The first branch runs when the rationale flag is false for at least one of the two
            // permissions; the else branch runs only when both flags are true and adds a toast
            // first. Both branches then make the same request with permissionRequestCode, whose
            // outcome arrives in onRequestPermissionsResult.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE) || !ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        }

        // The labels must be looked up before applyLocaleLabels runs below, because that method
        // writes into these fields and would hit null references otherwise.
        onlineServicesLabel = findViewById(R.id.label_online_services);
        agricultureLabel = findViewById(R.id.agriculture_label);
        landRegistrationLabel = findViewById(R.id.land_registration_label);
        cableTvLabel = findViewById(R.id.cable_tv_label);
        tinLabel = findViewById(R.id.tin_pan_label);
        rtoLabel = findViewById(R.id.rto_label);
        dlLabel = findViewById(R.id.dl_label);
        rcLabel = findViewById(R.id.rc_label);

        // The locale is persisted because onClick reads it from these preferences, not from the
        // locale field. Every launch writes a value: an intent without the extra writes "en_US",
        // replacing an earlier "ta". apply() updates the in-memory preferences at once and writes
        // to disk in the background, so a tap right after creation already sees the new value.
        SharedPreferences sharedPreferences = getSharedPreferences("localePref",MODE_PRIVATE);
        SharedPreferences.Editor localeEditor = sharedPreferences.edit();
        localeEditor.putString("localekey", locale);
        localeEditor.apply();
        applyLocaleLabels(locale);

        // Each card gets this activity as listener; an id wired here also needs a matching case in
        // onClick, or taps on that card do nothing.
        cardTnGov = findViewById(R.id.tngov_card);
        cardTnGov.setOnClickListener(this);
        cardAgritech = findViewById(R.id.agricultural_card);
        cardAgritech.setOnClickListener(this);
        cardSandBooking = findViewById(R.id.sand_booking_card);
        cardSandBooking.setOnClickListener(this);
        cardTactv = findViewById(R.id.tactv_card);
        cardTactv.setOnClickListener(this);
        cardTin = findViewById(R.id.tin_card);
        cardTin.setOnClickListener(this);
        cardTransport = findViewById(R.id.transport_card);
        cardTransport.setOnClickListener(this);
        cardDlService = findViewById(R.id.driving_card);
        cardDlService.setOnClickListener(this);
        cardRcService = findViewById(R.id.rc_card);
        cardRcService.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only the exact string "ta" changes anything: it sets a Tamil toolbar title and Tamil text
     * for all eight labels. Any other value, including the default "en_US", leaves the title and
     * label text from the layout untouched.
     */
    private void applyLocaleLabels(String locale) {
        if (locale.equals("ta")) {
            // getSupportActionBar() is used here without a null check, so this method relies on
            // setSupportActionBar having run earlier in onCreate.
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            onlineServicesLabel.setText("இணைய வழி சேவைகள்");
            agricultureLabel.setText("விவசாயா சேவை");
            landRegistrationLabel.setText("மணல் இணைய சேவை");
            cableTvLabel.setText("கேபிள் டீவி சேவை");
            tinLabel.setText("TIN பான் கார்டு சேவை");
            rtoLabel.setText("RTO இணைய வழி சேவைகள்");
            dlLabel.setText("ஓட்டுனர் உரிமம் (DL) விவரம் அறிய");
            rcLabel.setText("வாகன என் (RC) விவரம் அறிய");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.menu into the options menu; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the pdf_files item has an action, yet every item, handled or not, is reported as
        // consumed by the return value of true.
        if (item.getItemId() == R.id.pdf_files) {
            startActivity(new Intent(OtherServicesActivity.this, FilesActivity.class));
            showInterstitialAd();
        }
        return true;
    }

    /**
     * The listener is set before the first interstitialAd.loadAd() call. Its
     * onInterstitialDismissed callback makes that same call again, so each time it fires the
     * request is repeated. The other callbacks do nothing.
     */
    void loadInterstitialAd() {
        // The anonymous listener reads the interstitialAd field when it fires, so it reloads
        // whichever object the field holds at that moment.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Three conditions must all hold: a network, a non-null interstitialAd and
     * interstitialAd.isAdLoaded() returning true. Otherwise nothing happens. Callers start their
     * activity first, so navigation never depends on this call.
     */
    void showInterstitialAd() {
        if (NetworkUtil.isNetworkAvailable(this) == true && interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onClick(View view) {
        // The preferences are read on every tap, so the locale written by the most recent onCreate
        // that uses the "localePref" file decides the branch.
        SharedPreferences sharedPreferences = getSharedPreferences("localePref",MODE_PRIVATE);
        // View ids not listed below match no case, and such a tap does nothing.
        switch (view.getId()){
            case R.id.tngov_card:
                // Every case follows the same steps: pick the branch by stored locale, check the
                // network at tap time, start WebActivity with the address in its "url" extra, then
                // call showInterstitialAd. When offline, a short toast is shown and no activity
                // starts.
                if(sharedPreferences.getString("localekey","en_US").equals("ta") ) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent tngovBrowserIntent = new Intent(this, WebActivity.class);
                        tngovBrowserIntent.putExtra("url", "\nhttp://www.tn.gov.in/ta");
                        startActivity(tngovBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent tngovBrowserIntent = new Intent(this, WebActivity.class);
                        tngovBrowserIntent.putExtra("url", "\nhttp://www.tn.gov.in/ta");
                        startActivity(tngovBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.agricultural_card:
                if(sharedPreferences.getString("localekey","en_US").equals("ta") ) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent agritechBrowserIntent = new Intent(this, WebActivity.class);
                        agritechBrowserIntent.putExtra("url", "\nhttp://agritech.tnau.ac.in/ta/index.html");
                        startActivity(agritechBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent agritechBrowserIntent = new Intent(this, WebActivity.class);
                        agritechBrowserIntent.putExtra("url", "\nhttp://agritech.tnau.ac.in/ta/index.html");
                        startActivity(agritechBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.sand_booking_card:
                if(sharedPreferences.getString("localekey","en_US").equals("ta") ) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent sandBrowserIntent = new Intent(this, WebActivity.class);
                        sandBrowserIntent.putExtra("url", "\nhttps://www.tnsand.in/Guest/Booking");
                        startActivity(sandBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent sandBrowserIntent = new Intent(this, WebActivity.class);
                        sandBrowserIntent.putExtra("url", "\nhttps://www.tnsand.in/Guest/Booking");
                        startActivity(sandBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tactv_card:
                // In this case alone the two locale branches put different addresses in the "url"
                // extra; in the other seven cases both branches send the same address.
                if(sharedPreferences.getString("localekey","en_US").equals("ta") ) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent tactvBrowserIntent = new Intent(this, WebActivity.class);
                        tactvBrowserIntent.putExtra("url", "\nhttp://www.tactv.in/ta/index.html");
                        startActivity(tactvBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent tactvBrowserIntent = new Intent(this, WebActivity.class);
                        tactvBrowserIntent.putExtra("url", "\nhttp://www.tactv.in/index.html");
                        startActivity(tactvBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tin_card:
                if(sharedPreferences.getString("localekey","en_US").equals("ta") ) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent tinBrowserIntent = new Intent(this, WebActivity.class);
                        tinBrowserIntent.putExtra("url", "\nhttps://www.tin-nsdl.com/index.html");
                        startActivity(tinBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent tinBrowserIntent = new Intent(this, WebActivity.class);
                        tinBrowserIntent.putExtra("url", "\nhttps://www.tin-nsdl.com/index.html");
                        startActivity(tinBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.transport_card:
                if(sharedPreferences.getString("localekey","en_US").equals("ta") ) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent transportBrowserIntent = new Intent(this, WebActivity.class);
                        transportBrowserIntent.putExtra("url", "\nhttps://tnsta.gov.in/transport/");
                        startActivity(transportBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent transportBrowserIntent = new Intent(this, WebActivity.class);
                        transportBrowserIntent.putExtra("url", "\nhttps://tnsta.gov.in/transport/");
                        startActivity(transportBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.driving_card:
                if(sharedPreferences.getString("localekey","en_US").equals("ta") ) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent dlBrowserIntent = new Intent(this, WebActivity.class);
                        dlBrowserIntent.putExtra("url", "\nhttps://parivahan.gov.in/rcdlstatus/?pur_cd=101");
                        startActivity(dlBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent dlBrowserIntent = new Intent(this, WebActivity.class);
                        dlBrowserIntent.putExtra("url", "\nhttps://parivahan.gov.in/rcdlstatus/?pur_cd=101");
                        startActivity(dlBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.rc_card:
                if(sharedPreferences.getString("localekey","en_US").equals("ta") ) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent rcBrowserIntent = new Intent(this, WebActivity.class);
                        rcBrowserIntent.putExtra("url", "\n" + "https://parivahan.gov.in/rcdlstatus/?pur_cd=102");
                        startActivity(rcBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent rcBrowserIntent = new Intent(this, WebActivity.class);
                        rcBrowserIntent.putExtra("url", "\n" + "https://parivahan.gov.in/rcdlstatus/?pur_cd=102");
                        startActivity(rcBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    /**
     * Both ad objects are destroyed before super.onDestroy(). This includes the banner, even
     * when it was never added to the layout because the device was offline.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }

    /**
     * onResume and onPause only delegate to the superclass; nothing in this activity pauses or
     * resumes the ads.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Returns true without calling super, so the menu is displayed exactly as inflated in
     * onCreateOptionsMenu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * Delegates to the default back handling; both the system back key and the toolbar's
     * navigation listener end up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
