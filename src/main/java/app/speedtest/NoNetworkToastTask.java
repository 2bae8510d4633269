package app.speedtest;

import android.widget.Toast;

import com.fast.vpn.activity.speedtest.SpeedTestActivity;

import fast.vpn.top.R;

/**
 * Shown when the server list is not ready within the wait limit.
 */
public class NoNetworkToastTask implements Runnable {
    public final SpeedTestRunner task;

    public NoNetworkToastTask(SpeedTestRunner obj) {
        this.task = obj;
    }

    @Override
    public void run() {
        if (!this.task.activity.isActive()) {
            return;
        }
        SpeedTestActivity activity = this.task.activity;
        // A duration of 1 equals Toast.LENGTH_LONG.
        Toast.makeText(activity.activity, activity.getString(R.string.no_network), 1).show();
    }
}
