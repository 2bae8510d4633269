/*
 * Restarts the app at MainActivity. It first finishes every activity of the current task affinity,
 * falling back to finishing only the fragment's activity if that throws. It then starts
 * MainActivity with CLEAR_TOP and NEW_TASK through the fragment.
 */
package app.home.ui;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.fast.vpn.activity.home.MainActivity;

public
class RestartAppRunnable implements Runnable {
    public final HomeNavCallback homeNavCallback;

    public RestartAppRunnable(HomeNavCallback homeNavCallback) {
        this.homeNavCallback = homeNavCallback;
    }

    @Override
    public void run() {
        try {
            ActivityCompat.finishAffinity(homeNavCallback.fragment.activity);
        } catch (Exception e) {
            homeNavCallback.fragment.activity.finish();
        }
        Intent startActivity = new Intent(homeNavCallback.fragment.activity, MainActivity.class);
        startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeNavCallback.fragment.startActivity(startActivity);
    }
}
