/*
 * Offers two cards: the first opens a web page inside WebActivity, and the second opens
 * BirthCertificateServicesActivity, passing on the stored locale as either "ta" or "en_US".
 * onCreate takes the "locale" extra, saves it under "localekey" in the "localePref" preferences,
 * retitles the screen for "ta" and requests the storage permissions. It also builds a banner ad
 * and an interstitial ad, which load only when the device is online at creation. The options menu
 * opens FilesActivity, and each navigation is followed by an attempt to show the interstitial.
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
 * The activity handles clicks for both cards itself, and onClick branches on the view id.
 */
public class CertificateServicesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Must match the code checked in onRequestPermissionsResult, which is 1 here and in the other
     * activities of this document.
     */
    public static int permissionRequestCode = 1;
    private CardView registrationCard,birthCertificateCard;
    private TextView marriageLabel,birthLabel;
    private StartAppAd startAppAd=new StartAppAd(this);
    /**
     * Replaced only when the intent carries a "locale" extra; any value other than "ta" leaves the
     * screen texts unchanged.
     */
    private String currentLocale="en_US";
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_services);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Guarded because the action bar may be null; the title is hidden and the navigation icon
        // is shown.
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The navigation icon triggers the same path as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle extras=getIntent().getExtras();

        // The bundle is null when no extras were passed; a missing key keeps "en_US".
        if(extras!=null){
            currentLocale=extras.getString("locale", currentLocale);
        }


        // Both ads exist even when offline, so onDestroy can always destroy them; only loading and
        // attaching the banner are tied to the network check.
        interstitialAd = new InterstitialAd(this,"613173319104002_613173412437326");
        bannerAd=new AdView(this,"613173319104002_613173585770642",AdSize.BANNER_HEIGHT_50);
        // This is the only place a load starts. Offline at creation means no interstitial is ever
        // loaded by this instance, so showInterstitialAd never finds one ready.
        if(NetworkUtil.isNetworkAvailable(this)){
            loadInterstitialAd();
            RelativeLayout adContainer= findViewById(R.id.bannerContainer);
            adContainer.addView(bannerAd);
            bannerAd.loadAd();
        }

        // The request happens only when neither permission is granted; a partial grant skips it.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request; when a rationale should be shown for both permissions, a toast comes first.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(CertificateServicesActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(CertificateServicesActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(CertificateServicesActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);

                // The callback method gets the result of the request.
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(CertificateServicesActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }
        }

        // These lookups must come before applyLocale, which sets their text.
        marriageLabel=findViewById(R.id.firstLabel);
        birthLabel=findViewById(R.id.secondLabel);

        // Saving the locale here is what lets onClick forward it: a stored "ta" becomes the extra
        // passed to the birth certificate screen, which writes it back under the same key.
        SharedPreferences prefs=getSharedPreferences("localePref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString("localekey",currentLocale);
        editor.apply();
        applyLocale(currentLocale);

        registrationCard=findViewById(R.id.firstCard);
        registrationCard.setOnClickListener(this);
        birthCertificateCard=findViewById(R.id.secondCard);
        birthCertificateCard.setOnClickListener(this);
    }
    /**
     * Only grantResults[0], the read permission, decides the toast; the write result is not looked
     * at.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If request is cancelled, the result arrays are empty.
        if (requestCode == permissionRequestCode
                && (grantResults.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(getApplicationContext(),"Please allow the permission", Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * For "ta", the title and both labels get fixed strings; for any other code, the layout texts
     * stay as inflated. getSupportActionBar is used unguarded, so this must follow
     * setSupportActionBar.
     */
    private void applyLocale(String currentLocale){
        switch (currentLocale){
            case "ta":
                getSupportActionBar().setTitle("\u0b9f\u0bbf\u0b8e\u0ba9\u0bcd \u0b88 \u0b9a\u0bc7\u0bb5\u0bbe");
                marriageLabel.setText("\u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0ba3 \u0b9a\u0bbe\u0ba9\u0bcd\u0bb1\u0bbf\u0ba4\u0bb4\u0bcd");
                birthLabel.setText("\u0baa\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1 \u0b9a\u0bbe\u0ba9\u0bcd\u0bb1\u0bbf\u0ba4\u0bb4\u0bcd");
                break;
            default:
                break;
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Returning true shows the inflated menu.
        return true;
    }



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true leaves the menu displayed as it is.
        return true;
    }


    /**
     * view_pdfs is the only item acted on, and true is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.view_pdfs:
                startActivity(new Intent(CertificateServicesActivity.this, FilesActivity.class));
                // The ad attempt follows the start of FilesActivity and shows only if an ad is
                // already loaded.
                showInterstitialAd();
                break;
        }
        return true;
    }

    /**
     * Installs the listener before the first load so that the dismissal callback is in place. It
     * is reached only from onCreate when online.
     */
    void loadInterstitialAd(){
        // Apart from the dismissal reload, all callbacks do nothing, so a load error simply leaves
        // no ad until another load is started.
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
                // Load the next ad once this one is done
                interstitialAd.loadAd();

            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Shows an ad only if the device is online and an ad has finished loading; otherwise it does
     * nothing, which makes it harmless to call after every navigation.
     */
    void showInterstitialAd(){
        if(NetworkUtil.isNetworkAvailable(CertificateServicesActivity.this)){
            if(this.interstitialAd!=null){
                if(this.interstitialAd.isAdLoaded()) {
                    this.interstitialAd.show();
                }
            }
        }
    }
    /**
     * The locale is read back from preferences, defaulting to "en_US". For the first card, both
     * locale branches start WebActivity with the same "url" extra, and the network must be up for
     * either branch.
     */
    @Override
    public void onClick(View v) {
        SharedPreferences prefs=getSharedPreferences("localePref",Context.MODE_PRIVATE);
        int viewId=v.getId();
        switch (viewId){
            case R.id.firstCard:
                String locale=prefs.getString("localekey","en_US");
                if(locale.equals("ta")){
                    if(NetworkUtil.isNetworkAvailable(this)){
                        Intent intent=new Intent(CertificateServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttp://www.tnreginet.net/english/smar.asp");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    if(NetworkUtil.isNetworkAvailable(this)){
                        Intent intent=new Intent(CertificateServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttp://www.tnreginet.net/english/smar.asp");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                    break;

            // Although this card opens a screen inside the app, it still requires the network and
            // shows the same toast when offline. For example, a stored "ta" sends "ta", while a
            // stored "en_US", a missing key or any other value sends "en_US".
            case R.id.secondCard:
                locale=prefs.getString("localekey","en_US");
                if(locale.equals("ta")){
                    if(NetworkUtil.isNetworkAvailable(this)){
                        Intent intent=new Intent(CertificateServicesActivity.this,BirthCertificateServicesActivity.class);
                        intent.putExtra("locale","ta");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(CertificateServicesActivity.this, BirthCertificateServicesActivity.class);
                        intent.putExtra("locale", "en_US");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Other views produce no action.
            default:
                break;

        }
    }

    /**
     * The interstitial and the banner are destroyed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        if(bannerAd!=null){
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume(){
        // Only defers to the superclass.
        super.onResume();

    }

    @Override
    public void onPause(){
        // Only defers to the superclass; the ads are left as they are.
        super.onPause();

    }

    /**
     * Also reached from the toolbar's navigation icon, so a change here alters both ways back.
     */
    @Override
    public void onBackPressed(){

        super.onBackPressed();
    }

}
