/*
 * Fills one container slot with a FAN native ad. When FAN fails, it falls back to an AdMob
 * medium-rectangle banner, and that banner's BannerFallbackListener reads this object's fields. On
 * load, the container is cleared, success is reported and the rendered native view is added. The
 * fallback runs only while the click counter stored under the current getDateKey key is at or
 * below the configured maximum.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.fast.vpn.data.server.ItemAppSetting;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.util.AppUtil;

public final class FanNativeToAdmobListener implements NativeAdListener {

    public final Activity activity;
    public final AdCallback callback;
    public final int position;
    public final LinearLayout container;
    public final NativeAd nativeAd;
    
    public FanNativeToAdmobListener(Activity activity, AdCallback callback, int position, LinearLayout container, NativeAd nativeAd) {
        this.activity = activity;
        this.callback = callback;
        this.position = position;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        container.removeAllViews();
        callback.onSuccess(position);
        View adView = NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300);
        container.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Above the maximum the method returns without calling either callback method, so the slot
        // gets neither success nor error. Example: with a maximum of 5, a count of 6 returns here,
        // while a count of 5 goes on to the banner.
        if (AppUtil.getInt(AppUtil.getDateKey(System.currentTimeMillis()), 0) > ItemAppSetting.getInstance().getMaxAdmobClickAds()) {
            // fan fail -> if admob click more than max -> return!
            return;
        }
        // A new banner view is built for each FAN failure and is sized as a medium rectangle.
        AdView admobAdSmall = new AdView(activity);
        admobAdSmall.setAdSize(AdSize.MEDIUM_RECTANGLE);
        admobAdSmall.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .build();
        // The load result reaches BannerFallbackListener, which reports through this object's
        // callback and position and writes into this container.
        admobAdSmall.loadAd(adRequest);
        admobAdSmall.setAdListener(new BannerFallbackListener(this, admobAdSmall));
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

}
