package app.speedtest;

import android.widget.TextView;

import java.text.DecimalFormat;

import app.ads.speedtest.DownloadWorker;

/**
 * Shows the download worker's final speed once the runner has seen it finish.
 */
public class DownloadSpeedUpdateTask implements Runnable {
    public final SpeedTestRunner speedTest;
    public final DownloadWorker downloader;

    public DownloadSpeedUpdateTask(SpeedTestRunner obj, DownloadWorker dw) {
        this.speedTest = obj;
        this.downloader = dw;
    }

    @Override
    public void run() {
        TextView textView = this.speedTest.activity.tvDownload;
        DecimalFormat decimalFormat = this.speedTest.format;
        DownloadWorker downloadWorker2 = this.downloader;
        // The worker rounds to two places first, then the runner's shared DecimalFormat formats
        // it.
        textView.setText("" + decimalFormat.format(downloadWorker2.round(downloadWorker2.finalSpeed, 2)));
    }
}
