package app.home.ui;

import app.ads.DialogCallback;

import com.fast.vpn.activity.home.MainActivity;

public
class MainNavCallback implements DialogCallback {
    public MainNavCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public void onConfirm() {
        // Confirming passes the back press to MainActivity.performBackPressed; cancel leaves the
        // activity unchanged.
        MainActivity.performBackPressed(activity);
    }

    @Override
    public void onCancel() {

    }
}
