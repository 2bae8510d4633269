/*
 * A binder for WebActivity fills the title, loading indicator and WebView fields and attaches a
 * WebClickListener to the back image. The field names differ from the ids: loading is bound to
 * progressLoading and webView to webview. There is nothing for unbind to clear.
 */
package com.fast.vpn.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.web.WebClickListener;

import fast.vpn.top.R;

public class WebActivity_ViewBinding implements Unbinder {
	@UiThread
	public WebActivity_ViewBinding(WebActivity target, View source) {

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		// The back image is looked up once as a plain View. castView then checks that it is an
		// ImageView, throwing if it is not, and the listener is attached to that same view.
		View view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
		ImageView imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
		view.setOnClickListener(new WebClickListener(this, target));
		// loading comes from the progressLoading id and must be a ProgressBar.
		target.loading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'loading'", ProgressBar.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
	}

	@Override

	@CallSuper
	public void unbind() {
	}
}
