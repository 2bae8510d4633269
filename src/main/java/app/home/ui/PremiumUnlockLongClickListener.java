/*
 * Counts long presses in a stored integer preference and shows a short DONE toast on every third
 * press.
 */
package app.home.ui;

import android.view.View;
import android.widget.Toast;

import common.util.AppUtil;

import com.fast.vpn.activity.home.MainActivity;

public
class PremiumUnlockLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public PremiumUnlockLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        AppUtil.putInt("PREF_PREMIUM_MANUAL", AppUtil.getInt("PREF_PREMIUM_MANUAL", 0) + 1);
        int count = AppUtil.getInt("PREF_PREMIUM_MANUAL", 1);
        // Example: a stored count of 2 becomes 3, 3 % 3 is 0 and the toast shows; counts 4 and 5
        // show nothing, 6 shows it again.
        if (count % 3 == 0) {
            Toast.makeText(activity.activity, "DONE", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the long press unconsumed, so the view's other handling still
        // runs.
        return false;
    }
}
