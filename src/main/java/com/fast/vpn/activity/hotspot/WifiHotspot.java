/*
 * Shows the Wi-Fi hotspot screen; launch starts it from any activity, and onCreate sets the layout
 * before ButterKnife binds this activity's views, since binding needs the inflated layout.
 */
package com.fast.vpn.activity.hotspot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.ui.UpdateCheckActivity;

import fast.vpn.top.R;

public class WifiHotspot extends UpdateCheckActivity {
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, WifiHotspot.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_hotsot);
        ButterKnife.bind(this);
    }
}
