/*
 * Confirming the dialog passes the fragment's activity to AppUtils.openStore; cancelling leaves
 * everything unchanged.
 */
package app.home.ui;

import app.ads.AppUtils;
import app.ads.DialogCallback;

import com.fast.vpn.activity.home.HomeFragment;

public
class HomeRateCallback implements DialogCallback {
    public HomeRateCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public void onConfirm() {

        // The fragment's activity field supplies the context for opening the store.
        AppUtils.openStore(fragment.activity);
    }

    @Override
    public void onCancel() {

    }
}
