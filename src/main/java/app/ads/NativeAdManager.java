/*
 * Preloads native ads from FAN and AdMob and acts as the listener for both. loadFanAd and
 * loadAdmobAd start the loads; the constructor loads nothing. AdMob ads arrive through
 * AdmobNativeLoadListener, which adds them to unifiedAds, and the FAN ad stays in fanAd. Failures
 * are retried a bounded number of times, a FAN impression starts loading a replacement, and an
 * AdMob click raises the shared click counter stored under the current getDateKey key.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import common.util.AppUtil;

public class NativeAdManager extends AdListener implements NativeAdListener {
    public static NativeAdManager instance;
    public Context context;
    public NativeAd fanAd;
    /**
     * Rebuilt on every loadAdmobAd call.
     */
    public AdLoader admobLoader;
    public int fanRetryCount = 0;
    public int admobRetryCount = 0;
    /**
     * Added to by AdmobNativeLoadListener; nothing in this class removes entries.
     */
    public List<UnifiedNativeAd> unifiedAds = new ArrayList();

    public NativeAdManager(Context context) {
        this.context = context;
        AdInternalSettings.addTestDevice("TEST_DEVICE_ID_1");
        AdInternalSettings.addTestDevice("TEST_DEVICE_ID_2");
        AdInternalSettings.addTestDevice("TEST_DEVICE_ID_3");
    }

    /**
     * Each call builds a new loader with a new AdmobNativeLoadListener and asks for a single ad.
     * The load result comes back to this object's AdListener methods.
     */
    public void loadAdmobAd() {
        AdmobNativeLoadListener listener = new AdmobNativeLoadListener(this);
        this.admobLoader = new AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_UNIT_ID")
                .forUnifiedNativeAd(listener)
                .withAdListener(this)
                .build();

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .build();
        admobLoader.loadAds(adRequest, 1);
    }

    public void loadFanAd() {
        fanAd = new NativeAd(context, "YOUR_FAN_NATIVE_PLACEMENT_ID");
        fanAd.setAdListener(this);
        fanAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.log("ADS", "FAN Native onAdLoaded");
        fanRetryCount = 0;
        // fanAd is kept only when it is the exact object that just loaded. If a replaced ad
        // reports its load, the field is cleared rather than left pointing at the newer ad.
        if (fanAd == null || fanAd != ad) {
            fanAd = null;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Logger.log("ADS", "FAN Native onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger.log("ADS", "FAN Native onLoggingImpression");
        // After an impression, a fresh FAN ad is requested and replaces fanAd.
        loadFanAd();
    }

    public void onError(Ad ad, AdError error) {
        Logger.log("ADS", "FAN Native onError  " + fanRetryCount + " --- " + error.getErrorMessage());
        // FAN allows four retries: counts 1 to 4 reload, and the fifth consecutive error resets
        // the count to 0 and stops.
        fanRetryCount ++;
        if(fanRetryCount < 5) {
            loadFanAd();
        } else {
            fanRetryCount = 0;
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Logger.log("ADS", "FAN Native onMediaDownloaded");
    }

    public void onAdLoaded() {
        Logger.log("ADS", "ADMOB Native onAdLoaded");
        this.admobRetryCount = 0;
    }

    public void onAdFailedToLoad(int errorCode) {
        Logger.log("ADS", "ADMOB Native onAdFailedToLoad code " + errorCode + " retrier = " + admobRetryCount);
        // AdMob allows one retry: the first failure sets the count to 1 and reloads, and the
        // second sets it to 2, then resets it to 0 and stops.
        this.admobRetryCount ++;
        if(this.admobRetryCount < 2) {
            loadAdmobAd();
        } else {
            this.admobRetryCount = 0;
        }
    }

    public void onAdOpened() {
        Logger.log("ADS", "ADMOB Native onAdOpened");
    }

    public void onAdClosed() {
        Logger.log("ADS", "ADMOB Native onAdClosed");
    }

    public void onAdLeftApplication() {
        Logger.log("ADS", "ADMOB Native onAdLeftApplication");
    }

    public void onAdClicked() {
        Logger.log("ADS", "ADMOB Native onAdClicked");
        // This is the same counter that the interstitial and banner code compare with the maximum.
        AppUtil.putInt(AppUtil.getDateKey(System.currentTimeMillis()), AppUtil.getInt(AppUtil.getDateKey(System.currentTimeMillis()), 0) + 1);
    }

    public void onAdImpression() {
        Logger.log("ADS", "ADMOB Native onAdImpression");
    }
}
