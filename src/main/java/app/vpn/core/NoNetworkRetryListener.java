package app.vpn.core;

import android.app.Activity;

import com.fast.vpn.SplashActivity;

/**
 * No network after the update screen was cancelled: retry takes the same path again, which
 * connects once the network is back; cancel leaves.
 */
public class NoNetworkRetryListener extends NetworkDialogListener {
    public NoNetworkRetryListener(SplashActivity activity) {
        super(activity);
    }

    @Override
    public void onConfirm() {
        activity.onActivityResult(1002, Activity.RESULT_CANCELED, null);
    }
}
