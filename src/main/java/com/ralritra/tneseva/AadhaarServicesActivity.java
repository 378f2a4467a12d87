/*
 * Shows four cards that each open a resident-service page in WebActivity, with the labels switched
 * to Tamil when the launching intent carries the locale "ta". onCreate reads that locale and
 * stores it in SharedPreferences, then relabels the views and makes this activity the click
 * listener for the cards. When the network is up, it also loads a banner and an interstitial ad,
 * and it asks for both storage permissions when neither one is held. onClick reads the locale back
 * from preferences rather than from the field, launches the page and then tries the interstitial
 * through showInterstitialAd. The options menu opens FilesActivity the same way, and onDestroy
 * releases both ad objects.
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

public class AadhaarServicesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Found in onCreate after the permission check. applyLocale rewrites the first four only when
     * the locale is "ta". extraLabel is assigned but never given new text in this class.
     */
    private TextView updateLabel, statusLabel, linkLabel, downloadLabel, extraLabel;
    /**
     * Keeps "en_US" unless the launching intent has a "locale" extra. Any value other than "ta"
     * leaves the layout text as it is.
     */
    private String localeCode = "en_US";
    /**
     * onClick switches on each card's view id, and this activity is the single listener for all
     * four cards.
     */
    private CardView updateHistoryCard, checkStatusCard, bankMapperCard, eAadhaarCard;
    /**
     * Both ad objects are built in every onCreate, even when offline, so onDestroy can release
     * them whatever the network state was. They are loaded only when the network was up at
     * creation.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    private StartAppAd startAppAd = new StartAppAd(this);


    /**
     * Sent with the storage permission request and matched in onRequestPermissionsResult.
     * BillPaymentOnlinePayActivity declares the same value, 1, for its own request.
     */
    public static int storagePermissionRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, or those lookups would return
        // null.
        setContentView(R.layout.activity_aadhaar_services);


        final Toolbar toolbar = findViewById(R.id.toolbar);
        // Once the toolbar is installed as the action bar, getSupportActionBar returns it,
        // including later in applyLocale. It is also where main_menu is inflated.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The navigation icon calls onBackPressed, so it returns to whatever screen is below this
        // one in the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // getExtras returns null when the intent has no extras, and then localeCode stays "en_US".
        // A bundle without a "locale" key also keeps the default through the second argument.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            localeCode = bundle.getString("locale", localeCode);
        }

        interstitialAd = new InterstitialAd(this, "613173319104002_613173412437326");
        bannerAd = new AdView(this, "613173319104002_613173585770642", AdSize.BANNER_HEIGHT_50);

        // Network is checked only here. If it is down, neither ad loads and the banner is never
        // added to adLay, and nothing in this class retries later in the activity's life.
        if (NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {
            loadInterstitialAd();
            RelativeLayout bottomView = findViewById(R.id.adLay);
            bottomView.addView(bannerAd);
            bannerAd.loadAd();
        }

        // The request goes out only when both read and write are ungranted. If either one is
        // already granted, this whole block is skipped.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // When a rationale is due for both permissions, a toast explains why before the same
            // request goes out.
            if (!(ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) ||
                    !(ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE))) {

                // The answer arrives asynchronously in onRequestPermissionsResult with
                // storagePermissionRequestCode, and onCreate carries on without waiting for it.
                ActivityCompat.requestPermissions(AadhaarServicesActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        storagePermissionRequestCode);
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(AadhaarServicesActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        storagePermissionRequestCode);
            }

        }



        // The labels are looked up before applyLocale runs, because that method writes text into
        // them.
        updateLabel = findViewById(R.id.tneb_label);
        statusLabel = findViewById(R.id.tnstc_label);
        linkLabel = findViewById(R.id.cable_label);
        downloadLabel = findViewById(R.id.download_label);
        extraLabel = findViewById(R.id.make_payment_label);

        // Saving the selected locale code
        SharedPreferences prefs = getSharedPreferences("localePref",
                MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        // apply updates the in-memory preferences at once and writes to disk later, so onClick
        // sees this value straight away. BillPaymentOnlinePayActivity writes the same file and
        // key, so a click here reads whichever of the two screens was created last.
        ed.putString("localekey", localeCode);
        ed.apply();

        // Runs after the labels are found and the action bar is set. For "ta" the Tamil text
        // replaces the layout strings before the screen is first drawn.
        applyLocale(localeCode);

        updateHistoryCard = findViewById(R.id.tnebCard);
        updateHistoryCard.setOnClickListener(this);
        checkStatusCard = findViewById(R.id.tnstcCard);
        checkStatusCard.setOnClickListener(this);
        bankMapperCard = findViewById(R.id.cableTvCard);
        bankMapperCard.setOnClickListener(this);
        eAadhaarCard = findViewById(R.id.billPaymentCard);
        eAadhaarCard.setOnClickListener(this);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes are passed only to super.
        if (requestCode == storagePermissionRequestCode) {

            // Only the first result is checked, which is READ_EXTERNAL_STORAGE in the order
            // requested. An empty array, as when the request is interrupted, counts as a denial
            // and shows the toast. A grant does nothing more.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only "ta" changes anything: it sets a Tamil action-bar title and Tamil text on four labels.
     * Every other code, "en_US" included, keeps the strings from the layout.
     */
    private void applyLocale(String localeCode) {
        if (localeCode.equals("ta")) {
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            updateLabel.setText("ஆதார் திருத்தம்");
            statusLabel.setText("திருத்தம் நிலை");
            linkLabel.setText("ஆதார் இணைப்பு");
            downloadLabel.setText("இ.ஆதார் தரவிரக்கம் செய்ய");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true keeps the menu shown, unchanged, each time it is prepared.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_offline_files starts anything: FilesActivity opens, then the interstitial is
        // tried. There is no network check before the launch, unlike the card clicks.
        if(item.getItemId() == R.id.action_offline_files){
            startActivity(new Intent(this, FilesActivity.class));
            showInterstitialAd();
        }

        // Every item returns true, matched or not, so none falls through to super.
        return true;
    }

    /**
     * The listener is set before the first call to loadAd. Only onInterstitialDismissed has a body,
     * which calls loadAd on the same interstitial again. The other five callbacks do nothing.
     */
    void loadInterstitialAd() {

        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading after a dismissal gets the next interstitial ready, so later
                // showInterstitialAd calls on this screen can show one again.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        // Loading is asynchronous. Until it completes, isAdLoaded is false and showInterstitialAd
        // skips showing.
        interstitialAd.loadAd();
    }

    /**
     * Called right after startActivity in onClick and onOptionsItemSelected, so the ad attempt
     * follows the launch of the new screen.
     */
    void showInterstitialAd() {
        // Shows only when the network is up right now and isAdLoaded returns true. If the network
        // was down in onCreate, loadInterstitialAd never ran for this instance.
        if (NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The locale comes from preferences, not from localeCode. The default "en_US" applies only
        // if nothing was stored, which onCreate rules out for this screen.
        SharedPreferences prefs = getSharedPreferences("localePref",
                MODE_PRIVATE);

        // Every card follows one pattern. With network it starts WebActivity with that card's
        // fixed "url" extra and tries the interstitial, and without network it shows a short
        // toast. Both locale branches send the same url, so the locale never changes which page
        // opens.
        switch (v.getId()) {
            // The "url" extra is the only data passed to WebActivity from this screen; no locale
            // goes with it.
            case R.id.tnebCard:

                if(prefs.getString("localekey", "en_US").equals("ta")) {

                    if(NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {
                        Intent intent1 = new Intent(AadhaarServicesActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttps://resident.uidai.gov.in/aadhaar-update-history");
                        startActivity(intent1);
                        showInterstitialAd();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    if(NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {

                        Intent intent1 = new Intent(AadhaarServicesActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttps://resident.uidai.gov.in/aadhaar-update-history");
                        startActivity(intent1);
                        showInterstitialAd();

                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            // The same pattern as the first card, with the status-check page.
            case R.id.tnstcCard:

                if(prefs.getString("localekey", "en_US").equals("ta")) {

                    if(NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {
                        Intent intent1 = new Intent(AadhaarServicesActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttps://resident.uidai.gov.in/check-aadhaar-status");
                        startActivity(intent1);
                        showInterstitialAd();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    if(NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {

                        Intent intent1 = new Intent(AadhaarServicesActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttps://resident.uidai.gov.in/check-aadhaar-status");
                        startActivity(intent1);
                        showInterstitialAd();

                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            // The same pattern again, with the bank-mapper page.
            case R.id.cableTvCard:

                if(prefs.getString("localekey", "en_US").equals("ta")) {

                    if(NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {
                        Intent intent1 = new Intent(AadhaarServicesActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttps://resident.uidai.gov.in/bank-mapper");
                        startActivity(intent1);
                        showInterstitialAd();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    if(NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {

                        Intent intent1 = new Intent(AadhaarServicesActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttps://resident.uidai.gov.in/bank-mapper");
                        startActivity(intent1);
                        showInterstitialAd();

                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            // The fourth card follows the same pattern, but its url points to a separate host from
            // the other three.
            case R.id.billPaymentCard:

                if(prefs.getString("localekey", "en_US").equals("ta")) {

                    if(NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {
                        Intent intent1 = new Intent(AadhaarServicesActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttps://eaadhaar.uidai.gov.in/#/");
                        startActivity(intent1);
                        showInterstitialAd();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    if(NetworkUtil.isNetworkAvailable(AadhaarServicesActivity.this)) {

                        Intent intent1 = new Intent(AadhaarServicesActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttps://eaadhaar.uidai.gov.in/#/");
                        startActivity(intent1);
                        showInterstitialAd();

                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

        }
    }

    /**
     * Both ad objects are destroyed before super.onDestroy, including a banner that was never
     * attached because the network was down.
     */
    @Override
    protected void onDestroy() {

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if(bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Resume and pause only call super; no ad, permission or locale state is refreshed here.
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
     * Default back handling finishes this activity, and the toolbar navigation icon also routes
     * here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
