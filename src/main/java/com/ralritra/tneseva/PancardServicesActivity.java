/*
 * Shows two cards, each opening WebActivity on a fixed address after a network check and then
 * trying to show an interstitial ad. It follows the same flow as OtherServicesActivity: an
 * optional "locale" extra is stored in "localePref" under "localekey", and "ta" switches the
 * labels to Tamil. Ads load only when online at creation and are destroyed in onDestroy. Creation
 * also requests storage permissions, and a menu item opens FilesActivity. Both activities write
 * the same preferences key, so whichever was created last sets the locale read by either one's
 * onClick.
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
 * The cards handled here use the ids tngov_card and agricultural_card, which the layout
 * activity_pan_service has to define; onClick switches on exactly those two.
 */
public class PancardServicesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Same value as the request code in OtherServicesActivity, but a separate static field; only
     * results carrying it reach the toast logic in onRequestPermissionsResult.
     */
    public static int permissionRequestCode = 1;
    private CardView cardPanRegister, cardPanStatus;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    private TextView panNsdlLabel, panRegistrationLabel;
    private StartAppAd startAppAd = new StartAppAd(this);
    private String locale = "en_US";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // The navigation arrow calls onBackPressed, matching the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The "en_US" default survives unless the extras carry a "locale" entry.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            locale = bundle.getString("locale", locale);
        }

        // Constructed unconditionally, so interstitialAd is non-null from here on and the null
        // check in showInterstitialAd always passes after onCreate; only loading waits on the
        // network.
        interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");

        bannerAd = new AdView(this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Checked once: being offline at creation means no banner in the layout and no
        // interstitial load for this activity's lifetime, so every later showInterstitialAd call
        // does nothing.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadInterstitialAd();
            RelativeLayout adView = findViewById(R.id.banner_container);
            adView.addView(bannerAd);
            bannerAd.loadAd();
        }

        // Prompts only when both storage permissions are denied; when a rationale is due for both,
        // a toast comes before the identical request.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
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

        // These two labels are bound to the ids label_online_services and agriculture_label and
        // have to be found before applyLocaleLabels writes Tamil text into them.
        panNsdlLabel = findViewById(R.id.label_online_services);
        panRegistrationLabel = findViewById(R.id.agriculture_label);


        // Writes the locale even when it is the default, so opening this screen without the extra
        // resets a stored "ta" to "en_US" for both activities sharing this file.
        SharedPreferences sharedPreferences = getSharedPreferences("localePref", MODE_PRIVATE);
        SharedPreferences.Editor localeEditor = sharedPreferences.edit();
        localeEditor.putString("localekey", locale);
        localeEditor.apply();
        applyLocaleLabels(locale);

        // Each card registers this activity as listener; onClick tells them apart by the same ids
        // used here.
        cardPanRegister = findViewById(R.id.tngov_card);
        cardPanRegister.setOnClickListener(this);
        cardPanStatus = findViewById(R.id.agricultural_card);
        cardPanStatus.setOnClickListener(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result, READ_EXTERNAL_STORAGE, is checked; a denial or an empty array
        // shows a toast, while a grant does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void applyLocaleLabels(String locale) {
        // Any value but "ta" keeps the layout's own title and label text; the "ta" path also
        // relies on the action bar set up in onCreate.
        if (locale.equals("ta")) {
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            panNsdlLabel.setText("புதிய பதிவு NSDL");
            panRegistrationLabel.setText("பதிவு நிலை அறிய");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only pdf_files is acted on, yet true is returned for every item, marking all of them as
        // consumed.
        if (item.getItemId() == R.id.pdf_files) {
            startActivity(new Intent(PancardServicesActivity.this, FilesActivity.class));
            showInterstitialAd();
        }
        return true;
    }

    /**
     * The onInterstitialDismissed callback repeats interstitialAd.loadAd(), the same call made at
     * the end of this method. The other callbacks do nothing.
     */
    void loadInterstitialAd() {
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
     * Nothing is shown unless there is a network and interstitialAd.isAdLoaded() returns true.
     * Callers have already started their activity by the time this runs.
     */
    void showInterstitialAd() {
        if (NetworkUtil.isNetworkAvailable(this) == true && interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Read on each tap, so the value written by the most recent onCreate of either activity
        // applies.
        SharedPreferences sharedPreferences = getSharedPreferences("localePref", MODE_PRIVATE);
        switch (view.getId()) {
            case R.id.tngov_card:
                // In both cases the two locale branches send the same address, so the stored
                // locale does not change the page opened here; only the network check decides
                // between starting WebActivity and showing the toast.
                if (sharedPreferences.getString("localekey", "en_US").equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent panNsdlBrowserIntent = new Intent(this, WebActivity.class);
                        panNsdlBrowserIntent.putExtra("url", "\n" + "https://www.onlineservices.nsdl.com/paam/endUserRegisterContact.html");
                        startActivity(panNsdlBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent panNsdlBrowserIntent = new Intent(this, WebActivity.class);
                        panNsdlBrowserIntent.putExtra("url", "\n" + "https://www.onlineservices.nsdl.com/paam/endUserRegisterContact.html");
                        startActivity(panNsdlBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.agricultural_card:
                if (sharedPreferences.getString("localekey", "en_US").equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent panRegisterBrowserIntent = new Intent(this, WebActivity.class);
                        panRegisterBrowserIntent.putExtra("url", "\n" + "https://tin.tin.nsdl.com/pantan/StatusTrack.html");
                        startActivity(panRegisterBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this) == true) {
                        Intent panRegisterBrowserIntent = new Intent(this, WebActivity.class);
                        panRegisterBrowserIntent.putExtra("url", "\n" + "https://tin.tin.nsdl.com/pantan/StatusTrack.html");
                        startActivity(panRegisterBrowserIntent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Both ad objects are destroyed before super.onDestroy(), whether or not they were ever
     * loaded.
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
     * The lifecycle overrides from here on only delegate or return true; no ad state is touched on
     * resume or pause.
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
     * Returns true without calling super, leaving the inflated menu as it is.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
