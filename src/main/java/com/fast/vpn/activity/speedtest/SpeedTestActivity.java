/*
 * The speed-test screen starts a SpeedMonitor and then runs a SpeedTestRunner on a separate
 * thread. The runner receives the activity and a two-decimal formatter. speedToAngle turns a speed
 * into a gauge angle, isActive reports whether the screen can still be used, and the back image
 * closes it.
 */
package com.fast.vpn.activity.speedtest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.speedtest.SpeedTestRunner;
import app.ui.UpdateCheckActivity;
import app.ads.speedtest.SpeedMonitor;

import fast.vpn.top.R;

import java.text.DecimalFormat;
import java.util.HashSet;

public class SpeedTestActivity extends UpdateCheckActivity {

    public HashSet<String> seenServers;
    public TextView tvUpload;
    public TextView tvDownload;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SpeedTestActivity.class));
    }

    public SpeedMonitor speedMonitor;
    public static int testCount;

    /**
     * Maps a speed value onto a gauge angle using a piecewise scale; values above 100 map to 0.
     */
    public int speedToAngle(double speed) {

        // The pieces join at 1→30, 10→90, 30→150, 50→180 and 100→240. For example, 20 gives
        // 90+(10*3)=120 and 40 gives 150+(10*1.5)=165. A negative speed takes the first branch, so
        // -1 gives -30.
        if (speed <= 1) {
            return (int) (30 * speed);
        } else if (speed <= 10) {
            return 30 + (int) (speed * 6);
        } else if (speed <= 30) {
            return 90 + (int) ((speed - 10) * 3);
        } else if (speed <= 50) {
            return 150 + (int) ((speed - 30) * 1.5);
        } else if (speed <= 100) {
            return 180 + (int) ((speed - 50) * 1.2);
        } else {
            return 0;
        }

    }

    /**
     * The "#.##" pattern prints at most two decimals, so 3.14159 becomes "3.14". The monitor is
     * created here only if onCreate has not already made one.
     */
    public void startSpeedTest() {
        DecimalFormat dec = new DecimalFormat("#.##");

        if (speedMonitor == null) {
            speedMonitor = new SpeedMonitor();
            speedMonitor.start();
        }

        // The test runs off the UI thread. Each call starts one more thread, and nothing here
        // checks for a test that is still running.
        new Thread(new SpeedTestRunner(this, dec)).start();


    }

    public boolean isActive() {
        // This returns true only when the activity reference is set and the activity is not
        // finishing.
        return !(activity == null || activity.isFinishing());
    }

    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedtest);
        ButterKnife.bind(this);
        // Because the monitor exists before startSpeedTest runs, that method's null check skips
        // making a second one.
        speedMonitor = new SpeedMonitor();
        speedMonitor.start();
        seenServers = new HashSet<>();
        startSpeedTest();
    }
}
