/*
 * Click listener that opens the store page for the package id held in the shared app settings.
 */
package app.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.data.server.ItemAppSetting;

public class MarketLaunchListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public MarketLaunchListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            this.activity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ItemAppSetting.getInstance().getAndroidMarket())));
        } catch (ActivityNotFoundException e) {
            this.activity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ItemAppSetting.getInstance().getAndroidMarket())));
        }
    }
}
