/*
 * Keeps one FAN and one AdMob interstitial loaded, each only when its setting enables it, and
 * decides which one to show for a given position. The manager is its own listener for both
 * networks. A successful load resets that network's error count, and a failure rebuilds and
 * reloads the ad up to a fixed number of tries. Closing or dismissing an ad passes the stored
 * close callback to IpInfoActivity.handleAdClosed and starts the next load. show checks an app
 * flag and a minimum interval since lastShowTime before every display, and for AdMob it also
 * checks the click counter stored under the current getDateKey key.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.home.ui.IpLocalCallback;
import common.util.AppUtil;

public class InterstitialAdManager extends AdListener implements InterstitialAdListener {
    /**
     * Shared instance, built by getInstance on its first call.
     */
    public static InterstitialAdManager instance;
    /**
     * Replaced on every getInstance call; the retry paths build their new ads with whichever
     * activity is current.
     */
    public Activity activity;
    public InterstitialAd fanAd;
    public com.google.android.gms.ads.InterstitialAd admobAd;
    /**
     * Set by every show call that gets past the enabled check, including calls that later return
     * false, and read when either network's ad closes.
     */
    public InterstitialCloseCallback closeCallback;
    /**
     * Counts consecutive load failures for each network; the count goes back to 0 on a successful
     * load or when the retry limit is reached.
     */
    public int fanErrorCount = 0;
    public int admobErrorCount = 0;
    /**
     * Time of the last display, or a future time after setCooldown; the starting value 0 lets the
     * first show pass the interval check.
     */
    public long lastShowTime = 0;

    /**
     * Each network is created, listened to and loaded only when its setting equals 1. Otherwise
     * its field stays null, and show and the reload paths skip it.
     */
    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        if (ItemAppSetting.getInstance().getLoadFullAdsFan() == 1) {
            AdInternalSettings.addTestDevice("TEST_DEVICE_ID_1");
            AdInternalSettings.addTestDevice("TEST_DEVICE_ID_2");
            AdInternalSettings.addTestDevice("TEST_DEVICE_ID_3");
            this.fanAd = new InterstitialAd(activity, "YOUR_FAN_INTERSTITIAL_PLACEMENT_ID");
            this.fanAd.setAdListener(this);
            this.fanAd.loadAd();
        }
        if (ItemAppSetting.getInstance().getLoadFullAdsAdmob() == 1) {
            this.admobAd = new com.google.android.gms.ads.InterstitialAd(activity);
            this.admobAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            this.admobAd.setAdListener(this);
            this.admobAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The first activity passed creates the ads. Later calls only swap the activity field, so ads
     * already built are not recreated.
     */
    public static InterstitialAdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new InterstitialAdManager(activity);
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * Methods with no Ad parameter are AdMob's AdListener callbacks; the ones taking an Ad are
     * FAN's InterstitialAdListener callbacks.
     */
    public void onAdLoaded() {
        this.admobErrorCount = 0;
        Logger.log("ADS", "ADMOB INTERSTITIAL onAdLoaded");
    }

    /**
     * AdMob gets one retry. The first failure makes the count 1, which is below 2, so a fresh ad
     * is built and loaded. A second consecutive failure makes the count 2, resets it to 0 and
     * stops retrying.
     */
    public void onAdFailedToLoad(int errorCode) {
        this.admobErrorCount ++;
        if(this.admobErrorCount < 2) {
            this.admobAd = new com.google.android.gms.ads.InterstitialAd(activity);
            this.admobAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("")
                    .addTestDevice("")
                    .addTestDevice("")
                    .addTestDevice("")
                    .build();
            this.admobAd.setAdListener(this);
            this.admobAd.loadAd(adRequest);
        } else {
            this.admobErrorCount = 0;
        }
    }

    public void onAdOpened() {
        Logger.log("ADS", "ADMOB INTERSTITIAL onAdOpened");
    }

    public void onAdClicked() {
        Logger.log("ADS", "ADMOB INTERSTITIAL onAdClicked");
        // An AdMob click adds one to the counter that show and the banner listeners compare with
        // the maximum.
        AppUtil.putInt(AppUtil.getDateKey(System.currentTimeMillis()), AppUtil.getInt(AppUtil.getDateKey(System.currentTimeMillis()), 0) + 1);
    }

    public void onAdLeftApplication() {
        Logger.log("ADS", "ADMOB INTERSTITIAL onAdLeftApplication");
    }

    public void onAdClosed() {
        // When set, closeCallback must be an IpLocalCallback because of the cast; its fragment's
        // activity and its ipModel are passed to IpInfoActivity.handleAdClosed.
        if (closeCallback != null) {
            IpLocalCallback ipCallback = (IpLocalCallback) closeCallback;
            IpInfoActivity.handleAdClosed(ipCallback.fragment.activity, ipCallback.ipModel);
        }
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .build();
        // The same AdMob object is reloaded so that a later show can find it loaded.
        if(admobAd != null) {
            admobAd.loadAd(adRequest);
        }
        Logger.log("ADS", "ADMOB INTERSTITIAL onAdClosed");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        fanErrorCount = 0;
        Logger.log("ADS", "FAN INTERSTITIAL onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Logger.log("ADS", "FAN INTERSTITIAL onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger.log("ADS", "FAN INTERSTITIAL onLoggingImpression");
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The count is logged before it is raised. FAN gets up to four retries: counts 1 to 4
        // rebuild and reload the ad, and the fifth consecutive error resets the count to 0 and
        // stops.
        Logger.log("ADS", "FAN INTERSTITIAL onError " + fanErrorCount + " -- " + error.getErrorMessage());
        fanErrorCount ++;
        if(fanErrorCount < 5) {
            this.fanAd = new InterstitialAd(activity, "YOUR_FAN_INTERSTITIAL_PLACEMENT_ID");
            fanAd.setAdListener(this);
            try {
                fanAd.loadAd();
            } catch (Exception e) {
                Logger.log("You can't call load() = " + e.toString());
            }
        } else {
            fanErrorCount = 0;
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

        Logger.log("ADS", "FAN INTERSTITIAL onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A FAN dismissal runs the same close handling as AdMob's onAdClosed and then reloads the
        // same FAN object.
        if (closeCallback != null) {
            IpLocalCallback ipCallback = (IpLocalCallback) closeCallback;
            IpInfoActivity.handleAdClosed(ipCallback.fragment.activity, ipCallback.ipModel);
        }
        Logger.log("ADS", "FAN INTERSTITIAL onInterstitialDismissed");
        if(fanAd != null) {
            fanAd.loadAd();
        }
    }

    /**
     * Returns true only when an ad was shown. Example: with an interval of 60000 ms and the last
     * show 45000 ms ago, it returns false before either network is checked.
     */
    public boolean show(int showPosition, InterstitialCloseCallback closeCallback) {
        // While the application's enabled flag is set, nothing is shown and closeCallback is left
        // as it was.
        if (FastVpnApplication.instance.enabled) {
            return false;
        }
        this.closeCallback = closeCallback;
        // time
        if (System.currentTimeMillis() - this.lastShowTime < ItemAppSetting.getInstance().getIntervalShowFullAds()) {
            return false;
        }
        // based on position
        if (showPosition == -1) {
            return false;
        } else if (showPosition == 1) {
            if (AppUtil.getInt(AppUtil.getDateKey(System.currentTimeMillis()), 0) > ItemAppSetting.getInstance().getMaxAdmobClickAds()) {
                return false;
            } else if (admobAd != null && admobAd.isLoaded()) {
                admobAd.show();
                this.lastShowTime = System.currentTimeMillis();
            } else if (fanAd != null && fanAd.isAdLoaded()) {
                fanAd.show();
                this.lastShowTime = System.currentTimeMillis();
            } else {
                return false;
            }
        } else if (showPosition == 2) {
            if (fanAd != null && fanAd.isAdLoaded()) {
                fanAd.show();
                this.lastShowTime = System.currentTimeMillis();
            } else if (admobAd != null && admobAd.isLoaded()) {
                admobAd.show();
                this.lastShowTime = System.currentTimeMillis();
            } else {
                return false;
            }
        } else if (showPosition == 3) {
            if (AppUtil.getInt(AppUtil.getDateKey(System.currentTimeMillis()), 0) > ItemAppSetting.getInstance().getMaxAdmobClickAds()) {
                return false;
            } else if (admobAd != null && admobAd.isLoaded()) {
                admobAd.show();
                this.lastShowTime = System.currentTimeMillis();
            } else {
                return false;
            }
        } else {
            if (fanAd != null && fanAd.isAdLoaded()) {
                fanAd.show();
                this.lastShowTime = System.currentTimeMillis();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Moving lastShowTime ahead blocks show for the cooldown plus the interval. For example, a
     * cooldown of 10000 and an interval of 30000 make show return false for the next 40000 ms.
     */
    public void setCooldown(long cooldownMillis) {
        this.lastShowTime = System.currentTimeMillis() + cooldownMillis;
    }

    /**
     * Type of the close callback; the close handlers cast it to IpLocalCallback.
     */
    public static abstract class InterstitialCloseCallback {
    }
}
