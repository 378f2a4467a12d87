/*
 * Shows a screen of four cards, each opening a fixed web page inside WebActivity, with a toolbar
 * menu entry that opens FilesActivity. onCreate takes an optional locale extra, stores it in the
 * localePref preferences under localekey, relabels the screen when it is ta, asks for storage
 * permissions and, only when online, loads a banner and an interstitial ad. onClick reads the
 * locale back from those preferences, checks the network and starts WebActivity with a url extra
 * before trying the interstitial. The interstitial is reloaded after each dismissal, and onDestroy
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

public class PoliceOnlineServicesActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Request code passed to requestPermissions in onCreate and matched in
     * onRequestPermissionsResult; it is a non-final static, so changing it anywhere changes the
     * code both methods use.
     */
    public static int permissionRequestCode = 1;
    /**
     * The field names do not match the layout ids: complaintCard is cvTmorc, firStatusCard is
     * cvBirth, vehicleCard is cvTjfc and cdracCard is cvCdrac, and onClick switches on those ids.
     */
    private CardView complaintCard, firStatusCard, vehicleCard, cdracCard;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * Bound to tvJuv, tvPen, tvSen, tvChildMarr and tvInsur in onCreate; setLocalizedLabels
     * rewrites the first four, and extraLabel keeps its layout text.
     */
    private TextView complaintLabel,statusLabel,vehicleLabel,downloadLabel,extraLabel;
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Starts as en_US and is replaced by the launching intent's locale extra; ta is the only value
     * any code here treats differently.
     */
    private String locale="en_US";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policeonlineservices);

        Toolbar t = findViewById(R.id.toolbar);
        setSupportActionBar(t);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The toolbar's up arrow is routed through onBackPressed, so it behaves the same as the
        // back key.
        t.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // getExtras() returns null when the intent has no extras; then, or when the locale key is
        // missing, the field keeps en_US. Example: launched with locale=ta, the field becomes ta
        // and the Tamil branch of setLocalizedLabels runs.
        Bundle bnd=getIntent().getExtras();
        if(bnd!=null)
        {
            locale=bnd.getString("locale", locale);
        }

        interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
        bannerAd = new AdView(this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // The network is checked once, here: if the device is offline at creation, neither ad is
        // requested for this activity instance, and nothing later calls loadInterstitialAd again.
        if(NetworkUtil.isNetworkAvailable(this))
        {
            loadInterstitialAd();

            RelativeLayout rl=findViewById(R.id.banner_view);
            // The banner view is added to the banner_view container before bannerAd.loadAd() is
            // called on it.
            rl.addView(bannerAd);
            bannerAd.loadAd();
        }

        // The request is made only when both read and write are denied; if either one is already
        // granted, this block is skipped.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // The toast appears only when the rationale flag is true for both permissions; either
            // way the same request for both permissions follows, using permissionRequestCode.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        }

        complaintLabel=findViewById(R.id.tvJuv);
        statusLabel=findViewById(R.id.tvPen);
        vehicleLabel=findViewById(R.id.tvSen);
        downloadLabel=findViewById(R.id.tvChildMarr);
        extraLabel=findViewById(R.id.tvInsur);

        // apply() updates the in-memory preferences at once and writes to disk later, so the read
        // in onClick sees this value; onClick uses this preference, not the locale field.
        SharedPreferences sp = getSharedPreferences("localePref", MODE_PRIVATE);
        SharedPreferences.Editor ed=sp.edit();
        ed.putString("localekey",locale);
        ed.apply();


        // Must run after the labels are bound above, because it writes into those TextViews.
        setLocalizedLabels(locale);

        // Every card uses this activity as its listener, so all four taps end in onClick.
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
     * Only grantResults[0] is checked, which is the read permission since it is first in the
     * requested array; an empty result, as when the request is interrupted, also shows the toast.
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
     * Only the exact string ta changes anything; en_US or any other value leaves the title and
     * labels as the layout set them.
     */
    private void setLocalizedLabels(String s)
    {
        if(s.equals("ta"))
        {
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            complaintLabel.setText("New Complaint");
            statusLabel.setText("Complaint Status");
            vehicleLabel.setText("Vehicle Status");
            downloadLabel.setText("Download Case File");
        }

    }

    /**
     * Inflates documents_list into the toolbar; returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.documents_list, menu);
        return true;
    }

    /**
     * Returns true for every item, handled or not. For documenttemplates, FilesActivity is started
     * first and the interstitial, if loaded, is shown after it.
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
     * Returns true with no changes, so the menu from onCreateOptionsMenu is shown as inflated.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return true;
    }

    /**
     * The anonymous listener is passed in before the first interstitialAd.loadAd() call. Its
     * onInterstitialDismissed callback calls interstitialAd.loadAd() again, so every dismissal
     * leads to one more such call.
     */
    void loadInterstitialAd()
    {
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

            // Load errors are ignored; only a dismissal calls loadAd again, so after a failed load
            // showInterstitialAd has nothing to show for the rest of this activity's life.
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
     * Does nothing when offline or when interstitialAd.isAdLoaded() returns false, so callers need
     * not check either condition.
     */
    void showInterstitialAd()
    {
        // The network is checked again at show time, separately from the check made in onCreate
        // before loading.
        if(NetworkUtil.isNetworkAvailable(this))
        {
            if (interstitialAd != null && interstitialAd.isAdLoaded())
            {
                interstitialAd.show();
            }
        }
    }

    /**
     * Each card runs the same steps: read the saved locale, require a network, start WebActivity
     * with the page in the url extra, then try the interstitial; an offline tap only shows a short
     * toast. In this activity the ta and non-ta branches pass the same URL for every card, so the
     * saved locale does not change the target.
     */
    @Override
    public void onClick(View v)
    {
        // Read on every click; en_US is the default when localekey has never been written to this
        // file.
        SharedPreferences sp = getSharedPreferences("localePref", MODE_PRIVATE);
        switch (v.getId())
        {
            case R.id.cvTmorc:
                if(sp.getString("localekey","en_US").equals("ta"))
                {
                    if (NetworkUtil.isNetworkAvailable(this))
                    {
                        Intent in = new Intent(PoliceOnlineServicesActivity.this, WebActivity.class);
                        in.putExtra("url", "\nhttp://www.tnpolice.gov.in/CCTNSNICSDC/ComplaintRegistrationPage?0");
                        startActivity(in);
                        // Called after startActivity, so the interstitial, when loaded, is shown
                        // as WebActivity opens.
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
                            Intent in = new Intent(PoliceOnlineServicesActivity.this, WebActivity.class);
                            in.putExtra("url", "\nhttp://www.tnpolice.gov.in/CCTNSNICSDC/ComplaintRegistrationPage?0");
                            startActivity(in);
                            showInterstitialAd();
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                        }
                    }

                break;

            case R.id.cvBirth:
                if(sp.getString("localekey","en_US").equals("ta"))
                {
                    if (NetworkUtil.isNetworkAvailable(this))
                    {
                        Intent in = new Intent(PoliceOnlineServicesActivity.this, WebActivity.class);
                        in.putExtra("url", "\nhttp://www.tnpolice.gov.in/CCTNSNICSDC/FIRStatusCheck?1");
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
                            Intent in = new Intent(PoliceOnlineServicesActivity.this, WebActivity.class);
                            in.putExtra("url", "\nhttp://www.tnpolice.gov.in/CCTNSNICSDC/FIRStatusCheck?1");
                            startActivity(in);
                            showInterstitialAd();
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                break;

            case R.id.cvTjfc:
                if(sp.getString("localekey","en_US").equals("ta"))
                {
                    if (NetworkUtil.isNetworkAvailable(this))
                    {
                        Intent in = new Intent(PoliceOnlineServicesActivity.this, WebActivity.class);
                        in.putExtra("url", "\nhttp://www.tnpolice.gov.in/CCTNSNICSDC/CitizenVehicleHome?2");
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
                            Intent in = new Intent(PoliceOnlineServicesActivity.this, WebActivity.class);
                            in.putExtra("url", "\nhttp://www.tnpolice.gov.in/CCTNSNICSDC/CitizenVehicleHome?2");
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
                        Intent in = new Intent(PoliceOnlineServicesActivity.this, WebActivity.class);
                        in.putExtra("url", "\nhttp://www.tnpolice.gov.in/CCTNSNICSDC/CitizenDRACDHome?5");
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
                            Intent in = new Intent(PoliceOnlineServicesActivity.this, WebActivity.class);
                            in.putExtra("url", "\nhttp://www.tnpolice.gov.in/CCTNSNICSDC/CitizenDRACDHome?5");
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
     * Both ads are created in onCreate even when offline, so both are destroyed here whether or
     * not they were loaded, before the superclass call.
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
     * Only delegates to the superclass; onPause and onBackPressed below do the same.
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
