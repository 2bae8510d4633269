package app.speedtest;

import android.widget.TextView;

import java.text.DecimalFormat;

import app.ads.speedtest.UploadWorker;

/**
 * Shows the upload worker's final speed, rounded to two places, then formatted.
 */
public class UploadSpeedUpdateTask implements Runnable {
    public final SpeedTestRunner speedTest;
    public final UploadWorker uploader;

    public UploadSpeedUpdateTask(SpeedTestRunner obj, UploadWorker up) {
        this.speedTest = obj;
        this.uploader = up;
    }

    @Override
    public void run() {
        TextView textView = this.speedTest.activity.tvUpload;
        DecimalFormat decimalFormat = this.speedTest.format;
        UploadWorker up = this.uploader;
        // Uses the same DecimalFormat as the download view, so both values match in style.
        textView.setText("" + decimalFormat.format(up.round(up.finalSpeed, 2)));
    }
}
