/*
 * Robolectric tests of the code that runs outside the home screen: push handling and token storage
 * in MessagingService, the banner fallback chain, the banner close cap, interstitial gating, and
 * reward handling and retries. Every test first calls TestSupport.reset, and its activity is built
 * fresh with setup. The shared AdCallback records "success n" or "error n" strings in call order,
 * so assertions compare both the exact sequence and the slot each event was reported under.
 */
package fast.vpn.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.common.MessagingService;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.RetrierModel;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdCallback;
import app.ads.AdmobBannerListener;
import app.ads.BannerFallbackListener;
import app.ads.FanNativeFallbackListener;
import app.ads.FanNativeToAdmobListener;
import app.ads.FanRewardListener;
import app.ads.InterstitialAdManager;
import app.ads.RewardAdManager;
import app.home.ui.IpLocalCallback;
import app.vpn.core.MobileAdsInitListener;
import common.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Collects callback events in call order; JUnit creates a new test instance per method, so
     * each test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onSuccess(int position) {
            results.add("success " + position);
        }

        @Override
        public void onError(int position) {
            results.add("error " + position);
        }
    };
    private Activity activity;
    private LinearLayout container;

    @Before
    public void setUp() {
        TestSupport.reset();
        // setup drives the activity through create, start and resume, so views can attach to a
        // live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new LinearLayout(activity);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a push as Firebase would and returns how many notifications are posted. */
    private static int push(String... data) {
        Bundle bundle = new Bundle();
        // Arguments alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        // A new service is created for each push, so its onCreate runs before the message arrives.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        // Waiting keeps two pushes from sharing a millisecond id, which would replace the earlier
        // notification and hide it from the count.
        java.util.concurrent.locks.LockSupport.parkNanos(2_000_000); // a text notification's id is its millisecond
        // Counts every notification posted so far, so each assertion below is cumulative.
        return shadowOf(notifications()).size();
    }

    @Test
    public void pushesPostByTheirTypeRules() {
        // The count runs as follows. An install push naming this app's own package posts nothing,
        // while one naming another package posts (1). A message posts (2). An open-web push
        // without a link is skipped (2), but one with a link posts (3). An update to version 40 is
        // skipped (3), while 41 posts (4). A new-post push with no fields posts nothing (4).
        assertEquals(0, push("type", "1", "package", "fast.vpn.top"));
        assertEquals(1, push("type", "1", "package", "other.app.example"));
        assertEquals(2, push("type", "2", "messenger", "Hello"));
        assertEquals(2, push("type", "3"));
        assertEquals(3, push("type", "3", "link", "https://provider.example/news"));
        assertEquals(3, push("type", "4", "version", "40"));
        assertEquals(4, push("type", "4", "version", "41"));
        assertEquals(4, push("type", "5"));
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(notifications()).getAllNotifications()) {
            assertEquals("fast_Vpn", notification.getChannelId());
            texts.add(notification.extras.getString(Notification.EXTRA_TEXT));
        }
        // One notification carries the pushed messenger text and another carries the default text.
        assertTrue(texts.contains("Hello") && texts.contains("You have a new message"));
    }

    @Test
    public void pushWithAnImagePostsABigPicture() {
        // An image field moves the push to the big-picture channel and attaches a picture.
        push("type", "2", "image", "http://push.stand-in.example/image.png");
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("fast_Vpn_big", notification.getChannelId());
        assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE));
    }

    @Test
    public void newTokenIsStored() {
        Robolectric.buildService(MessagingService.class).create().get().onNewToken("token-1");
        assertEquals("token-1", AppUtil.getString("PREF_DEVICE_TOKEN", ""));
    }

    @Test
    public void admobBannerFallsBackToFacebookAndReportsUnderItsSlot() {
        AdView adView = new AdView(activity);
        // Position 1 is the AdMob-first slot; the listener gets the container to fill and the
        // activity for its fallback.
        AdmobBannerListener admob = new AdmobBannerListener(container, adView, callback, 1, activity);
        admob.onAdLoaded();
        // onAdLoaded places the AdView in the container and reports success 1.
        assertSame(adView, container.getChildAt(0));
        // The failed fallback native ad reports through the wrapped AdMob listener, so its error
        // keeps slot 1 and comes after the earlier success.
        new FanNativeFallbackListener(admob, new NativeAd(activity, "id")).onError(null, AdError.NETWORK_ERROR);
        assertEquals(List.of("success 1", "error 1"), results);
    }

    @Test
    public void facebookFirstFallsBackToAdmobOnlyUnderTheDailyCap() {
        FanNativeToAdmobListener fan = new FanNativeToAdmobListener(activity, callback, 2, container, new NativeAd(activity, "id"));
        // With five clicks stored for today, the Facebook error produces no callback of its own,
        // since the results start with the banner's success. The outcome is left to the AdMob
        // fallback.
        AppUtil.putInt(AppUtil.getDateKey(System.currentTimeMillis()), 5);
        fan.onError(null, AdError.NETWORK_ERROR);
        AdView adView = new AdView(activity);
        // The AdMob fallback is driven by hand. Its load places adView in the slot and reports
        // success 2, and a later failure with code 3 reports error 2 without removing the view.
        BannerFallbackListener banner = new BannerFallbackListener(fan, adView);
        banner.onAdLoaded();
        banner.onAdFailedToLoad(3);
        assertEquals(List.of("success 2", "error 2"), results);
        assertSame(adView, container.getChildAt(0));
    }

    @Test
    public void closedBannersCountTowardsTheCapThatEmptiesTheSlot() {
        AdView adView = new AdView(activity);
        AdmobBannerListener admob = new AdmobBannerListener(container, adView, callback, 1, activity);
        admob.onAdLoaded();
        // The view stays after four closes and is removed on the fifth.
        for (int i = 0; i < 4; i++) {
            admob.onAdClosed();
        }
        assertEquals(1, container.getChildCount());
        admob.onAdClosed();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsNothingWhileTheAppFlagIsSetAndKeepsTheCallbackOtherwise() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance(activity);
        // getInstance starts loading an AdMob interstitial at once, so admobAd is already loading.
        assertTrue(manager.admobAd.isLoading());
        IpLocalCallback ipCallback = new IpLocalCallback(new HomeFragment(), new IpLocalModel());
        // The fragment is never attached, so its activity is set by hand for the callback to start
        // activities from.
        ipCallback.fragment.activity = activity;
        // While FastVpnApplication.instance.enabled is set, show returns false and stores no
        // callback.
        assertFalse(manager.show(1, ipCallback));
        assertNull(manager.closeCallback);
        FastVpnApplication.instance.enabled = false;
        // With the flag cleared, show still returns false but now keeps the callback for the
        // close.
        assertFalse(manager.show(1, ipCallback));
        assertSame(ipCallback, manager.closeCallback);
        // Closing runs the kept callback, which starts IpInfoActivity from the fragment's
        // activity.
        manager.onAdClosed();
        assertEquals(IpInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardSetsTheFlagAndAnInterstitialCooldown() {
        RewardAdManager manager = new RewardAdManager(activity);
        // A null reward item is enough: the manager stores REWARDED_ADS as 1 and moves the
        // interstitial's lastShowTime 30 seconds ahead.
        manager.onUserEarnedReward(null);
        assertEquals(1, AppUtil.getInt("REWARDED_ADS", 0));
        // lastShowTime lies in the future, so the difference is the remaining wait. It is checked
        // in a 1 s window below 30000 ms to allow for the time the test takes.
        long wait = InterstitialAdManager.getInstance(activity).lastShowTime - System.currentTimeMillis();
        assertTrue(wait > 29000 && wait <= 30000);
    }

    @Test
    public void failedRewardedLoadsRetryUpToTheirMax() {
        RetrierModel retrier = new RetrierModel(2);
        FanRewardListener listener = new FanRewardListener(new RewardAdManager(activity), retrier);
        // Four failures against a maximum of 2: only the first two are counted, so retryCount
        // stops at 2.
        for (int i = 0; i < 4; i++) {
            listener.onError(null, AdError.NETWORK_ERROR);
        }
        assertEquals(2, retrier.getRetryCount());
    }

    @Test
    public void mobileAdsStartMarksTheAdsReady() {
        // A null status is accepted; completion alone marks the ads as ready.
        new MobileAdsInitListener(null).onInitializationComplete(null);
        assertTrue(FastVpnApplication.getAdsReady(FastVpnApplication.instance));
    }
}
