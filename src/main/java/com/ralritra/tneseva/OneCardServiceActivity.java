/*
 * Base for screens that show a single card. A subclass passes a string resource id, a Tamil text
 * and a page address to the constructor. onCreate reads the locale from the intent, stores it, and
 * picks the label to show from it. A tap on the card then opens WebActivity with the address, but
 * only while the network is up.
 */
package com.ralritra.tneseva;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.NetworkUtil;

/**
 * A service screen of one card, which opens its page in WebActivity. The "locale" extra is saved
 * under "localekey", and "ta" shows the title and the label in Tamil.
 */
abstract class OneCardServiceActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * A string resource id rather than text, so the English label follows the app's resources.
     */
    private final int label;
    private final String tamilLabel;
    /**
     * Passed on exactly as the subclass gives it, leading newline included.
     */
    private final String url;

    OneCardServiceActivity(int label, String tamilLabel, String url) {
        this.label = label;
        this.tamilLabel = tamilLabel;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_card_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A screen started without the extra falls back to English, and still stores that value.
        String locale = getIntent().getStringExtra("locale");
        if (locale == null) {
            locale = "en_US";
        }
        // The stored value is replaced on every creation, so opening a screen with "en_US" after
        // "ta" resets the preference to English.
        getSharedPreferences("localePref", MODE_PRIVATE).edit().putString("localekey", locale).apply();

        TextView labelView = findViewById(R.id.serviceLabel);
        // Only the exact string "ta" selects Tamil; any other value, such as "en_US" or "ta_IN",
        // keeps the English resource and leaves the toolbar title unchanged.
        if (locale.equals("ta")) {
            getSupportActionBar().setTitle("டிஎன் ஈ சேவா");
            labelView.setText(tamilLabel);
        } else {
            // label is an int, so this setText overload looks the text up as a resource.
            labelView.setText(label);
        }
        findViewById(R.id.serviceCard).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Offline, nothing is started and only the toast appears.
        if (NetworkUtil.isNetworkAvailable(this)) {
            startActivity(new Intent(this, WebActivity.class).putExtra("url", url));
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }
}
