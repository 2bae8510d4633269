/*
 * Click listener that sets RESULT_OK on the update activity and then finishes it, so the caller
 * receives that result.
 */
package app.update;

import android.app.Activity;
import android.view.View;

import com.fast.vpn.activity.update.UpdateActivity;

public class DismissResultListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public DismissResultListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
