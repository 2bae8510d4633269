package com.fast.vpn.activity.ipinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.IpLocalModel;
import com.google.gson.Gson;
import com.stealthcopter.networktools.Ping;

import app.ipinfo.ui.IpInfoStatusListener;
import app.ipinfo.ui.IpInfoViewCallback;
import app.ipinfo.ui.IpPingListener;
import app.server.ServerPresenter;
import app.ui.UpdateCheckActivity;
import common.util.AppUtil;

import fast.vpn.top.R;

/**
 * Looks the device's IP up and shows where it is, with a banner below.
 */
public class IpInfoActivity extends UpdateCheckActivity {
    public TextView tvIp;
    public TextView tvCountryName;
    public TextView tvCountryCode;
    public TextView tvRegione;
    public TextView tvTimezone;
    public TextView tvZip;
    public TextView tvLongitude;
    public TextView tvLatitude;
    public ProgressBar progressLoading;
    public LinearLayout adView;

    public static void start(Activity activity, IpLocalModel item) {
        activity.startActivity(new Intent(activity, IpInfoActivity.class).putExtra("item", new Gson().toJson(item)));
    }

    /**
     * Opens the screen once the interstitial shown before it has closed.
     */
    public static void handleAdClosed(Activity activity, IpLocalModel item) {
        start(activity, item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_info);
        ButterKnife.bind(this);
        // the stored lookup shows until the new one answers
        IpInfoViewCallback view = new IpInfoViewCallback(this);
        view.showIpLocal(new Gson().fromJson(getIntent().getStringExtra("item"), IpLocalModel.class));
        new ServerPresenter(view).loadIpLocal();
        AppUtil.showBannerAd(this, ItemAppSetting.getInstance().getMapBannerAds("IpInfoActivity", 1), adView, new IpInfoStatusListener(this));
        Ping.onAddress(ItemAppSetting.getInstance().getPingAddress()).doPing(new IpPingListener(this));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }
}
