package app.vpn.core;

import com.fast.vpn.SplashActivity;

import app.ads.DialogCallback;

/**
 * No network at start: retry runs the splash again, which asks again if there is still none;
 * cancel leaves.
 */
public class NetworkDialogListener implements DialogCallback {
    public final SplashActivity activity;

    public NetworkDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.recreate();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
