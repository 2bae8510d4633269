/*
 * The result screen gets the download and upload strings from intent extras and writes them into
 * their text views. It then builds a summary line from the download text. launch is the matching
 * way to open it.
 */
package com.fast.vpn.activity.speedtest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.common.text.format.StringUtil;
import app.ui.UpdateCheckActivity;

import fast.vpn.top.R;

public class SpeedTestResult extends UpdateCheckActivity {
    public TextView tvUpload;
    public TextView tvDownload;
    public TextView tvDownloadSummary;


    /**
     * The parameters come in download-then-upload order, and the extras are stored under their own
     * keys, so callers must pass them in that order.
     */
    public static void launch(Activity activity, String download, String upload) {
        Intent i = new Intent(activity, SpeedTestResult.class);
        i.putExtra("UPLOAD", upload);
        i.putExtra("DOWNLOAD", download);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedtest_result);
        ButterKnife.bind(this);
        // Either extra can be missing, in which case getStringExtra returns null.
        tvUpload.setText(getIntent().getStringExtra("UPLOAD"));
        tvDownload.setText(getIntent().getStringExtra("DOWNLOAD"));
        // The summary reads the text that was just set on tvDownload, so a download of "12.5"
        // gives "Speed 12.5 Mbps".
        tvDownloadSummary.setText(StringUtil.builder("Speed ").append(tvDownload.getText()).append(" Mbps").toString());
    }


    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }

}
