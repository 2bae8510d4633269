/*
 * The in-app browser page takes a title and a URL from intent extras. It shows the title, turns on
 * a loading indicator, sets up the WebView with a WebPageClient and loads the URL. launch builds
 * the matching intent.
 */
package com.fast.vpn.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.web.WebPageClient;
import app.ui.UpdateCheckActivity;

import fast.vpn.top.R;

public class WebActivity extends UpdateCheckActivity {
    public TextView tvTitle;
    public ProgressBar loading;

    public WebView webView;

    /**
     * A Context is enough to start it, but from a non-activity context Android may require
     * FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void launch(Context from, String title, String url) {
        Intent i = new Intent(from, WebActivity.class);
        i.putExtra("TITLE", title);
        i.putExtra("URL", url);
        from.startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The indicator is shown before loading starts. Nothing in this class hides it.
        loading.setVisibility(View.VISIBLE);
        tvTitle.setText(getIntent().getStringExtra("TITLE"));
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The client is given this activity, and it handles page events for the WebView.
        webView.setWebViewClient(new WebPageClient(this));
        // If the "URL" extra is absent, getStringExtra returns null.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }


    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }

}
