/*
 * Lists three court cards, each opening its own web page inside WebActivity, and a menu item that
 * opens FilesActivity, with a banner ad and an interstitial ad. onCreate reads the "locale" extra,
 * stores it under "localekey" in the "localePref" preferences, relabels the screen for "ta" and
 * asks for the storage permissions. When a card is tapped, the locale is read back from the
 * preferences. Ads load only if the device is online at creation, the interstitial reloads after
 * each dismissal, and both ads are destroyed with the activity.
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
 * Serves as the click listener for its three cards and tells them apart by view id in onClick.
 */
public class EcourtServicesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The same value, 1, must be used in requestPermissions and in the comparison in
     * onRequestPermissionsResult.
     */
    public static int permissionRequestCode = 1;
    private CardView districtCourtCard,supremeCourtCard,highCourtCard;
    private TextView districtLabel,supremeCourtLabel,highCourtLabel;
    private StartAppAd startAppAd=new StartAppAd(this);
    /**
     * Defaults to "en_US" and is overwritten only by a "locale" extra.
     */
    private String currentLocale="en_US";
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecourt_services);
        // Extras are read before the toolbar is set up; the bundle itself may be null.
        final Bundle extras=getIntent().getExtras();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar may be null; when present, its title is hidden and the navigation icon is
        // shown.
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Makes the navigation icon act as a back press.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // When the key is absent, getString returns the passed default, so the locale stays
        // "en_US".
        if(extras!=null){
            currentLocale=extras.getString("locale", currentLocale);
        }


        // Both ads are created unconditionally, so the destroy calls in onDestroy always have an
        // object to work on.
        interstitialAd = new InterstitialAd(this, "613173319104002_613173412437326");
        bannerAd=new AdView(this,"613173319104002_613173585770642",AdSize.BANNER_HEIGHT_50);
        // Connectivity is checked only at this point. If the device is offline here, no
        // interstitial load ever starts, and showInterstitialAd will not display anything for the
        // life of this instance.
        if(NetworkUtil.isNetworkAvailable(this)){
            loadInterstitialAd();
            RelativeLayout adContainer= findViewById(R.id.bannerContainer);
            adContainer.addView(bannerAd);
            bannerAd.loadAd();
        }
        // Because of the &&, permissions are requested only when read and write are both missing.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request; when a rationale should be shown for both permissions, a toast comes first.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(EcourtServicesActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(EcourtServicesActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(EcourtServicesActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);

                // The callback method gets the result of the request.
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(EcourtServicesActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }
        }
        // The labels must exist before applyLocale writes to them.
        districtLabel=findViewById(R.id.firstLabel);
        supremeCourtLabel=findViewById(R.id.secondLabel);
        highCourtLabel=findViewById(R.id.thirdLabel);
        // onClick depends on this stored value, and the other activities in this document
        // overwrite the same key on create, so the last one created determines it.
        SharedPreferences prefs=getSharedPreferences("localePref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString("localekey",currentLocale);
        editor.apply();
        applyLocale(currentLocale);

        districtCourtCard=findViewById(R.id.firstCard);
        districtCourtCard.setOnClickListener(this);
        supremeCourtCard=findViewById(R.id.secondCard);
        supremeCourtCard.setOnClickListener(this);
        highCourtCard=findViewById(R.id.thirdCard);
        highCourtCard.setOnClickListener(this);
    }
    /**
     * The toast depends only on grantResults[0], the read permission; the write result is not
     * checked.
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
     * Only "ta" changes anything. The title and the district label get fixed strings, while the
     * two court labels are set to fixed English text in that branch. getSupportActionBar is called
     * without a null check, so this must come after setSupportActionBar.
     */
    private void applyLocale(String currentLocale){
        switch (currentLocale){
            case "ta":
                getSupportActionBar().setTitle("\u0b9f\u0bbf\u0b8e\u0ba9\u0bcd \u0b88 \u0b9a\u0bc7\u0bb5\u0bbe");
                districtLabel.setText("\u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f  \u0ba8\u0bc0\u0ba4\u0bbf\u0bae\u0ba9\u0bcd\u0bb1 \u0b9a\u0bc7\u0bb5\u0bc8");
                supremeCourtLabel.setText("Supreme Court");

                highCourtLabel.setText("High Court");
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
        // Returning true keeps the menu shown unchanged.
        return true;
    }


    /**
     * view_pdfs starts FilesActivity, and every item, including ones that fall to the default,
     * returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.view_pdfs:
                startActivity(new Intent(EcourtServicesActivity.this, FilesActivity.class));
                // The interstitial is tried after FilesActivity is started and appears only if it
                // has already loaded.
                showInterstitialAd();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sets the listener, then starts the first load; it is called only from onCreate when the
     * device is online.
     */
    void loadInterstitialAd(){
        // Every callback except the dismissal is empty, so errors are ignored and the next load
        // waits until a shown ad is dismissed.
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
     * Displays the ad only if the network is up, the object exists and an ad has loaded; otherwise
     * it returns without effect.
     */
    void showInterstitialAd(){
        if(NetworkUtil.isNetworkAvailable(EcourtServicesActivity.this)){
            if(interstitialAd!=null){
                if(interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }
    /**
     * Reads the locale from preferences with an "en_US" default. For each card, the "ta" branch
     * and the other branch pass the same "url" extra to WebActivity, and both need the network;
     * when offline, they show a short toast instead.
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
                        Intent intent=new Intent(EcourtServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttps://districts.ecourts.gov.in/");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    if(NetworkUtil.isNetworkAvailable(this)){
                        Intent intent=new Intent(EcourtServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttps://districts.ecourts.gov.in/");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Second card: the same checks as the first, with its own page.
            case R.id.secondCard:
                locale=prefs.getString("localekey","en_US");
                if(locale.equals("ta")){
                    if(NetworkUtil.isNetworkAvailable(this)){
                        Intent intent=new Intent(EcourtServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttps://www.sci.gov.in");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(EcourtServicesActivity.this, WebActivity.class);
                        intent.putExtra("url", "\nhttps://www.sci.gov.in");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Third card: the same flow again, with a third page.
            case R.id.thirdCard:
                locale=prefs.getString("localekey","en_US");
                if(locale.equals("ta")){
                    if(NetworkUtil.isNetworkAvailable(this)){
                        Intent intent=new Intent(EcourtServicesActivity.this,WebActivity.class);
                        intent.putExtra("url","\nhttp://www.hcmadras.tn.nic.in/");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(EcourtServicesActivity.this, WebActivity.class);
                        intent.putExtra("url", "\nhttp://www.hcmadras.tn.nic.in/");
                        startActivity(intent);
                        showInterstitialAd();
                    }else{
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Any other view id is ignored.
            default:
                break;

        }
    }

    /**
     * The ads are released before the superclass teardown.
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
        // Passes straight through to the superclass.
        super.onResume();


    }

    @Override
    public void onPause(){
        // Passes straight through to the superclass; the ads are not paused.
        super.onPause();

    }

    /**
     * The toolbar's navigation listener calls this too, so both back routes share this method.
     */
    @Override
    public void onBackPressed(){

        super.onBackPressed();
    }

}
