/*
 * Shows a long toast with the no-network string when SpeedTestRunner gives up waiting for the
 * server list.
 */
package app.speedtest;

import android.widget.Toast;

import com.fast.vpn.activity.speedtest.SpeedTestActivity;

import fast.vpn.top.R;

public class NoNetworkToastTask implements Runnable {
    public final SpeedTestRunner runner;

    public NoNetworkToastTask(SpeedTestRunner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        // No toast is shown when the activity reports it is not active.
        if (!this.runner.activity.isActive()) {
            return;
        }
        SpeedTestActivity activity = this.runner.activity;
        Toast.makeText(activity.activity, activity.getString(R.string.no_network), Toast.LENGTH_LONG).show();
    }
}
