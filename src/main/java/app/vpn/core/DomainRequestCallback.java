package app.vpn.core;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.ItemDomain;

import java.util.List;

/**
 * A domain attempt from a list: a failure tries the rest of the list.
 */
public class DomainRequestCallback extends DomainConnectCallback {
    public final List<ItemDomain> domains;
    public final boolean fromRemoteConfig;

    public DomainRequestCallback(SplashActivity activity, List<ItemDomain> domains, boolean fromRemoteConfig) {
        super(activity);
        this.domains = domains;
        this.fromRemoteConfig = fromRemoteConfig;
    }

    @Override
    public void showError(ErrorModel errorModel) {
        activity.connectWithDomains(domains, fromRemoteConfig);
    }
}
