package app.server;

import com.fast.vpn.activity.server.ServerActivity;

import app.ads.DialogCallback;

/**
 * The unavailable dialog of the server list only informs; both buttons just close it.
 */
public class ServerNoopCallback implements DialogCallback {
    public ServerNoopCallback(ServerActivity activity) {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
