package fast.vpn.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.hotspot.WifiHotspot;
import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.data.server.ItemAppSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.ads.NativeAdManager;
import common.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Pumps the looper until some activity start is queued (peek leaves it in the queue), then
     * takes it off; fails after 20 s if nothing starts.
     */
    private static Intent nextStarted() {
        TestSupport.idleUntil(() -> app().peekNextStartedActivity() != null);
        return app().getNextStartedActivity();
    }

    /**
     * With a null active network the ConnectivityManager reports no connection, and the splash
     * then shows its "No network" dialog, as the tests below check.
     */
    private static void networkOff() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void applicationKeepsADeviceIdAndCountsStartedActivities() {
        // The stored id must be 40 lowercase hex characters followed by 13 digits, 53 characters
        // in all.
        String deviceId = AppUtil.getString("4D6561737572656D656E7420576F72", "");
        assertTrue(deviceId.matches("[0-9a-f]{40}\\d{13}"));
        // setup() runs create, start and resume, and the application counts one started screen;
        // pausing and stopping brings the count back to 0.
        ActivityController<WifiHotspot> controller = Robolectric.buildActivity(WifiHotspot.class).setup();
        assertEquals(1, FastVpnApplication.instance.activityCount);
        controller.pause().stop();
        assertEquals(0, FastVpnApplication.instance.activityCount);
    }

    @Test
    public void splashWalksTheRemoteConfigDomainsAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the splash to start its next screen, since the settings fetch and the domain
        // requests run in the background.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(NativeAdManager.instance.admobLoader != null && NativeAdManager.instance.fanAd != null);
        assertTrue(AppUtil.getString("PREF_APP_SETTING", "").contains("127.0.0.1"));
        assertEquals("127.0.0.1", ItemAppSetting.getInstance().getPingAddress());
        String base = TestSupport.SERVER.baseUrl();
        assertEquals(base, AppUtil.getString("PREF_DOMAIN_LAST", ""));
        assertTrue(TestSupport.SERVER.received.get(0).contains(
                "\"listErrorDomain\":[{\"domain\":\"https://api.service.example\"},{\"domain\":\"" + base + "retired/\"}]"));
        TestSupport.idleUntil(() -> AppUtil.getString("PREF_IP_LOCAL", "").contains("Loopback"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("VPN service is unavailable", ((TextView) main.findViewById(R.id.tvConnectState)).getText().toString());
    }

    @Test
    public void failedDomainsOpenTheUpdateScreenWhoseResultsRetry() {
        System.clearProperty("remoteconfig.url");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent update = nextStarted();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(1, FastVpnApplication.instance.domains.size());

        // An OK result from the update screen makes the splash try again: a second update screen
        // starts and a second domain has been recorded.
        shadowOf(splash).receiveResult(update, Activity.RESULT_OK, null);
        assertEquals(UpdateActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(2, FastVpnApplication.instance.domains.size());

        // A cancelled result while offline ends in the "No network" dialog instead of another
        // update screen.
        networkOff();
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, null);
        assertEquals("No network", TestSupport.title(TestSupport.dialog()));
    }

    @Test
    public void noNetworkAtStartAsksAgainOnRetryAndLeavesOnCancel() {
        networkOff();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("No network", TestSupport.title(TestSupport.dialog()));
        // Retry with the network still off shows the dialog again, so two dialogs have now been
        // shown.
        TestSupport.click(TestSupport.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // A fresh splash, still offline, shows the dialog once more; its negative button finishes
        // the activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.click(TestSupport.dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertTrue(TestSupport.SERVER.received.isEmpty());
    }

    @Test
    public void updateScreenAsksLaterOrOpensTheMarket() {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // The market intent is recorded during the click, so it can be read without a looper pass.
        update.tvUpdate.performClick();
        assertEquals("market://details?id=fast.vpn.top", app().getNextStartedActivity().getDataString());
        update.tvAskMeLater.performClick();
        // "Ask me later" returns RESULT_OK, the result that makes the splash retry in the test
        // above.
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        assertTrue(update.isFinishing());
    }

    @Test
    public void everyFifthLaunchWithANewerVersionOpensTheUpdateScreen() {
        // With androidVersion 41 stored and the counter at 4, the first home launch below opens
        // nothing and the second opens the update screen.
        AppUtil.putString("PREF_APP_SETTING", "{\"androidVersion\":41}");
        AppUtil.putInt("PREF_NUMBER_SHOW_UPDATE", 4);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(null, app().getNextStartedActivity());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(UpdateActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateOpensFromAnyScreenAndCannotBeDismissed() {
        // androidForceUpdate 41 makes any screen, here the hotspot one, start the update screen
        // carrying the stored message.
        AppUtil.putString("PREF_APP_SETTING", "{\"androidForceUpdate\":41,\"androidMsgUpdate\":\"Please update\"}");
        Robolectric.buildActivity(WifiHotspot.class).setup();
        Intent update = app().getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        assertEquals("Please update", screen.tvMsg.getText().toString());
        // A forced update hides "Ask me later" and ignores Back, so the screen stays open.
        assertEquals(View.GONE, screen.tvAskMeLater.getVisibility());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
    }
}
