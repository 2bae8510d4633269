/*
 * A binder for ServerActivity wires the back image to a ServerClickListener. It stores no fields,
 * so unbind has nothing to clear.
 */
package com.fast.vpn.activity.server;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.server.ServerClickListener;

import fast.vpn.top.R;

public class ServerActivity_ViewBinding implements Unbinder {
    @UiThread
    public ServerActivity_ViewBinding(ServerActivity target, View source) {

        Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'").setOnClickListener(new ServerClickListener(this, target));
    }

    @Override

    @CallSuper
    public void unbind() {
    }
}
