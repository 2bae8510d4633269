/*
 * Debounced ButterKnife click listener that forwards each accepted click to
 * SpeedTestActivity.onClick. The binding argument is not stored.
 */
package app.speedtest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.speedtest.SpeedTestActivity;
import com.fast.vpn.activity.speedtest.SpeedTestActivity_ViewBinding;

public class ShowTestClickListener extends DebouncingOnClickListener {
    public final SpeedTestActivity activity;

    public ShowTestClickListener(SpeedTestActivity_ViewBinding binding, SpeedTestActivity speedTestActivity) {
        super();
        this.activity = speedTestActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}
