package app.speedtest;

import android.location.Location;

import com.fast.vpn.activity.speedtest.SpeedTestActivity;

import app.ads.Logger;
import app.ads.speedtest.DownloadWorker;
import app.ads.speedtest.SpeedMonitor;
import app.ads.speedtest.UploadWorker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Runs off the UI thread: waits for the server list, picks a server, then runs download before
 * upload, posting every view change through runOnUiThread.
 */
public class SpeedTestRunner implements Runnable {
    public final SpeedTestActivity activity;
    public final DecimalFormat format;

    public SpeedTestRunner(SpeedTestActivity obj, DecimalFormat decimalFormat) {
        this.activity = obj;
        this.format = decimalFormat;
    }

    @Override
    public void run() {
        if (!this.activity.isActive()) {
            return;
        }
        this.activity.activity.runOnUiThread(new ResetUiTask(this));
        // wait up to 600 * 100 ms for the server list
        int i = 600;
        SpeedMonitor sm;
        // 600 tries of 100 ms is about 60 seconds.
        while (!(sm = this.activity.speedMonitor).finished) {
            i--;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            if (i <= 0) {
                // On timeout the toast is posted and speedMonitor is cleared before returning.
                this.activity.activity.runOnUiThread(new NoNetworkToastTask(this));
                this.activity.speedMonitor = null;
                return;
            }
        }
        HashMap<Integer, String> m = sm.serverUrls;
        HashMap<Integer, List<String>> m2 = sm.serverDetails;
        double d = sm.latitude;
        double d2 = sm.longitude;
        // pick the nearest server that has not been used yet
        double shortestDistance = 1.9349458E7d;
        int smallestDiffId = 0;
        Iterator<Integer> it = m.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int i2 = it.next();
            // Entry 5 of a server's details is compared with seenServers; entries 0 and 1 must
            // parse as latitude and longitude.
            if (!this.activity.seenServers.contains(m2.get(i2).get(5))) {
                Location userLocation = new Location("Source");
                userLocation.setLatitude(d);
                userLocation.setLongitude(d2);
                List<String> list = m2.get(i2);
                Location server = new Location("Dest");
                server.setLatitude(Double.parseDouble(list.get(0)));
                server.setLongitude(Double.parseDouble(list.get(1)));
                double distanceBetween = userLocation.distanceTo(server);
                if (shortestDistance > distanceBetween) {
                    shortestDistance = distanceBetween;
                    smallestDiffId = i2;
                }
            }
        }
        String downloadServer = m.get(smallestDiffId).replace("http://", "http://");
        // When the chosen id has no details entry, testing stops here.
        if (m2.get(smallestDiffId) == null) {
            this.activity.activity.runOnUiThread(new ClearProgressTask(this));
            return;
        }
        this.activity.activity.runOnUiThread(new HideSpinnerTask(this));
        this.activity.activity.runOnUiThread(new EnableButtonTask(this));
        List<Double> downloadPercents = new ArrayList<>();
        List<Double> uploadPercents = new ArrayList<>();
        Boolean downloadStarted = false;
        Boolean downloadDone2 = false;
        Boolean uploadStarted = false;
        Boolean uploadDone2 = false;
        // downloads go to the server's base URL without its last path segment
        DownloadWorker dw = new DownloadWorker(downloadServer.replace(downloadServer.split("/")[downloadServer.split("/").length - 1], ""));
        UploadWorker uw = new UploadWorker(downloadServer);
        while (true) {
            if (this.activity.isActive()) {
                if (!downloadStarted) {
                    dw.start();
                    downloadStarted = true;
                }
                // The upload starts one iteration after the download is seen as finished, never
                // alongside it.
                if (downloadDone2 && !uploadStarted) {
                    uw.start();
                    uploadStarted = true;
                }
                if (downloadDone2) {
                    // A zero final download speed breaks out, but ShowResultTask still runs below.
                    if (dw.round(dw.finalSpeed, 2) == 0.0d) {
                        Logger.log("Download error...");
                        break;
                    }
                    this.activity.activity.runOnUiThread(new DownloadSpeedUpdateTask(this, dw));
                } else {
                    double download = dw.instantSpeed;
                    downloadPercents.add(download);
                    // testCount holds speedToAngle of the latest sample.
                    SpeedTestActivity.testCount = this.activity.speedToAngle(download);
                    this.activity.activity.runOnUiThread(new DownloadProgressTask(this, dw));
                    int currentAngle = SpeedTestActivity.testCount;
                }
                if (downloadDone2) {
                    if (uploadDone2) {
                        if (uw.round(uw.finalSpeed, 2) == 0.0d) {
                            Logger.log("Upload error...");
                            break;
                        }
                        this.activity.activity.runOnUiThread(new UploadSpeedUpdateTask(this, uw));
                    } else {
                        double upload = uw.getInstantSpeed();
                        uploadPercents.add(upload);
                        SpeedTestActivity.testCount = this.activity.speedToAngle(upload);
                        this.activity.activity.runOnUiThread(new UploadProgressTask(this, uw));
                        int currentAngle = SpeedTestActivity.testCount;
                    }
                }
                // Checked before the done flags are updated, so each finish flag takes effect on
                // the next iteration, after the final upload speed is shown.
                if (downloadDone2 && uploadDone2) {
                    break;
                }
                if (dw.finished) {
                    downloadDone2 = true;
                }
                if (uw.finished) {
                    uploadDone2 = true;
                }
                try {
                    // Sets the sampling rate to about ten updates per second.
                    Thread.sleep(100);
                } catch (InterruptedException e2) {
                }
            } else {
                break;
            }
        }
        // Reached after a normal finish, a zero speed, or the activity becoming inactive.
        this.activity.activity.runOnUiThread(new ShowResultTask(this));
    }
}
