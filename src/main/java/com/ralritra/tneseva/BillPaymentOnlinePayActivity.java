/*
 * Shows three payment cards. The TNEB card opens TNEBOnlinePayActivity and passes the current
 * locale on, while the other two open fixed pages in WebActivity. onCreate takes the locale from
 * the launching intent and stores it in the same "localePref"/"localekey" preference that
 * AadhaarServicesActivity writes. It then relabels three views when the locale is "ta" and makes
 * this activity the listener for the cards. Ads load only if the network is up at creation. Each
 * launch, from a card or from the offline-files menu item, is followed by an attempt to show the
 * interstitial. Storage permissions are requested when neither one is held.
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

public class BillPaymentOnlinePayActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled in onCreate, and given new text by applyLocale only when the locale is "ta".
     */
    private TextView tnebLabel, tnstcLabel, cableTvLabel;
    /**
     * Stays "en_US" unless the launching intent carries a "locale" extra.
     */
    private String localeCode = "en_US";
    /**
     * onClick tells these cards apart by view id.
     */
    private CardView tnebCard, tnstcCard, cableTvCard;
    /**
     * Created in every onCreate but loaded only when the network is up at that moment. onDestroy
     * releases them either way.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Matched in onRequestPermissionsResult. It has the same value as in AadhaarServicesActivity.
     */
    public static int storagePermissionRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the lookups below so that findViewById can find the views.
        setContentView(R.layout.activity_bill_payment_online_pay);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // After this, getSupportActionBar returns the toolbar, which applyLocale relies on for the
        // title.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Makes the toolbar's navigation icon act as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Null when the intent has no extras. In that case, or when the key is absent, localeCode
        // keeps its default.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            localeCode = bundle.getString("locale", localeCode);
        }

        interstitialAd = new InterstitialAd(this, "613173319104002_613173412437326");
        bannerAd = new AdView(this, "613173319104002_613173585770642", AdSize.BANNER_HEIGHT_50);

        // The one network check for ads. When offline, the banner is never attached and neither ad
        // is loaded for the rest of this activity's life.
        if (NetworkUtil.isNetworkAvailable(BillPaymentOnlinePayActivity.this)) {
            loadInterstitialAd();
            RelativeLayout bottomView = findViewById(R.id.adLay);
            bottomView.addView(bannerAd);
            bannerAd.loadAd();
        }

        // Requests only when both read and write are ungranted. If one is already held, nothing is
        // asked.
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

                // The result comes back later through onRequestPermissionsResult with
                // storagePermissionRequestCode; onCreate does not wait for it.
                ActivityCompat.requestPermissions(BillPaymentOnlinePayActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        storagePermissionRequestCode);
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(BillPaymentOnlinePayActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        storagePermissionRequestCode);
            }

        }


        // Looked up before applyLocale writes into them.
        tnebLabel = findViewById(R.id.tneb_label);
        tnstcLabel = findViewById(R.id.tnstc_label);
        cableTvLabel = findViewById(R.id.cable_label);

        // Saving the selected locale code
        SharedPreferences prefs = getSharedPreferences("localePref",
                MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        // Shares its key with AadhaarServicesActivity, so onClick reads the locale of whichever of
        // the two screens was created last. apply makes the value visible in memory at once.
        ed.putString("localekey", localeCode);
        ed.apply();

        applyLocale(localeCode);

        tnebCard = findViewById(R.id.tnebCard);
        tnebCard.setOnClickListener(this);
        tnstcCard = findViewById(R.id.tnstcCard);
        tnstcCard.setOnClickListener(this);
        cableTvCard = findViewById(R.id.cableTvCard);
        cableTvCard.setOnClickListener(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes are handled only by super.
        if (requestCode == storagePermissionRequestCode) {

            // Checks only the first result, the read permission. An empty array counts as a denial
            // and shows the toast, and a grant does nothing further.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * For "ta" it sets a Tamil title and Tamil text on all three labels. Any other code leaves the
     * layout's strings.
     */
    private void applyLocale(String localeCode) {
        if (localeCode.equals("ta")) {
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            tnebLabel.setText("TNEB ஆன்லைன் கட்டணம்");
            tnstcLabel.setText("TNSTC டிக்கெட் முன்பதிவு");
            cableTvLabel.setText("CableTV (TACTV) பில் செலுத்துதல்");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true shows the menu.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returns true and changes nothing, so the menu stays as it was inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens FilesActivity without a network check, then tries the interstitial. Every item
        // returns true, so none reaches super.
        if(item.getItemId() == R.id.action_offline_files){
            startActivity(new Intent(this, FilesActivity.class));
            showInterstitialAd();
        }

        return true;
    }

    void loadInterstitialAd() {
        // Only onInterstitialDismissed acts, calling loadAd again on this same interstitial.
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loading a fresh ad after dismissal lets the next launch from this screen show
                // one again.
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
        // Loading is asynchronous, and showInterstitialAd shows nothing until isAdLoaded turns
        // true.
        interstitialAd.loadAd();
    }

    /**
     * Called right after each startActivity in onClick and onOptionsItemSelected.
     */
    void showInterstitialAd() {
        // Needs network at the moment of the call and a true result from isAdLoaded. Otherwise no
        // interstitial appears.
        if (NetworkUtil.isNetworkAvailable(BillPaymentOnlinePayActivity.this)) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The locale is read from preferences on every click, so it can differ from localeCode if
        // another screen wrote the key later.
        SharedPreferences prefs = getSharedPreferences("localePref",
                MODE_PRIVATE);

        switch (v.getId()) {
            // This card forwards the locale as a "locale" extra: "ta" for Tamil, otherwise
            // "en_US", so a stored value other than "ta" still reaches TNEBOnlinePayActivity as
            // "en_US". Without network, a short toast appears instead.
            case R.id.tnebCard:

                if(prefs.getString("localekey", "en_US").equals("ta")) {

                    if(NetworkUtil.isNetworkAvailable(BillPaymentOnlinePayActivity.this)) {
                        Intent intent1 = new Intent(BillPaymentOnlinePayActivity.this, TNEBOnlinePayActivity.class);
                        intent1.putExtra("locale", "ta");
                        startActivity(intent1);
                        showInterstitialAd();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    if(NetworkUtil.isNetworkAvailable(BillPaymentOnlinePayActivity.this)) {

                        Intent intent1 = new Intent(BillPaymentOnlinePayActivity.this, TNEBOnlinePayActivity.class);
                        intent1.putExtra("locale", "en_US");
                        startActivity(intent1);
                        showInterstitialAd();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            // Opens WebActivity with a fixed "url" extra. Both locale branches send the same url
            // and nothing else.
            case R.id.tnstcCard:

                if(prefs.getString("localekey", "en_US").equals("ta")) {

                    if(NetworkUtil.isNetworkAvailable(BillPaymentOnlinePayActivity.this)) {
                        Intent intent1 = new Intent(BillPaymentOnlinePayActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttp://www.tnstc.in/TNSTCOnline/");
                        startActivity(intent1);
                        showInterstitialAd();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    if(NetworkUtil.isNetworkAvailable(BillPaymentOnlinePayActivity.this)) {

                        Intent intent1 = new Intent(BillPaymentOnlinePayActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttp://www.tnstc.in/TNSTCOnline/");
                        startActivity(intent1);
                        showInterstitialAd();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            // Follows the same pattern as the bus card, with the cable TV payment page and no
            // locale extra.
            case R.id.cableTvCard:

                if(prefs.getString("localekey", "en_US").equals("ta")) {

                    if(NetworkUtil.isNetworkAvailable(BillPaymentOnlinePayActivity.this)) {
                        Intent intent1 = new Intent(BillPaymentOnlinePayActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttp://www.tactv.in/pg/");
                        startActivity(intent1);
                        showInterstitialAd();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    if(NetworkUtil.isNetworkAvailable(BillPaymentOnlinePayActivity.this)) {

                        Intent intent1 = new Intent(BillPaymentOnlinePayActivity.this, WebActivity.class);
                        intent1.putExtra("url", "\nhttp://www.tactv.in/pg/");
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
     * Destroys both ads before super.onDestroy, including a banner that was never attached while
     * offline.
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
     * Resume and pause do nothing beyond super.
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
     * Default back handling finishes this screen, and the toolbar navigation icon also ends up
     * here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
