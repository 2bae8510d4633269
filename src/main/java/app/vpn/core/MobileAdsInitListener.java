package app.vpn.core;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.SplashActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Marks the ads ready once the Mobile Ads SDK has started.
 */
public class MobileAdsInitListener implements OnInitializationCompleteListener {
    public MobileAdsInitListener(SplashActivity splashActivity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        FastVpnApplication.setAdsReady(FastVpnApplication.instance, true);
    }
}
