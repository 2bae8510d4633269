package fast.vpn.top;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemAppSetting;

import java.util.function.BooleanSupplier;

import app.ads.AppManager;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.ads.RewardAdManager;
import app.network.ApiClient;
import standin.StandInServer;

/**
 * The stand-in servers, the settings that point the app at them, and a wait on the main looper.
 */
public final class TestSupport {
    public static final StandInServer SERVER = start();

    private static StandInServer start() {
        try {
            return new StandInServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the app at the stand-ins and forgets what an earlier test left in the app's singletons. */
    public static void reset() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(SERVER.port()));
        System.setProperty("remoteconfig.url", SERVER.baseUrl() + "remoteconfig");
        ItemAppSetting.itemAppSetting = null;
        BaseService.instance = null;
        ApiClient.instance = null;
        InterstitialAdManager.instance = null;
        NativeAdManager.instance = null;
        RewardAdManager.instance = null;
        AppManager.instance = null;
        ItemBillingStatus.instance = null;
        SERVER.received.clear();
    }

    /** Runs the main looper at least once, then until the condition holds, for at most 20 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
