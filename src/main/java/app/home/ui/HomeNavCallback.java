/*
 * Confirming the dialog schedules an app restart through RestartAppRunnable on the current
 * thread's looper; cancelling finishes the fragment's host activity.
 */
package app.home.ui;

import android.os.Handler;

import app.ads.DialogCallback;

import com.fast.vpn.activity.home.HomeFragment;

public
class HomeNavCallback implements DialogCallback {
    public final HomeFragment fragment;

    public HomeNavCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onConfirm() {
        // Handler will restart the App
        Handler handler = new Handler();
        // The delay is 500 milliseconds; the runnable gets the fragment through this callback when
        // it runs.
        handler.postDelayed(new RestartAppRunnable(this), 500L);
    }

    @Override
    public void onCancel() {

        fragment.activity.finish();
    }
}
