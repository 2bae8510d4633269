/*
 * Implements ServerView by forwarding each callback to the matching static ServerViewHelper
 * method, passing itself as the view. isAdded is fixed at true.
 */
package app.ads;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;

import app.server.ServerView;
import app.server.ServerViewHelper;

public final class ResultCallbackAdapter implements ServerView {

    @Override
    public void showAppSetting(ItemAppSetting appSetting) {
        ServerViewHelper.showAppSetting(this, appSetting);
    }

    @Override
    public void showIpLocal(IpLocalModel ipLocal) {
        ServerViewHelper.showIpLocal(this, ipLocal);
    }

    @Override
    public void showLoading(boolean isLoading) {
        ServerViewHelper.showLoading(this, isLoading);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        ServerViewHelper.showError(this, errorModel);
    }

    @Override
    public boolean isAdded() {
        return true;
    }
}
