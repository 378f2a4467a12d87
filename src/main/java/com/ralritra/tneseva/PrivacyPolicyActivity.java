/*
 * Displays a fixed layout and reads nothing from the intent, so every line of text it shows comes
 * from activity_privacy_policy.
 */
package com.ralritra.tneseva;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the app's privacy policy.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
