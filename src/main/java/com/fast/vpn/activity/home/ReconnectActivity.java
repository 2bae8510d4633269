/*
 * Shows the reconnect screen and, when created, clears this app's notifications: cancelAll removes
 * all of them, then the reconnect notification is also cancelled by its id.
 */
package com.fast.vpn.activity.home;

import android.app.NotificationManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fast.vpn.util.NotificationReconnect;

import app.ui.UpdateCheckActivity;

import fast.vpn.top.R;

public class ReconnectActivity extends UpdateCheckActivity
{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconnect);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancelAll();
        manager.cancel(NotificationReconnect.NOTIFICATION_ID);
    }
}
