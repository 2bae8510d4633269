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
        // Every delivered ad is kept, also those delivered while the loader is still loading.
        manager.unifiedAds.add(unifiedNativeAd);
    }
}
