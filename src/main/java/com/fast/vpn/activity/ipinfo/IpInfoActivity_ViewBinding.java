package com.fast.vpn.activity.ipinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ipinfo.ui.IpInfoClickListener;

import fast.vpn.top.R;

public class IpInfoActivity_ViewBinding implements Unbinder {
    @UiThread
    public IpInfoActivity_ViewBinding(IpInfoActivity target, View source) {
        target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
        target.tvRegione = Utils.findRequiredViewAsType(source, R.id.tvRegione, "field 'tvRegione'", TextView.class);
        target.tvTimezone = Utils.findRequiredViewAsType(source, R.id.tvTimezone, "field 'tvTimezone'", TextView.class);
        target.tvZip = Utils.findRequiredViewAsType(source, R.id.tvZip, "field 'tvZip'", TextView.class);
        target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tvLongitude, "field 'tvLongitude'", TextView.class);
        target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tvLatitude, "field 'tvLatitude'", TextView.class);
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
        Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'").setOnClickListener(new IpInfoClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
