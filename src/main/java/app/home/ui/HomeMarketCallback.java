/*
 * On dialog confirmation, opens the store listing for the package id held in ItemAppSetting, first
 * through a market: link and, if no app handles that, through the web store page; cancel does
 * nothing.
 */
package app.home.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.ads.DialogCallback;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.data.server.ItemAppSetting;

public
class HomeMarketCallback implements DialogCallback {
    public HomeMarketCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public void onConfirm() {
        try {
            fragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ItemAppSetting.getInstance().getAndroidMarket())));
        } catch (ActivityNotFoundException anfe) {
            fragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ItemAppSetting.getInstance().getAndroidMarket())));
        }
    }

    @Override
    public void onCancel() {

    }
}
