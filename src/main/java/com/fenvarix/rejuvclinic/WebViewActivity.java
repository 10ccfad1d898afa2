package com.fenvarix.rejuvclinic;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The app's web view screen: the page of the "url" extra under the "title" extra.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
