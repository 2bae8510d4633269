/*
 * Dialog callback whose confirm and cancel both do nothing; the fragment passed in is not kept.
 */
package app.home.ui;

import app.ads.DialogCallback;

import com.fast.vpn.activity.home.HomeFragment;

public
class HomeEmptyCallback implements DialogCallback {
    public HomeEmptyCallback(HomeFragment fragment) {
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
