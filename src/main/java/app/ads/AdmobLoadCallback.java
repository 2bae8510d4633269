/*
 * Handles load results for a Google rewarded ad. A successful load is only logged. A failed load
 * asks the owning RewardAdManager to load the same RewardedAd again and then increments the shared
 * RetrierModel, so retries stop once the count reaches its maximum.
 */
package app.ads;

import com.fast.vpn.model.RetrierModel;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdManager manager;
    public final RetrierModel retrier;
    public final RewardedAd rewardedAd;


    public AdmobLoadCallback(RewardAdManager manager, RetrierModel retrier, RewardedAd rewardedAd) {
        this.manager = manager;
        this.retrier = retrier;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onRewardedAdLoaded() {
        Logger.log("Reward ADMOB - onRewardedAdLoaded retrier = " + retrier.getRetryCount());
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        Logger.log("Reward ADMOB- onRewardedAdFailedToLoad retrier = " + retrier.getRetryCount());
        // The same retrier object goes into the new load's callback, so the count carries across
        // every attempt of one loading chain.
        if (retrier.getRetryCount() < retrier.getMaxRetry()) {
            manager.loadAdmobAd(retrier, rewardedAd);
            retrier.inCrease();
        }
    }
}
