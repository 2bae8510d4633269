/*
 * A binder for SpeedTestActivity fills the upload and download text views and attaches a
 * ShowTestClickListener to the back image. It keeps no reference for unbind to clear.
 */
package com.fast.vpn.activity.speedtest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.speedtest.ShowTestClickListener;

import fast.vpn.top.R;

public class SpeedTestActivity_ViewBinding implements Unbinder {
    @UiThread
    public SpeedTestActivity_ViewBinding(SpeedTestActivity target, View source) {

        // findRequiredViewAsType fails if the layout has no view with this id or the view is not a
        // TextView.
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
        Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'").setOnClickListener(new ShowTestClickListener(this, target));
    }

    @Override

    @CallSuper
    public void unbind() {
    }
}
