package com.fast.vpn.activity.ping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fast.vpn.data.server.ItemAppSetting;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import app.ui.UpdateCheckActivity;

import fast.vpn.top.R;

/**
 * Pings the host the user gives and lists each reply and the statistics.
 */
public class PingActivity extends UpdateCheckActivity implements Ping.PingListener {
    public EditText edtHost;
    public TextView tvResult;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PingActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping);
        ((TextView) findViewById(R.id.tvTitle)).setText("Ping");
        edtHost = findViewById(R.id.edtHost);
        tvResult = findViewById(R.id.tvResult);
        edtHost.setText(ItemAppSetting.getInstance().getPingAddress());
        findViewById(R.id.btnStart).setOnClickListener(v -> ping());
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
    }

    public void ping() {
        String host = edtHost.getText().toString().trim();
        if (host.isEmpty()) {
            tvResult.setText("Enter a host to ping");
            return;
        }
        tvResult.setText("Pinging " + host + "\n");
        Ping.onAddress(host).setTimes(4).doPing(this);
    }

    @Override
    public void onResult(PingResult result) {
        runOnUiThread(() -> tvResult.append(result.isReachable()
                ? "Reply from " + result.getAddress().getHostAddress() + ": time=" + result.getTimeTaken() + " ms\n"
                : "Request timed out\n"));
    }

    @Override
    public void onFinished(PingStats stats) {
        runOnUiThread(() -> tvResult.append("Sent " + stats.getNoPings() + ", lost " + stats.getPacketsLost()
                + ", min/avg/max " + stats.getMinTimeTaken() + "/" + stats.getAverageTimeTaken() + "/" + stats.getMaxTimeTaken() + " ms\n"));
    }

    @Override
    public void onError(Exception e) {
        runOnUiThread(() -> tvResult.append("Error: " + e.getMessage() + "\n"));
    }
}
