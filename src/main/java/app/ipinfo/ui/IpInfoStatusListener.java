/*
 * Ad callback whose success and error handlers ignore the position they receive; the activity
 * argument is not kept.
 */
package app.ipinfo.ui;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;

import app.ads.AdCallback;

public
class IpInfoStatusListener implements AdCallback {
    public IpInfoStatusListener(IpInfoActivity ipInfoActivity) {
    }

    @Override
    public void onSuccess(int position) {

    }

    @Override
    public void onError(int position) {

    }
}
