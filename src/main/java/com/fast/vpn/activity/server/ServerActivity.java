/*
 * Each time the server-list screen is created, it shows a dialog saying the service is unavailable
 * and passes a ServerNoopCallback for the dialog's result. The back image is its only click
 * action.
 */
package com.fast.vpn.activity.server;

import common.util.AppUtil;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.server.ServerNoopCallback;
import app.ui.UpdateCheckActivity;

import fast.vpn.top.R;

public class ServerActivity extends UpdateCheckActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_server);
        ButterKnife.bind(this);
        // activity is inherited and not declared here. The dialog appears on every onCreate,
        // including a recreation after rotation.
        AppUtil.showDialog(activity, "VPN service is unavailable", "VPN service not supported by this app, please use Orchard Tunnel for best experience", new ServerNoopCallback(this));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }
}
