/*
 * Shows three cards that each open a web page in WebActivity, plus a toolbar item that opens
 * FilesActivity, with com.facebook.ads banner and interstitial ads around them. onCreate reads the
 * "locale" extra, stores it in the "localePref" preferences under "localekey", relabels the views
 * when it is "ta", and asks for the two storage permissions. A card click reads the stored locale
 * back, checks connectivity, starts WebActivity with a "url" extra and then tries to show the
 * interstitial. The interstitial is loaded in onCreate only when online and reloaded after each
 * dismissal, and both ad objects are released in onDestroy.
 */
package com.ralritra.tneseva;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralritra.tneseva.pdf.FilesActivity;

import unnamed.NetworkUtil;

/**
 * Implements OnClickListener so that one onClick method serves every card, and tells the cards
 * apart by view id.
 */
public class TNEBOnlinePayActivity extends AppCompatActivity implements OnClickListener {

    /**
     * Looked up in onCreate before setLocaleText runs, which writes to them only for the "ta"
     * locale.
     */
    private TextView menuLabel,loginLabel,paytmLabel;
    private CardView menuCard,loginCard,paytmCard;

    /**
     * Used when the launching intent has no extras or no "locale" key; only the value "ta" changes
     * the displayed texts.
     */
    private String localeCode = "en_US";

    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * Passed to requestPermissions and compared in onRequestPermissionsResult, so that the
     * callback handles only its own request; the value here is 1.
     */
    public static  int permissionRequestCode = 1;

    private com.startapp.android.publish.adsCommon.StartAppAd startAppAd = new com.startapp.android.publish.adsCommon.StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, which look up views in this layout.
        setContentView(R.layout.tnebpayonline);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so the menu from onCreateOptionsMenu and the title
        // set in setLocaleText are placed on it.
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The toolbar's up arrow behaves the same as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // getExtras() returns null when the intent carries no extras, hence the null check before
        // reading.
        Bundle bundle = getIntent().getExtras();

        if(bundle != null) {
            // Example: an extra "ta" sets localeCode to "ta"; a bundle without the key keeps
            // "en_US".
            localeCode = bundle.getString("locale", localeCode);
        }

        // Both ad objects are built whatever the connectivity, so showInterstitial and onDestroy
        // always find non-null fields; loading happens only in the online branch below.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50);

        // Checking the network and loading the ads
        boolean connected = NetworkUtil.isNetworkAvailable(this);
        // When this activity starts offline, no interstitial load is requested and no banner is
        // added for the rest of its life, even if the network returns later.
        if(connected) {
            loadInterstitial();
            RelativeLayout bannerContainer = findViewById(R.id.banner_container);
            bannerContainer.addView(bannerAd);
            bannerAd.loadAd();
        }


        // Checking the permission
        // checking for permission
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                READ_EXTERNAL_STORAGE);
        int permissionCheckTwo = ContextCompat.checkSelfPermission(getApplicationContext(),
                WRITE_EXTERNAL_STORAGE);
        // checking if the permission needs to ask or not
        if(permissionCheck != PackageManager.PERMISSION_GRANTED && permissionCheckTwo != PackageManager.PERMISSION_GRANTED) {
            // This point is reached only when neither storage permission is granted; if just one
            // is held, nothing is requested. When the system reports a rationale for both, a
            // toast explains why first. Either way both are asked for together.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[] {READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[] {READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }
        }

        // Initializing the textviews
        menuLabel = findViewById(R.id.textView31);
        loginLabel = findViewById(R.id.textView33);
        paytmLabel = findViewById(R.id.textView35);


        // Initializing the shared preference to set the localecode
        SharedPreferences.Editor editor = getSharedPreferences("localePref", Context.MODE_PRIVATE).edit();
        // creating the preference with key and locale
        editor.putString("localekey", localeCode);

        // committing the preference
        editor.apply();

        // Depends on the three labels having been looked up above; calling it earlier would touch
        // null fields.
        setLocaleText(localeCode);

        // card views
        menuCard = findViewById(R.id.cardMenu);
        // All three cards register this activity as their listener; onClick separates them by id.
        menuCard.setOnClickListener(this);

        loginCard = findViewById(R.id.cardLogin);
        loginCard.setOnClickListener(this);

        paytmCard = findViewById(R.id.cardPaytm);
        paytmCard.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] decides the outcome, which is the read permission because it is
        // first in the requested array. An empty array, such as a cancelled request, also leads to
        // the toast.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(getApplicationContext(),
                        "Please allow the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void setLocaleText(String locale) {
        // Any other value, including the default "en_US", leaves the texts from the layout
        // unchanged.
        if(locale.equals("ta")) {
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            menuLabel.setText("மின் கட்டண விபரம் பார்க்க");
            loginLabel.setText("மின் கட்டணம் செலுத்த");
            paytmLabel.setText("PayTM வழி செலுத்த");
        }
    }

    // To add action bar icon..
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu that holds the pdf_reader item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item returns true, so none is passed on to the superclass; only pdf_reader does
        // anything.
        if (id == R.id.pdf_reader) {
            Intent i = new Intent(this, FilesActivity.class);
            startActivity(i);
            // The interstitial is attempted right after the next activity is started, the same
            // order the card clicks use.
            showInterstitial();
        }
        return true;
    }

    /**
     * The listener is set before loadAd() is called, and its onInterstitialDismissed callback calls
     * loadAd() again on the same object.
     */
    void loadInterstitial() {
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
                // Requesting a fresh ad here lets a later showInterstitial call find one ready.
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    void showInterstitial() {
        // Checked again at show time because connectivity may have changed since onCreate. Nothing
        // is shown offline, or when isAdLoaded() returns false.
        boolean connected = NetworkUtil.isNetworkAvailable(this);
        if(connected) {

            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Reads the value stored in onCreate rather than the localeCode field; "en_US" is the
        // fallback if the key was never written.
        SharedPreferences pref = getSharedPreferences("localePref", Context.MODE_PRIVATE);

        String intentUrl="";
        // An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.cardMenu:
                // For this card both locale branches pass the same url.
                if(pref.getString("localekey","en_US").equals("ta")){
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intentUrl = "\nhttp://tneb.tnebnet.org/newlt/menu3.html";
                        // The page is handed to WebActivity through the "url" extra.
                        intent.putExtra("url", intentUrl);
                        startActivity(intent);
                        showInterstitial();
                    }
                    else {
                        // When offline, only a short toast appears and no activity is started.
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }
                else{
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intentUrl = "\nhttp://tneb.tnebnet.org/newlt/menu3.html";
                        intent.putExtra("url", intentUrl);
                        startActivity(intent);
                        showInterstitial();
                    }
                    else {
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.cardLogin:
                // This is the only card whose url depends on the locale: the "ta" branch passes a
                // different address from the other branch.
                if(pref.getString("localekey","en_US").equals("ta")){
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intentUrl = "\nhttps://www.tnebnet.org/awp/login?locale=ta";
                        intent.putExtra("url", intentUrl);
                        startActivity(intent);
                        showInterstitial();
                    }
                    else {
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intentUrl = "\nhttps://www.tnebnet.org/awp/login";
                        intent.putExtra("url", intentUrl);
                        startActivity(intent);
                        showInterstitial();
                    }
                    else {
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.cardPaytm:
                // Both locale branches of this card pass the same url.
                if(pref.getString("localekey","en_US").equals("ta")){
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intentUrl = "\nhttps://paytm.com/electricity-bill-payment/Tamil%20Nadu";
                        intent.putExtra("url",intentUrl);
                        startActivity(intent);
                        showInterstitial();
                    }
                    else {
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    if(NetworkUtil.isNetworkAvailable(this)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intentUrl = "\nhttps://paytm.com/electricity-bill-payment/Tamil%20Nadu";
                        intent.putExtra("url", intentUrl);
                        startActivity(intent);
                        showInterstitial();
                    }
                    else {
                        Toast.makeText(getApplicationContext(),"No Internet Available",Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }

    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Both ad objects are destroyed before super.onDestroy(), whether or not they were set
        // up while online.
        super.onDestroy();
    }

    /**
     * These three overrides only delegate to the superclass; the ads are not paused or resumed
     * with the activity.
     */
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true lets the menu show without any change before it is displayed.
        return true;
    }

}
