/*
 * Listens to a com.facebook.ads rewarded video on behalf of its RewardAdManager. Load errors
 * trigger a reload through the manager while the shared RetrierModel is under its maximum. A
 * completed video stores a RewardModel on the manager, sets an interstitial cooldown and saves a
 * rewarded flag. Closing the ad starts a fresh load with a new RetrierModel(5).
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.fast.vpn.model.RetrierModel;
import com.fast.vpn.model.RewardModel;

import common.util.AppUtil;

public class FanRewardListener implements RewardedVideoAdListener {

    public final RewardAdManager manager;
    public final RetrierModel retrier;

    public FanRewardListener(RewardAdManager manager, RetrierModel retrier) {
        this.manager = manager;
        this.retrier = retrier;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Logger.log("Rewarded FAN video ad failed to load: " + adError.getErrorMessage() + "itemRetrier = " + retrier.getRetryCount());
        // loadFanAd wraps this same retrier in a new listener, so that listener sees the increased
        // count.
        if (retrier.getRetryCount() < retrier.getMaxRetry()) {
            manager.loadFanAd(retrier);
            retrier.inCrease();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.log("Rewarded FAN video ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Logger.log("Rewarded FAN video ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger.log("Rewarded video FAN ad impression logged!");
    }

    @Override
    public void onRewardedVideoCompleted() {
        manager.reward = new RewardModel();
        Logger.log("reward FAN onRewardedVideoCompleted = ");
        // The null check skips the cooldown when the manager has no activity; the rewarded flag is
        // saved either way.
        if (manager.activity != null)
            InterstitialAdManager.getInstance(manager.activity).setCooldown(30000L);
        AppUtil.put("REWARDED_ADS", 1);
    }

    @Override
    public void onRewardedVideoClosed() {
        Logger.log("Rewarded FAN video ad closed!");
        // The fresh retrier means failure counts from earlier loads do not carry over to the next
        // ad.
        manager.loadFanAd(new RetrierModel(5));
    }

}
