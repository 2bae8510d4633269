/*
 * Writes the download worker's finalSpeed into the download text view, rounded to two places by
 * round and then formatted with the runner's DecimalFormat. SpeedTestRunner posts one on every
 * poll after the download has finished.
 */
package app.speedtest;

import app.ads.speedtest.DownloadWorker;

public class DownloadSpeedUpdateTask implements Runnable {
    public final SpeedTestRunner speedTest;
    public final DownloadWorker downloader;

    public DownloadSpeedUpdateTask(SpeedTestRunner runner, DownloadWorker downloader) {
        this.speedTest = runner;
        this.downloader = downloader;
    }

    @Override
    public void run() {
        this.speedTest.activity.tvDownload.setText(this.speedTest.format.format(this.downloader.round(this.downloader.finalSpeed, 2)));
    }
}
