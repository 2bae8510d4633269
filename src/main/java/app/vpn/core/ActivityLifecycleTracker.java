package app.vpn.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fast.vpn.FastVpnApplication;

/**
 * Keeps FastVpnApplication.activityCount at the number of started activities.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final FastVpnApplication application;

    public ActivityLifecycleTracker(FastVpnApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        FastVpnApplication.incrementActivityCount(application);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        FastVpnApplication.decrementActivityCount(application);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
