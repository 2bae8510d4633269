/*
 * Renders the FAN native ad that AdmobBannerListener loads after its banner fails. It takes
 * container, position, callback and activity from that owner, so the fallback fills the same slot.
 * A FAN error is reported as that slot's error, and nothing further is tried.
 */
package app.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class FanNativeFallbackListener implements NativeAdListener {

    public final AdmobBannerListener owner;
    public final NativeAd nativeAd;

    public FanNativeFallbackListener(AdmobBannerListener listener, NativeAd nativeAd) {
        this.owner = listener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container is cleared and success is reported before the native view is built and
        // added.
        owner.container.removeAllViews();
        owner.callback.onSuccess(owner.position);
        // NativeAdView.render builds the view from the loaded ad, using the fixed HEIGHT_300
        // template.
        View adView = NativeAdView.render(owner.activity, nativeAd, NativeAdView.Type.HEIGHT_300);
        owner.container.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        owner.callback.onError(owner.position);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
