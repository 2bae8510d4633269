/*
 * Writes the upload worker's current getInstantSpeed value, formatted with the runner's
 * DecimalFormat, into the upload text view. Posted on each poll while the upload runs.
 */
package app.speedtest;

import app.ads.speedtest.UploadWorker;

public class UploadProgressTask implements Runnable {
    public final SpeedTestRunner speedTest;
    public final UploadWorker uploader;

    public UploadProgressTask(SpeedTestRunner runner, UploadWorker uploader) {
        this.speedTest = runner;
        this.uploader = uploader;
    }

    @Override
    public void run() {
        this.speedTest.activity.tvUpload.setText(this.speedTest.format.format(this.uploader.getInstantSpeed()));
    }
}
