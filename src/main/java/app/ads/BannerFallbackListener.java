/*
 * Listens to the medium-rectangle banner that FanNativeToAdmobListener loads after a FAN native
 * failure. It reports through that owner's callback and position, and it shows the banner in the
 * owner's container.
 */
package app.ads;

import com.fast.vpn.data.server.ItemAppSetting;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import common.util.AppUtil;

public class BannerFallbackListener extends AdListener {

    public final FanNativeToAdmobListener owner;
    public final AdView adView;
    public BannerFallbackListener(FanNativeToAdmobListener listener, AdView adView) {
        super();
        this.owner = listener;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // Success is reported before the banner is attached, so the callback runs while the
        // container still holds its old content.
        owner.callback.onSuccess(owner.position);
        owner.container.removeAllViews();
        owner.container.addView(adView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        owner.callback.onError(owner.position);
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {
        // A close counts the same way as for the primary banner: with a maximum of 2 and a stored
        // count of 2, the count becomes 3 and the owner's container is emptied.
        AppUtil.putInt(AppUtil.getDateKey(System.currentTimeMillis()), AppUtil.getInt(AppUtil.getDateKey(System.currentTimeMillis()), 0) + 1);
        if (AppUtil.getInt(AppUtil.getDateKey(System.currentTimeMillis()), 0) > ItemAppSetting.getInstance().getMaxAdmobClickAds()) {
            owner.container.removeAllViews();
        }
    }
}
