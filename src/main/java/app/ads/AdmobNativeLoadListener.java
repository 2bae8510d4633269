package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Collects loaded AdMob native ads into NativeAdManager.unifiedAds.
 */
public class AdmobNativeLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final NativeAdManager manager;

    public AdmobNativeLoadListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        Logger.log("ADS", "ADMOB Native onUnifiedNativeAdLoaded ");
        // An ad is kept only once the loader reports it is no longer loading. An ad delivered
        // while loading continues is dropped.
        if(!manager.admobLoader.isLoading()) {
            manager.unifiedAds.add(unifiedNativeAd);
        }
        if(!manager.admobLoader.isLoading()) {

        }
    }
}
