package app.vpn.core;

import android.content.Intent;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;

/**
 * The splash's view of one domain attempt: settings open the home screen (once), a failure moves
 * on to the remote-config domains.
 */
public class DomainConnectCallback implements app.server.ServerView {
    public final SplashActivity activity;

    public DomainConnectCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showAppSetting(ItemAppSetting appSetting) {
        if (!activity.initialized) {
            activity.initialized = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void showError(ErrorModel errorModel) {
        activity.connectWithDomains(SplashActivity.createDomainList(activity), false);
    }

    @Override
    public void showIpLocal(IpLocalModel ipLocal) {
    }

    @Override
    public void showLoading(boolean isLoading) {
    }

    @Override
    public boolean isAdded() {
        return !activity.isFinishing();
    }
}
