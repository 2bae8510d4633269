/*
 * Ad callback that ignores both success and error along with the position passed to them; the
 * fragment argument is discarded.
 */
package app.home.ui;

import app.ads.AdCallback;

import com.fast.vpn.activity.home.HomeFragment;

public
class HomeIntResultListener implements AdCallback {

    public HomeIntResultListener(HomeFragment homeFragment) {
    }

    @Override
    public void onSuccess(int position) {

    }

    @Override
    public void onError(int position) {

    }
}
