package app.vpn.core;

import androidx.annotation.NonNull;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.model.ItemDomain;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.lib.remote.config.RemoteConfig;

/**
 * Walks the domain list that remote config gives; a failed fetch opens the update screen.
 */
public class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final SplashActivity activity;
    public final RemoteConfig remoteConfig;

    public RemoteConfigFetchListener(SplashActivity activity, RemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            SplashActivity.launchUpdateActivity(activity);
            return;
        }
        List<ItemDomain> domains = new Gson().fromJson(remoteConfig.getString("list_domain"), new TypeToken<List<ItemDomain>>() {
        }.getType());
        activity.connectWithDomains(domains, true);
    }
}
