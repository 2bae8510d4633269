/*
 * A binder for SpeedTestResult fills the upload, download and summary text views and attaches a
 * ShowResultClickListener to the back image. unbind clears nothing because the binder stores no
 * target.
 */
package com.fast.vpn.activity.speedtest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.speedtest.ShowResultClickListener;

import fast.vpn.top.R;

public class SpeedTestResult_ViewBinding implements Unbinder {
	@UiThread
	public SpeedTestResult_ViewBinding(SpeedTestResult target, View source) {

		target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
		target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
		target.tvDownloadSummary = Utils.findRequiredViewAsType(source, R.id.tvDownloadSummary, "field 'tvDownloadSummary'", TextView.class);
		// This is the only click wiring. The listener receives both the binding and the target
		// activity.
		Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'").setOnClickListener(new ShowResultClickListener(this, target));
	}

	@Override

	@CallSuper
	public void unbind() {
	}
}
