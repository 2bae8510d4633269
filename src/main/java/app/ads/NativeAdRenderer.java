/*
 * Shows a FAN native ad in one container slot with no fallback. On load it clears the container,
 * reports success for the position and adds the view rendered with the HEIGHT_300 template. On
 * error it reports that position's failure.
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

public final class NativeAdRenderer implements NativeAdListener {

    public final Activity activity;
    public final NativeAd nativeAd;
    public final LinearLayout container;
    public final AdCallback callback;
    public final int position;

    public NativeAdRenderer(AdCallback callback, int position, LinearLayout container, Activity activity, NativeAd nativeAd) {
        this.callback = callback;
        this.position = position;
        this.container = container;
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Clearing before adding leaves the rendered ad as the container's only child.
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
        callback.onError(position);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
