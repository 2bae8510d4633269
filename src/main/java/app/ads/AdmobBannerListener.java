/*
 * Handles a banner's events for one container slot. On load it puts the banner in the container
 * and reports success for its position. On failure it starts a FAN native ad, and
 * FanNativeFallbackListener reads this object's fields to fill the same container or to report the
 * error. Each close adds one to the counter AppUtil stores under the current getDateKey key.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.fast.vpn.data.server.ItemAppSetting;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import common.util.AppUtil;

public final class AdmobBannerListener extends AdListener {

    public final LinearLayout container;
    public final AdView adView;
    public final AdCallback callback;
    public final int position;
    public final Activity activity;

    public AdmobBannerListener(LinearLayout container, AdView adView, AdCallback callback, int position, Activity activity) {
        this.container = container;
        this.adView = adView;
        this.callback = callback;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Clearing first leaves the banner as the only child, also when a refreshed ad fires this
        // again while the banner is already attached.
        container.removeAllViews();
        container.addView(adView);
        callback.onSuccess(position);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        NativeAd nativeAd = new NativeAd(activity, "YOUR_FAN_NATIVE_PLACEMENT_ID");
        FanNativeFallbackListener listener = new FanNativeFallbackListener(this, nativeAd);
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
        Logger.log("admob onAdClosed");
        AppUtil.putInt(AppUtil.getDateKey(System.currentTimeMillis()), AppUtil.getInt(AppUtil.getDateKey(System.currentTimeMillis()), 0) + 1);
        // Example: with a maximum of 3 and a stored count of 3, the count becomes 4, which is
        // above 3, so the banner is removed from the slot.
        if (AppUtil.getInt(AppUtil.getDateKey(System.currentTimeMillis()), 0) > ItemAppSetting.getInstance().getMaxAdmobClickAds()) {
            container.removeAllViews();
        }
    }
}
