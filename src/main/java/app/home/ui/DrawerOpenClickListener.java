/*
 * Opens the navigation drawer from its start edge each time the attached view is clicked, looking
 * the drawer up in the given MainActivity on every click.
 */
package app.home.ui;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fast.vpn.activity.home.MainActivity;

import fast.vpn.top.R;

public
class DrawerOpenClickListener implements View.OnClickListener {
    public DrawerOpenClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        // If the activity's current layout has no drawer_layout, findViewById returns null and the
        // next line throws.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
    }
}
