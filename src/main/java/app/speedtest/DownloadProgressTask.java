/*
 * Writes the download worker's current instantSpeed, formatted with the runner's DecimalFormat,
 * into the download text view. SpeedTestRunner posts one on each 100 ms poll while the download is
 * still running.
 */
package app.speedtest;

import app.ads.speedtest.DownloadWorker;

public class DownloadProgressTask implements Runnable {
    public final SpeedTestRunner speedTest;
    public final DownloadWorker downloader;

    public DownloadProgressTask(SpeedTestRunner runner, DownloadWorker downloader) {
        this.speedTest = runner;
        this.downloader = downloader;
    }

    @Override
    public void run() {
        this.speedTest.activity.tvDownload.setText(this.speedTest.format.format(this.downloader.instantSpeed));
    }
}
