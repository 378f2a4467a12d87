/*
 * Shows three cards that each open a web page inside WebActivity, and a menu entry that opens
 * FilesActivity, with a banner ad and an interstitial ad around them. onCreate takes the "locale"
 * extra, saves it in the "localePref" preferences under "localekey", retitles the screen for "ta"
 * and asks for the storage permissions. onClick later reads the locale back from those preferences
 * rather than from the field. Both ads are created on every create but are loaded only if the
 * network is up at that moment, the interstitial reloads itself after each dismissal, and
 * onDestroy releases both.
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
 * The activity is its own click listener for all three cards, and onClick tells them apart by view
 * id.
 */
public class BirthCertificateServicesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passed to requestPermissions and compared again in onRequestPermissionsResult, so a result
     * is recognised only while both places use this same value of 1.
     */
    public static int permissionRequestCode = 1;
    private CardView erodeCard,birthIndexCard,chennaiCard;
    private TextView erodeLabel,tirunelveliLabel,chennaiLabel;
    private StartAppAd startAppAd=new StartAppAd(this);
    /**
     * Stays "en_US" unless the starting intent carries a "locale" extra; applyLocale changes text
     * only for "ta".
     */
    private String currentLocale="en_US";
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_certificate_services);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar may be null, so its setup is guarded; the title text is hidden and the
        // navigation icon is shown.
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's navigation icon behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle extras=getIntent().getExtras();

        // getExtras gives null when the intent has no extras; when the bundle lacks the key,
        // getString returns the current default unchanged.
        if(extras!=null){
            currentLocale=extras.getString("locale", currentLocale);
        }
        // Both ad objects are built whatever the connectivity, so onDestroy always has something
        // to release; only loading and attaching the banner depend on the check below.
        interstitialAd = new InterstitialAd(this,"613173319104002_613173412437326");
        bannerAd=new AdView(this,"613173319104002_613173585770642",AdSize.BANNER_HEIGHT_50);
        // Connectivity is tested once, here. If the device is offline at creation, no interstitial
        // load is ever requested for this instance, so later calls to showInterstitialAd find
        // nothing loaded and show nothing.
        if(NetworkUtil.isNetworkAvailable(this)){
            loadInterstitialAd();
            RelativeLayout adContainer= findViewById(R.id.bannerContainer);
            adContainer.addView(bannerAd);
            bannerAd.loadAd();
        }
        // The request is made only when both permissions are missing; if one is granted and the
        // other is not, the whole block is skipped.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request; when a rationale should be shown for both permissions, a toast comes first.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(BirthCertificateServicesActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(BirthCertificateServicesActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(BirthCertificateServicesActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);

                // The callback method gets the result of the request.
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(BirthCertificateServicesActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }
        }
        // The labels must be looked up before applyLocale runs, because it writes into them.
        erodeLabel=findViewById(R.id.firstLabel);
        tirunelveliLabel=findViewById(R.id.secondLabel);
        chennaiLabel=findViewById(R.id.thirdLabel);
        // The stored value is what onClick reads back. The other activities in this document write
        // the same file and key on create, so the value held is that of whichever activity ran
        // onCreate last.
        SharedPreferences prefs=getSharedPreferences("localePref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString("localekey",currentLocale);
        editor.apply();

        applyLocale(currentLocale);


        // The listeners are attached only after the labels are set, and all three cards share this
        // activity as their listener.
        erodeCard=findViewById(R.id.firstCard);
        erodeCard.setOnClickListener(this);
        birthIndexCard=findViewById(R.id.secondCard);
        birthIndexCard.setOnClickListener(this);
        chennaiCard=findViewById(R.id.thirdCard);
        chennaiCard.setOnClickListener(this);
    }
    /**
     * Only the first entry of grantResults is examined, which matches READ_EXTERNAL_STORAGE as the
     * first permission requested. A denied write permission with a granted read permission
     * therefore brings no toast.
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
     * Only the exact string "ta" changes the UI: it sets a fixed title and three fixed label
     * texts. "en_US" or any other value leaves the layout's own texts in place. The action bar is
     * used here without a null check, so this method must run after setSupportActionBar.
     */
    private void applyLocale(String currentLocale){
        switch (currentLocale){
            case "ta":
                getSupportActionBar().setTitle("\u0b9f\u0bbf\u0b8e\u0ba9\u0bcd \u0b88 \u0b9a\u0bc7\u0bb5\u0bbe");
                erodeLabel.setText("\u0b88\u0bb0\u0bcb\u0b9f\u0bc1");
                tirunelveliLabel.setText("\u0ba4\u0bbf\u0bb0\u0bc1\u0ba8\u0bca\u0bb2\u0bcd\u0bb5\u0bc7\u0bb2\u0bbf");
                chennaiLabel.setText("\u0b9a\u0bc6\u0ba9\u0bcd\u0ba9\u0bc8");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true keeps the menu shown with its items unchanged.
        return true;
    }


    /**
     * Only view_pdfs is acted on, but every selection returns true and so counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.view_pdfs:
                startActivity(new Intent(BirthCertificateServicesActivity.this, FilesActivity.class));
                // The interstitial is attempted after the new activity has been started, and it
                // shows only if one is already loaded.
                showInterstitialAd();
                break;
        }
        return true;
    }


    /**
     * Sets the listener first and then starts the first load. The only call is in onCreate, behind
     * the network check, so this runs at most once per instance.
     */
    void loadInterstitialAd(){
        // Every callback except the dismissal is empty. A failed load is therefore ignored, and no
        // new load starts until a shown ad is dismissed.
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
     * Shows an ad only when the network is up, the ad object exists and loading has finished;
     * otherwise it returns quietly. Because of this, callers can invoke it after every navigation.
     */
    void showInterstitialAd(){
        if(NetworkUtil.isNetworkAvailable(BirthCertificateServicesActivity.this)){
            if(interstitialAd!=null){
                if(interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }
    /**
     * The locale is read from preferences and falls back to "en_US" if the key is absent. For each
     * card, the "ta" branch and the other branch start WebActivity with the same "url" extra.
     * Every branch needs the network and shows a short toast when offline.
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
                        Intent intent=new Intent(BirthCertificateServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttp://erodecorporation.gov.in/s/bc/search");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    if(NetworkUtil.isNetworkAvailable(this)){
                        Intent intent=new Intent(BirthCertificateServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttp://erodecorporation.gov.in/s/bc/search");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Second card: the same checks and flow as the first, with a different page.
            case R.id.secondCard:
                locale=prefs.getString("localekey","en_US");
                if(locale.equals("ta")){
                    if(NetworkUtil.isNetworkAvailable(this)){
                        Intent intent=new Intent(BirthCertificateServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttp://210.212.242.68:8080/birth/birthindex.htm");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(BirthCertificateServicesActivity.this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://210.212.242.68:8080/birth/birthindex.htm");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Third card: the same checks and flow again, with its own page.
            case R.id.thirdCard:
                locale=prefs.getString("localekey","en_US");
                if(locale.equals("ta")){
                    if(NetworkUtil.isNetworkAvailable(this)){
                        Intent intent=new Intent(BirthCertificateServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttp://chennaicorporation.gov.in/online-civic-services/birthCertificate.do?do=ShowBasicSearch");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(BirthCertificateServicesActivity.this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://chennaicorporation.gov.in/online-civic-services/birthCertificate.do?do=ShowBasicSearch");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Clicks from any other view are ignored.
            default:
                break;

        }
    }


    /**
     * Both ads are released before the superclass teardown runs.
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
        // Only delegates to the superclass.
        super.onResume();

    }

    @Override
    public void onPause(){
        // Only delegates to the superclass; the ads are not paused here.
        super.onPause();

    }

    /**
     * The toolbar's navigation listener also routes here, so any change made here affects both
     * back paths.
     */
    @Override
    public void onBackPressed(){

        super.onBackPressed();
    }

}
