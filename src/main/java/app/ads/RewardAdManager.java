/*
 * Loads and tracks rewarded ads from two SDKs for one activity. loadFanAd and loadAdmobAd start
 * loads whose listeners retry through them on failure. As the Google RewardedAdCallback, it also
 * reacts to show events. Earning a reward on either SDK stores a RewardModel in reward, saves a
 * flag through AppUtil and sets an interstitial cooldown. Closing a Google ad immediately loads a
 * replacement.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.ads.RewardedVideoAd;
import com.fast.vpn.model.RetrierModel;
import com.fast.vpn.model.RewardModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import common.util.AppUtil;

public class RewardAdManager extends RewardedAdCallback {

    public RewardModel reward;
    @SuppressLint("StaticFieldLeak")
    public static RewardAdManager instance;

    public RewardedVideoAd fanAd;
    public RewardedAd admobAd;
    public Activity activity;

    public RewardAdManager(Activity activity) {
        this.activity = activity;
    }

    public final void loadFanAd(RetrierModel retrier) {
        // Each call replaces fanAd with a new ad object and listener, so this manager keeps no
        // reference to earlier ones.
        fanAd = new RewardedVideoAd(activity, "YOUR_FAN_PLACEMENT_ID");
        fanAd.setAdListener(new FanRewardListener(this, retrier));
        fanAd.loadAd();
    }

    @Override
    public void onRewardedAdClosed() {
        // A new RewardedAd is built because a shown Google rewarded ad cannot be shown again.
        admobAd = new RewardedAd(activity, "YOUR_ADMOB_AD_UNIT_ID");
        loadAdmobAd(new RetrierModel(2), admobAd);
    }

    public final void loadAdmobAd(RetrierModel retrier, RewardedAd rewardedAd) {
        Logger.log("Start Load Reward");
        // The callback holds this manager, the retrier and this same ad object, so a failed load
        // retries on the identical RewardedAd.
        rewardedAd.loadAd(new AdRequest.Builder().addTestDevice("").addTestDevice("").addTestDevice("").addTestDevice("").build(), new AdmobLoadCallback(this, retrier, rewardedAd));
    }

    @Override
    public void onRewardedAdOpened() {
        Logger.log("reward onRewardedAdOpened ");
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        reward = new RewardModel();
        AppUtil.put("REWARDED_ADS", 1);
        if (activity != null)
            InterstitialAdManager.getInstance(activity).setCooldown(30000L);
        Logger.log("reward onUserEarnedReward = ");
    }

    @Override
    public void onRewardedAdFailedToShow(int errorCode) {

    }

}
