package app.speedtest;

import android.view.View;

import com.fast.vpn.activity.speedtest.SpeedTestResult;
import com.fast.vpn.activity.speedtest.SpeedTestResult_ViewBinding;

/**
 * Forwards the bound view's clicks to SpeedTestResult.onClick; the binding is not stored.
 */
public class ShowResultClickListener extends c.a.b_2 {
    public final SpeedTestResult result;

    public ShowResultClickListener(SpeedTestResult_ViewBinding obj, SpeedTestResult speedTestResult) {
        super();
        this.result = speedTestResult;
    }

    @Override
    public void a(View v) {
        this.result.onClick(v);
    }
}
