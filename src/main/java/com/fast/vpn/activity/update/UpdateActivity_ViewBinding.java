/*
 * A binder for UpdateActivity fills the update, "ask me later" and message text views. The
 * activity attaches the click listeners itself, so none are set here.
 */
package com.fast.vpn.activity.update;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.vpn.top.R;

public class UpdateActivity_ViewBinding implements Unbinder {
	@UiThread
	public UpdateActivity_ViewBinding(UpdateActivity target, View source) {

		// Each lookup throws if the layout lacks the id or if the view is not a TextView.
		target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
		target.tvAskMeLater = Utils.findRequiredViewAsType(source, R.id.tvAskMeLater, "field 'tvAskMeLater'", TextView.class);
		target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
	}

	@Override

	@CallSuper
	public void unbind() {
	}
}
