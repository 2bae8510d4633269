package app.server;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;

/**
 * What ServerPresenter reports to; it calls a view only while isAdded() is true.
 */
public interface ServerView {
    void showAppSetting(ItemAppSetting appSetting);

    void showIpLocal(IpLocalModel ipLocal);

    void showLoading(boolean isLoading);

    void showError(ErrorModel errorModel);

    boolean isAdded();
}
