package app.update;

import android.view.View;

import com.fast.vpn.activity.update.UpdateActivity;

public class DismissResultListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public DismissResultListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public void onClick(View view) {
        // -1 equals Activity.RESULT_OK, set before the activity finishes.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
