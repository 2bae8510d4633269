package app.server;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;

import app.ads.Logger;

/**
 * The default handling of ServerView's calls, for views that have nothing to show: it only logs.
 */
public class ServerViewHelper {
    public static void showAppSetting(ServerView view, ItemAppSetting appSetting) {
        Logger.log("app setting received");
    }

    public static void showIpLocal(ServerView view, IpLocalModel ipLocal) {
        Logger.log("ip local = " + ipLocal.getQuery());
    }

    public static void showLoading(ServerView view, boolean isLoading) {
    }

    public static void showError(ServerView view, ErrorModel errorModel) {
        Logger.log("error = " + errorModel.message);
    }
}
