/*
 * Debounced ButterKnife click listener that forwards each accepted click to
 * SpeedTestResult.onClick. The binding argument is not stored.
 */
package app.speedtest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.speedtest.SpeedTestResult;
import com.fast.vpn.activity.speedtest.SpeedTestResult_ViewBinding;

public class ShowResultClickListener extends DebouncingOnClickListener {
    public final SpeedTestResult result;

    public ShowResultClickListener(SpeedTestResult_ViewBinding binding, SpeedTestResult speedTestResult) {
        super();
        this.result = speedTestResult;
    }

    @Override
    public void doClick(View v) {
        this.result.onClick(v);
    }
}
