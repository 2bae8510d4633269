/*
 * Posted by SpeedTestRunner after its polling loop ends. When the activity is active, it closes
 * the speed test screen and opens the result screen, passing the trimmed download and upload
 * texts.
 */
package app.speedtest;

import com.fast.vpn.activity.speedtest.SpeedTestActivity;
import com.fast.vpn.activity.speedtest.SpeedTestResult;

public class ShowResultTask implements Runnable {
    public final SpeedTestRunner task;

    public ShowResultTask(SpeedTestRunner obj) {
        this.task = obj;
    }

    @Override
    public void run() {
        if (this.task.activity.isActive()) {
            // The text views are read after finish; finish only schedules the close, so they still
            // hold the last speeds shown.
            this.task.activity.finish();
            SpeedTestActivity activity = this.task.activity;
            SpeedTestResult.launch(activity.activity, activity.tvDownload.getText().toString().trim(), this.task.activity.tvUpload.getText().toString().trim());
        }
    }
}
