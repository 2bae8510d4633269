/*
 * Interstitial close callback that only carries a HomeFragment and an IpLocalModel in final
 * fields; it overrides nothing, so its behaviour comes from
 * InterstitialAdManager.InterstitialCloseCallback.
 */
package app.home.ui;

import app.ads.InterstitialAdManager;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.model.IpLocalModel;

public
class IpLocalCallback extends InterstitialAdManager.InterstitialCloseCallback {
    public final HomeFragment fragment;
    public final IpLocalModel ipModel;

    public IpLocalCallback(HomeFragment homeFragment, IpLocalModel ipModel) {

        this.fragment = homeFragment;
        this.ipModel = ipModel;
    }

}
