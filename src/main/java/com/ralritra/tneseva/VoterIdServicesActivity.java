/*
 * Shows a menu of five voter service cards, and each card opens a web page inside WebActivity,
 * with banner and interstitial ads around them. onCreate takes an optional "locale" extra and
 * saves it to the "localePref" preferences under "localekey". It then relabels the cards through
 * applyLocale, requests external storage access and registers this activity as every card's click
 * listener. onClick reads the stored locale back, checks the network and starts WebActivity with
 * the chosen address, then tries to show the interstitial. The interstitial is loaded only when a
 * network is present at creation and is reloaded after each dismissal. onDestroy releases both
 * ads.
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

public class VoterIdServicesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Card label views; they are looked up under the shared layout ids cardRegisterText,
     * cardNotificationText, cardTrackingText, cardSearchText and cardVoterServicesText, and
     * applyLocale overwrites them only for "ta".
     */
    private TextView voterTitleText, statusText, correctionText, cardSearchText, otherServicesText;
    /**
     * The five clickable cards; onClick tells them apart by view id, not by these fields.
     */
    private CardView form6Card, trackingCard, form8Card, searchCard, voterServicesCard;
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Starts as "en_US" and is replaced by the launching intent's "locale" extra when one is
     * present; only "ta" changes the displayed text.
     */
    private String locale = "en_US";
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    /**
     * Request code sent with the storage permission request and compared again when the result
     * arrives.
     */
    public static int permissionRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_id_services);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can be null, so the back arrow and the hidden title are set up only
        // when the toolbar was installed.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The navigation icon routes to onBackPressed, so it closes the screen just like the
        // hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras();

        // A missing "locale" key inside existing extras keeps the current value, because getString
        // returns its default in that case.
        if (extras != null) {
            locale = extras.getString("locale", locale);
        }

        // Both ads are built whether or not a network exists, so showInterstitialAd and onDestroy
        // never see null fields after this point.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Loading, and attaching the banner to adLayout, happen only when online at creation; if
        // offline, no ad appears for the life of this screen, because nothing retries the load
        // later.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadInterstitialAd();
            RelativeLayout adLayout = findViewById(R.id.adLayout);
            adLayout.addView(bannerAd);
            bannerAd.loadAd();
        }

        // To check permission
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Only this branch shows the toast before asking; both branches send the same
                // two-permission request.
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }
        }

        // These views must be found before applyLocale writes into them, or it would fail on null
        // references.
        voterTitleText = findViewById(R.id.cardRegisterText);
        statusText = findViewById(R.id.cardNotificationText);
        correctionText = findViewById(R.id.cardTrackingText);
        cardSearchText = findViewById(R.id.cardSearchText);
        otherServicesText = findViewById(R.id.cardVoterServicesText);

        // The locale is saved before any click can happen, so onClick always finds the value that
        // came from the intent or the "en_US" default.
        SharedPreferences localePrefs = getSharedPreferences("localePref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = localePrefs.edit();

        prefEditor.putString("localekey", locale);
        prefEditor.apply();

        // Applied once at creation; a later change to the stored preference does not relabel an
        // open screen.
        applyLocale(locale);

        // Each card becomes clickable through this activity's onClick, which switches on the same
        // ids used here.
        form6Card = findViewById(R.id.cardRegister);
        form6Card.setOnClickListener(this);
        trackingCard = findViewById(R.id.cardNotification);
        trackingCard.setOnClickListener(this);
        form8Card = findViewById(R.id.cardTracking);
        form8Card.setOnClickListener(this);
        searchCard = findViewById(R.id.cardSearch);
        searchCard.setOnClickListener(this);
        voterServicesCard = findViewById(R.id.cardVoterServices);
        voterServicesCard.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is matched by request code; a different code is passed to the superclass only
        // and otherwise ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            // Only grantResults[0], the READ_EXTERNAL_STORAGE answer, decides the outcome; an
            // empty array, which comes from a cancelled request, leads to the toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void applyLocale(String locale) {
        // Only the exact string "ta" swaps in the Tamil title and all five card labels; any other
        // locale keeps the layout text.
        if (locale.equals("ta")) {
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            voterTitleText.setText(" வாக்காளர் புதிய பதிவு");
            statusText.setText("பதிவு நிலை அறிய");
            correctionText.setText("அட்டை திருத்தம்");
            cardSearchText.setText("அட்டை தேடல்");
            otherServicesText.setText("மற்ற சேவைகள்");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true shows the inflated menu, which holds the offline files item handled
        // below.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Returning true keeps the menu visible without changing its items before each showing.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the offline files screen and then shows an interstitial if one is already loaded.
        if (item.getItemId() == R.id.action_offline_files) {
            startActivity(new Intent(VoterIdServicesActivity.this, FilesActivity.class));
            showInterstitialAd();
            return true;
        }

        return true;
    }


    /**
     * Sets a listener that only reacts to dismissal, reloading the ad so a later launch can show
     * it, and then starts the first load; it is called from onCreate only when online.
     */
    void loadInterstitialAd() {
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Without this reload, only the first card tap could show an interstitial, since a
                // shown ad is not reused.
                VoterIdServicesActivity.this.interstitialAd.loadAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Does nothing when offline or when no ad has finished loading, so a card tap never waits for
     * an ad.
     */
    void showInterstitialAd() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The locale comes from preferences that onCreate wrote; the "en_US" default applies only
        // if no value was stored.
        SharedPreferences localePrefs = getSharedPreferences("localePref", Context.MODE_PRIVATE);

        switch (v.getId()) {

            // Each case follows the same steps: check the network at tap time, start WebActivity
            // with the page in the "url" extra, then try the interstitial; when offline, it only
            // shows a short toast.
            case R.id.cardRegister:

                if (localePrefs.getString("localekey", "en_US").equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://www.nvsp.in/Forms/Forms/form6?lang=en-GB");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://www.nvsp.in/Forms/Forms/form6?lang=en-GB");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            // The card with id cardNotification opens a tracking page.
            case R.id.cardNotification:
                if (localePrefs.getString("localekey", "en_US").equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://52.172.32.226/tnceo/Tracking.aspx");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://52.172.32.226/tnceo/Tracking.aspx");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The card with id cardTracking opens the form8 page.
            case R.id.cardTracking:
                if (localePrefs.getString("localekey", "en_US").equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://www.nvsp.in/Forms/Forms/form8?lang=en-GB");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://www.nvsp.in/Forms/Forms/form8?lang=en-GB");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The search card opens a search-by-name page.
            case R.id.cardSearch:
                if (localePrefs.getString("localekey", "en_US").equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://electoralservicessearch.azurewebsites.net/searchbyname.aspx");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://electoralservicessearch.azurewebsites.net/searchbyname.aspx");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            // The voter services card opens an election services page.
            case R.id.cardVoterServices:
                if (localePrefs.getString("localekey", "en_US").equals("ta")) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://www.elections.tn.gov.in/VoterServices.aspx");
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://www.elections.tn.gov.in/VoterServices.aspx");
                        startActivity(intent);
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
        // Both ads are destroyed before super.onDestroy; the null checks guard against an onCreate
        // that stopped before assigning them.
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
