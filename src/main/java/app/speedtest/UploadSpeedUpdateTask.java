/*
 * Writes the upload worker's finalSpeed into the upload text view, rounded to two places and then
 * formatted with the runner's DecimalFormat. Posted on each poll after the upload finishes.
 */
package app.speedtest;

import app.ads.speedtest.UploadWorker;

public class UploadSpeedUpdateTask implements Runnable {
    public final SpeedTestRunner speedTest;
    public final UploadWorker uploader;

    public UploadSpeedUpdateTask(SpeedTestRunner runner, UploadWorker uploader) {
        this.speedTest = runner;
        this.uploader = uploader;
    }

    @Override
    public void run() {
        this.speedTest.activity.tvUpload.setText(this.speedTest.format.format(this.uploader.round(this.uploader.finalSpeed, 2)));
    }
}
