/*
 * Builds a WebView in code, enables JavaScript, keeps navigation inside the view, and loads
 * whatever string arrives under the "url" extra.
 */
package com.ralritra.tneseva;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra in a WebView. The address is loaded as the screens give it,
 * with its leading newline.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout file is used: the WebView itself becomes the content view, which is why the
        // tests find it as the first child of android.R.id.content.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this screen rather than in a browser app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The string is passed through untouched, so the tests can compare the last loaded address
        // with the extra character for character.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
