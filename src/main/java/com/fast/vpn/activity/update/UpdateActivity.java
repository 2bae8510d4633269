/*
 * The update prompt shows a server-provided message and offers an update button and an "ask me
 * later" option. Both buttons are handled by listeners in app.update. When the force-update
 * setting from ItemAppSetting is above 40, the dismiss option is hidden and the back key is
 * ignored.
 */
package com.fast.vpn.activity.update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fast.vpn.data.server.ItemAppSetting;

import app.update.DismissResultListener;
import app.update.MarketLaunchListener;

import fast.vpn.top.R;

public class UpdateActivity extends AppCompatActivity {

	public TextView tvUpdate;
	public TextView tvAskMeLater;
	public TextView tvMsg;

	/**
	 * This keeps a reference to the activity itself, for code that expects an activity field.
	 */
	public Activity activity = this;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		ButterKnife.bind(this);
		// The layout's default message stays unless the setting is non-null and non-empty.
		if (ItemAppSetting.getInstance().getAndroidMsgUpdate() != null && !ItemAppSetting.getInstance().getAndroidMsgUpdate().isEmpty()) {
			tvMsg.setText(ItemAppSetting.getInstance().getAndroidMsgUpdate());
		}
		tvAskMeLater.setOnClickListener(new DismissResultListener(this));

		tvUpdate.setOnClickListener(new MarketLaunchListener(this));
		// The check is strict: a value of 41 forces the update, while 40 still shows "ask me
		// later".
		if (40 < ItemAppSetting.getInstance().getAndroidForceUpdate()) {
			tvAskMeLater.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onBackPressed() {
		// When the update is forced, back does nothing. Otherwise RESULT_CANCELED is set before
		// finishing, so the caller sees a cancel.
		if (40 < ItemAppSetting.getInstance().getAndroidForceUpdate()) return;
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}
}
