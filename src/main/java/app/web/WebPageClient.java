/*
 * WebViewClient that hides the activity's loading view each time a page finishes loading, then
 * runs the default handling.
 */
package app.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fast.vpn.activity.web.WebActivity;

public class WebPageClient extends WebViewClient {
    public final WebActivity activity;

    public WebPageClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.activity.loading.setVisibility(View.GONE);
        super.onPageFinished(webView, url);
    }
}
