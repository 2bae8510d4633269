package app.vpn.ui.activity.home;

import android.view.View;

import com.fast.vpn.activity.home.MainActivity;
import com.google.android.material.navigation.NavigationView;

import fast.vpn.top.R;

/**
 * The share button does what the drawer's Share item does.
 */
public class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_share));
    }
}
