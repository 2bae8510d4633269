/*
 * Runs one speed test on a background thread and updates the screen only by posting small Runnable
 * tasks through runOnUiThread. It waits for the activity's SpeedMonitor to finish, then picks the
 * nearest server whose detail entry at index 5 is not in seenServers. A DownloadWorker and then an
 * UploadWorker run against that server while a loop polls them every 100 ms. The loop posts
 * progress or final-speed tasks and sets the static gauge value. When the loop ends,
 * ShowResultTask is posted.
 */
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
import java.util.List;

public class SpeedTestRunner implements Runnable {
    public final SpeedTestActivity activity;
    public final DecimalFormat format;

    public SpeedTestRunner(SpeedTestActivity activity, DecimalFormat decimalFormat) {
        this.activity = activity;
        this.format = decimalFormat;
    }

    @Override
    public void run() {
        if (!this.activity.isActive()) {
            return;
        }
        this.activity.activity.runOnUiThread(new ResetUiTask(this));
        // wait up to 600 * 100 ms for the server list
        int triesLeft = 600;
        SpeedMonitor sm;
        // The monitor is read again from the activity on every pass and kept in sm for use after
        // the loop.
        while (!(sm = this.activity.speedMonitor).finished) {
            triesLeft--;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            // After 600 sleeps, about 60 seconds, the user gets a no-network toast and the monitor
            // reference is cleared before the run returns.
            if (triesLeft <= 0) {
                this.activity.activity.runOnUiThread(new NoNetworkToastTask(this));
                this.activity.speedMonitor = null;
                return;
            }
        }
        HashMap<Integer, String> serverUrls = sm.serverUrls;
        HashMap<Integer, List<String>> serverDetails = sm.serverDetails;
        double latitude = sm.latitude;
        double longitude = sm.longitude;
        // pick the nearest server that has not been used yet
        double shortestDistance = 1.9349458E7d;
        // Stays 0 when no unseen server qualifies; the details check below then ends the run
        // unless an entry with key 0 exists.
        int smallestDiffId = 0;
        for (int serverId : serverUrls.keySet()) {
            // Index 5 of a server's detail list is matched against seenServers. Indexes 0 and 1
            // hold its latitude and longitude as decimal strings.
            if (!this.activity.seenServers.contains(serverDetails.get(serverId).get(5))) {
                Location userLocation = new Location("Source");
                userLocation.setLatitude(latitude);
                userLocation.setLongitude(longitude);
                List<String> list = serverDetails.get(serverId);
                Location server = new Location("Dest");
                server.setLatitude(Double.parseDouble(list.get(0)));
                server.setLongitude(Double.parseDouble(list.get(1)));
                // distanceTo gives metres as a float. On a tie, the server reached first in
                // HashMap key order is kept.
                double distanceBetween = userLocation.distanceTo(server);
                if (shortestDistance > distanceBetween) {
                    shortestDistance = distanceBetween;
                    smallestDiffId = serverId;
                }
            }
        }
        String downloadServer = serverUrls.get(smallestDiffId);
        // This check comes before downloadServer is used, so a missing server ends with
        // ClearProgressTask and no result screen.
        if (serverDetails.get(smallestDiffId) == null) {
            this.activity.activity.runOnUiThread(new ClearProgressTask(this));
            return;
        }
        this.activity.activity.runOnUiThread(new HideSpinnerTask(this));
        this.activity.activity.runOnUiThread(new EnableButtonTask(this));
        List<Double> downloadPercents = new ArrayList<>();
        List<Double> uploadPercents = new ArrayList<>();
        boolean downloadStarted = false;
        boolean downloadDone = false;
        boolean uploadStarted = false;
        boolean uploadDone = false;
        // downloads go to the server's base URL without its last path segment
        DownloadWorker dw = new DownloadWorker(downloadServer.replace(downloadServer.split("/")[downloadServer.split("/").length - 1], ""));
        // The upload uses the full URL. For example, a/b/up.php downloads from a/b/ and uploads to
        // a/b/up.php.
        UploadWorker uw = new UploadWorker(downloadServer);
        while (true) {
            if (this.activity.isActive()) {
                if (!downloadStarted) {
                    dw.start();
                    downloadStarted = true;
                }
                // The upload starts on the pass after downloadDone is set, never while it is still
                // false.
                if (downloadDone && !uploadStarted) {
                    uw.start();
                    uploadStarted = true;
                }
                if (downloadDone) {
                    // A final speed that rounds to 0.0 counts as a failed transfer and leaves the
                    // loop, which still posts ShowResultTask.
                    if (dw.round(dw.finalSpeed, 2) == 0.0d) {
                        Logger.log("Download error...");
                        break;
                    }
                    // Posted on every pass after the download ends, including the whole upload
                    // phase, so the final figure stays on screen.
                    this.activity.activity.runOnUiThread(new DownloadSpeedUpdateTask(this, dw));
                } else {
                    double download = dw.instantSpeed;
                    downloadPercents.add(download);
                    // The static testCount gets the angle for this reading. The UI task reads
                    // instantSpeed again when it runs, so the text can show a newer value.
                    SpeedTestActivity.testCount = this.activity.speedToAngle(download);
                    this.activity.activity.runOnUiThread(new DownloadProgressTask(this, dw));
                }
                if (downloadDone) {
                    if (uploadDone) {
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
                    }
                }
                // Checked before the done flags are updated, so each finish flag takes effect on
                // the next iteration, after the final upload speed is shown.
                if (downloadDone && uploadDone) {
                    break;
                }
                // If dw.finished turns true on pass 5, pass 6 shows the final download speed and
                // starts the upload.
                if (dw.finished) {
                    downloadDone = true;
                }
                if (uw.finished) {
                    uploadDone = true;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            } else {
                // An inactive activity also ends the loop; ShowResultTask checks isActive itself
                // before opening the result screen.
                break;
            }
        }
        this.activity.activity.runOnUiThread(new ShowResultTask(this));
    }
}
