/*
 * Shows four cards that open pages of one web service inside WebActivity, plus a toolbar menu
 * entry for FilesActivity. onCreate reads an optional locale extra, saves it to the localePref
 * preferences under localekey, puts Tamil text on the labels when it is ta, asks for storage
 * permissions and loads a banner and an interstitial ad only when online. Each card tap reads the
 * saved locale back, needs a network, passes the chosen page as the url extra and then shows the
 * interstitial if one is loaded. The interstitial reloads after each dismissal, and onDestroy
 * releases both ads.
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

public class RationcardServicesActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Request code shared by requestPermissions in onCreate and the check in
     * onRequestPermissionsResult; it is a non-final static, so both follow any change to it.
     */
    public static int permissionRequestCode = 1;
    /**
     * These fields hold the cards with ids cvTmorc, cvBirth, cvTjfc and cvCdrac, in that order;
     * onClick tells the cards apart by those ids, not by the field names.
     */
    private CardView complaintCard, firStatusCard, vehicleCard, cdracCard;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * Bound to tvJuv, tvPen, tvSen, tvChildMarr and tvInsur; setLocalizedLabels rewrites the first
     * four and extraLabel keeps its layout text.
     */
    private TextView smartCardLabel,paymentLabel,paymentStatusLabel,applicationLabel,extraLabel;
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Stays en_US unless the launching intent carries a locale extra; ta is the only value that
     * changes labels or URLs here.
     */
    private String locale="en_US";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rationcardservices);

        Toolbar t = findViewById(R.id.toolbar);
        setSupportActionBar(t);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The up arrow calls onBackPressed, so it acts like the back key.
        t.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // With no extras getExtras() returns null and the default stays; with a bundle lacking the
        // key, getString returns the current value. Example: an extra of ta makes the field ta.
        Bundle bnd=getIntent().getExtras();
        if(bnd!=null)
        {
            locale=bnd.getString("locale", locale);
        }

        interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
        bannerAd = new AdView(this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Checked only at creation: an activity started offline never requests either ad, and no
        // later code retries.
        if(NetworkUtil.isNetworkAvailable(this))
        {
            loadInterstitialAd();

            RelativeLayout rl=findViewById(R.id.banner_view);
            // The banner view is attached to banner_view before bannerAd.loadAd() is called on it.
            rl.addView(bannerAd);
            bannerAd.loadAd();
        }


        // Runs only when read and write are both denied; if one is already granted, no request is
        // made.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // The toast shows only when the rationale flag is true for both permissions; both
            // branches then request the same two permissions.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        }

        smartCardLabel=findViewById(R.id.tvJuv);
        paymentLabel=findViewById(R.id.tvPen);
        paymentStatusLabel=findViewById(R.id.tvSen);
        applicationLabel=findViewById(R.id.tvChildMarr);
        extraLabel=findViewById(R.id.tvInsur);

        // The locale is written here and read back in onClick from this file and key; apply()
        // makes it visible to that read at once even though the disk write is deferred.
        SharedPreferences sp = getSharedPreferences("localePref", MODE_PRIVATE);
        SharedPreferences.Editor ed=sp.edit();
        ed.putString("localekey",locale);
        ed.apply();



        // Must follow the label lookups above, since it sets text on those views.
        setLocalizedLabels(locale);

        // All four cards share this activity as their click listener.
        complaintCard = findViewById(R.id.cvTmorc);
        complaintCard.setOnClickListener(this);
        firStatusCard = findViewById(R.id.cvBirth);
        firStatusCard.setOnClickListener(this);
        vehicleCard = findViewById(R.id.cvTjfc);
        vehicleCard.setOnClickListener(this);
        cdracCard = findViewById(R.id.cvCdrac);
        cdracCard.setOnClickListener(this);

    }

    /**
     * Checks just the first result, the read permission, as it leads the requested array; an empty
     * array, as on an interrupted request, also triggers the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode)
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
    }



    /**
     * Acts only on the exact string ta, setting the action-bar title and four Tamil labels; any
     * other locale keeps the layout text.
     */
    private void setLocalizedLabels(String s)
    {
        if(s.equals("ta"))
        {
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            smartCardLabel.setText("Smart Card நுழைவு");
            paymentLabel.setText("புதிய பதிவு");
            paymentStatusLabel.setText("திருத்தம்/பதிவு நிலை அறிய");
            applicationLabel.setText("அட்டை சேவைக்கு");
        }

    }

    /**
     * Inflates documents_list; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.documents_list, menu);
        return true;
    }

    /**
     * Returns true for every item; for documenttemplates, FilesActivity is started and then the
     * interstitial is shown if it has loaded.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if(id == R.id.documenttemplates)
        {
            startActivity(new Intent(this,FilesActivity.class));

            showInterstitialAd();
        }
        return true;
    }

    /**
     * Returns true unchanged, so the inflated menu is shown without edits.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return true;
    }

    void loadInterstitialAd()
    {
        // The anonymous listener is passed in before the first interstitialAd.loadAd() call. Its
        // onInterstitialDismissed callback repeats interstitialAd.loadAd() each time it fires.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {

            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                interstitialAd.loadAd();
            }

            // Errors are dropped; with no retry here, a failed first load leaves
            // showInterstitialAd with nothing to show until a new activity instance loads again.
            @Override
            public void onError(Ad ad, AdError error)
            {

            }

            @Override
            public void onAdLoaded(Ad ad)
            {

            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Does nothing when offline or when interstitialAd.isAdLoaded() returns false.
     */
    void showInterstitialAd()
    {
        // The network is checked again at show time, apart from the load-time check in onCreate.
        if(NetworkUtil.isNetworkAvailable(this))
        {
            if (interstitialAd != null && interstitialAd.isAdLoaded())
            {
                interstitialAd.show();
            }
        }
    }

    /**
     * Every case reads the saved locale, needs a network, starts WebActivity with the page in the
     * url extra and then tries the interstitial; offline, it only shows a short toast.
     */
    @Override
    public void onClick(View v)
    {
        // Read per click, with en_US as the default when localekey is absent.
        SharedPreferences sp = getSharedPreferences("localePref", MODE_PRIVATE);
        switch (v.getId())
        {
            case R.id.cvTmorc:
                // Only this card depends on the locale: ta and other values pass different URLs.
                // For the other three cards, both branches pass the same URL.
                if(sp.getString("localekey","en_US").equals("ta"))
                {
                    if (NetworkUtil.isNetworkAvailable(this))
                    {
                        Intent in = new Intent(RationcardServicesActivity.this, WebActivity.class);
                        in.putExtra("url", "\nhttps://www.tnpds.gov.in/login.xhtml");
                        startActivity(in);
                        showInterstitialAd();
                    } else
                    {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                    {
                        if (NetworkUtil.isNetworkAvailable(this))
                        {
                            Intent in = new Intent(RationcardServicesActivity.this, WebActivity.class);
                            in.putExtra("url", "\nhttps://www.tnpds.gov.in/home.xhtml");
                            startActivity(in);
                            showInterstitialAd();
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                        }
                    }


                break;

            case R.id.cvBirth:

                // Both branches pass the same URL as the ta branch of cvTmorc, so this card
                // matches that one for a ta user.
                if(sp.getString("localekey","en_US").equals("ta"))
                {
                    if (NetworkUtil.isNetworkAvailable(this))
                    {
                        Intent in = new Intent(RationcardServicesActivity.this, WebActivity.class);
                        in.putExtra("url", "\nhttps://www.tnpds.gov.in/login.xhtml");
                        startActivity(in);
                        showInterstitialAd();
                    } else
                    {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                    {
                        if (NetworkUtil.isNetworkAvailable(this))
                        {
                            Intent in = new Intent(RationcardServicesActivity.this, WebActivity.class);
                            in.putExtra("url", "\nhttps://www.tnpds.gov.in/login.xhtml");
                            startActivity(in);
                            showInterstitialAd();
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                break;

            case R.id.cvTjfc:

                // cvTjfc and cvCdrac pass the same URL in both branches, so the two cards open the
                // same page.
                if(sp.getString("localekey","en_US").equals("ta"))
                {
                    if (NetworkUtil.isNetworkAvailable(this))
                    {
                        Intent in = new Intent(RationcardServicesActivity.this, WebActivity.class);
                        in.putExtra("url", "\nhttps://www.tnpds.gov.in/pages/servicerequest/service-req-form-1.xhtml");
                        startActivity(in);
                        showInterstitialAd();
                    } else
                    {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                    {
                        if (NetworkUtil.isNetworkAvailable(this))
                        {
                            Intent in = new Intent(RationcardServicesActivity.this, WebActivity.class);
                            in.putExtra("url", "\nhttps://www.tnpds.gov.in/pages/servicerequest/service-req-form-1.xhtml");
                            startActivity(in);
                            showInterstitialAd();
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                break;

            case R.id.cvCdrac:

                if(sp.getString("localekey","en_US").equals("ta"))
                {
                    if (NetworkUtil.isNetworkAvailable(this))
                    {
                        Intent in = new Intent(RationcardServicesActivity.this, WebActivity.class);
                        in.putExtra("url", "\nhttps://www.tnpds.gov.in/pages/servicerequest/service-req-form-1.xhtml");
                        startActivity(in);
                        showInterstitialAd();
                    } else
                    {
                        Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                    {
                        if (NetworkUtil.isNetworkAvailable(this))
                        {
                            Intent in = new Intent(RationcardServicesActivity.this, WebActivity.class);
                            in.putExtra("url", "\nhttps://www.tnpds.gov.in/pages/servicerequest/service-req-form-1.xhtml");
                            startActivity(in);
                            showInterstitialAd();
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                break;

            // Only the four cards registered in onCreate use this listener, so other ids do
            // nothing.
            default:
                break;
        }
    }

    /**
     * Both ads exist even if the activity started offline, so both are destroyed here before the
     * superclass call.
     */
    @Override
    protected void onDestroy()
    {
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }

        if (bannerAd != null)
        {
            bannerAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Only calls the superclass; onPause and onBackPressed below do the same.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
