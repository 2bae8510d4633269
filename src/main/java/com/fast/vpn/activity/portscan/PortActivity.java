package com.fast.vpn.activity.portscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fast.vpn.data.server.ItemAppSetting;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.ui.UpdateCheckActivity;

import fast.vpn.top.R;

/**
 * Tries a TCP connection to each port of the list on the host the user gives, off the UI thread,
 * and shows the open ones.
 */
public class PortActivity extends UpdateCheckActivity {
    public static final String WELL_KNOWN_PORTS = "21,22,23,25,53,80,110,143,443,445,993,995,3306,3389,8080";
    public EditText edtHost;
    public EditText edtPorts;
    public TextView tvResult;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PortActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port);
        ((TextView) findViewById(R.id.tvTitle)).setText("Port scan");
        edtHost = findViewById(R.id.edtHost);
        edtPorts = findViewById(R.id.edtPorts);
        tvResult = findViewById(R.id.tvResult);
        edtHost.setText(ItemAppSetting.getInstance().getPingAddress());
        edtPorts.setText(WELL_KNOWN_PORTS);
        findViewById(R.id.btnStart).setOnClickListener(v -> scan());
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
    }

    public void scan() {
        String host = edtHost.getText().toString().trim();
        List<Integer> ports = new ArrayList<>();
        try {
            for (String port : edtPorts.getText().toString().split(",")) {
                ports.add(Integer.parseInt(port.trim()));
            }
        } catch (NumberFormatException e) {
            tvResult.setText("Ports must be numbers separated by commas");
            return;
        }
        if (host.isEmpty()) {
            tvResult.setText("Enter a host to scan");
            return;
        }
        tvResult.setText("Scanning " + host + "...");
        new Thread(() -> {
            List<Integer> open = new ArrayList<>();
            for (int port : ports) {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), 500);
                    open.add(port);
                } catch (Exception closed) {
                    // closed, filtered or unknown host
                }
            }
            runOnUiThread(() -> tvResult.setText(open.isEmpty() ? "No open ports on " + host : "Open ports on " + host + ": " + open));
        }).start();
    }
}
