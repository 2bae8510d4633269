package fast.vpn.top;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemAppSetting;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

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
    /**
     * Built once, when the class is first used; a failure is wrapped so that the static
     * initializer fails with ExceptionInInitializerError.
     */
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
        // Static singletons outlive a single test, so each is dropped here to keep one test's
        // settings, ads or API client from reaching the next.
        ItemAppSetting.itemAppSetting = null;
        BaseService.instance = null;
        ApiClient.instance = null;
        InterstitialAdManager.instance = null;
        NativeAdManager.instance = null;
        RewardAdManager.instance = null;
        AppManager.instance = null;
        ItemBillingStatus.instance = null;
        // Tests look at received.get(0) or check that the log is empty, which only works if it
        // starts empty.
        SERVER.received.clear();
        try {
            // ButterKnife's click debounce is re-enabled by a message that a test may leave unrun
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            // The field is static, hence the null receiver passed to setBoolean.
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper at least once, then until the condition holds, for at most 20 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that becomes true on the
            // last pass still succeeds; fail() throws, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on; later sleeps then return at
                // once.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The dialog shown last, which must be the app's AlertDialog. */
    public static AlertDialog dialog() {
        // Null when no dialog has been shown; any other kind of dialog makes the cast throw
        // ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    public static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String title(AlertDialog dialog) {
        // Reads appcompat's title view, so a dialog without that view makes this throw
        // NullPointerException.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
