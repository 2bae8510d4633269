/*
 * Static helpers that the rest of the app calls without an instance. init(Context) must run first,
 * because every preference getter and putter goes through the one static SharedPreferences it
 * opens. The dialog helpers wrap a DialogCallback in listener classes, so callers implement only
 * onConfirm and onCancel. showBannerAd picks an ad network from the slot's position number, and
 * the chosen listener reports results back under that position. getDateKey builds the per-day
 * preference key under which ad clicks are counted.
 */
package common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.NativeAd;
import com.fast.vpn.util.X509Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.AdCallback;
import app.ads.AdmobBannerListener;
import app.ads.DialogCallback;
import app.ads.ExitCancelListener;
import app.ads.ExitConfirmListener;
import app.ads.FanNativeToAdmobListener;
import app.ads.NativeAdRenderer;
import app.ads.RetryCancelListener;
import app.ads.RetryConfirmListener;

/**
 * The app's preferences, dialogs, network checks and banner slots.
 */
public class AppUtil {
    /**
     * Null until init runs; every getter and putter dereferences it, so calling them earlier
     * throws NullPointerException.
     */
    public static SharedPreferences preferences;

    public static void init(Context context) {
        // One private file named after the package, so all keys in the app share a single
        // namespace.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value before it is persisted.
        preferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /**
     * The put overloads choose the stored type from the argument: a long goes through putLong and
     * an int through putInt. Reading a value back needs the matching getter, or SharedPreferences
     * throws ClassCastException.
     */
    public static void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void put(String key, int value) {
        putInt(key, value);
    }

    /**
     * Returns null when no network is active; both callers check for that.
     */
    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected, such as one still connecting, counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    /**
     * The active network's type name, or NONE.
     */
    public static String getConnectionInfo(Context context) {
        NetworkInfo info = activeNetwork(context);
        // getTypeName yields names such as WIFI or MOBILE.
        return info == null ? "NONE" : info.getTypeName();
    }

    public static void showDialog(Activity activity, String title, String message, DialogCallback callback) {
        // Fixed OK and Cancel labels; the overload below makes the dialog non-cancelable.
        showDialog(activity, title, message, "OK", "Cancel", callback);
    }

    public static void showDialog(Activity activity, String title, String message, String positive, String negative, DialogCallback callback) {
        // setCancelable(false) blocks back presses and outside taps, so this dialog closes only
        // through one of its two buttons.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(positive, new RetryConfirmListener(callback))
                .setNegativeButton(negative, new RetryCancelListener(callback)).show();
    }

    public static void showConfirmDialog(Activity activity, String title, String message, DialogCallback callback) {
        // Unlike showDialog this one stays cancelable, so a back press or outside tap closes it
        // without reaching either listener.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("Yes", new ExitConfirmListener(callback))
                .setNegativeButton("No", new ExitCancelListener(callback)).show();
    }

    /**
     * Rating opens the store page and stores PREF_RATEME, which stops the launch prompts.
     */
    public static void showRateDialog(Activity activity) {
        showDialog(activity, "Rate App", "If you enjoy this app, please rate it.", "Rate", "Later", new DialogCallback() {
            @Override
            public void onConfirm() {
                // Stored before leaving the app, so the flag is kept even if the store launch
                // below throws.
                preferences.edit().putBoolean("PREF_RATEME", true).apply();
                try {
                    // A market: URI needs a store app; without one startActivity throws
                    // ActivityNotFoundException and the web store page is opened instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Hash of the signing certificate, or an empty string when the package has none.
     */
    public static String getCertificate(Context context) {
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is hashed; its character form goes through SHA-256, giving
            // 64 hex characters.
            return signatures == null || signatures.length == 0 ? "" : X509Utils.hash(signatures[0].toCharsString());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void logEvent(Context context, String event) {
        // A null bundle logs the event name with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }

    /**
     * Fills a banner slot the way InterstitialAdManager.show reads positions: -1 nothing, 1 AdMob
     * first, 2 Facebook native first, any other Facebook native alone.
     */
    public static void showBannerAd(Activity activity, int position, LinearLayout container, AdCallback callback) {
        if (position == -1) {
            // Nothing is created or loaded, and the callback is never called for this slot.
            return;
        }
        if (position == 1) {
            // Each call builds a fresh AdView; the listener puts it into the container once it
            // loads, as BackgroundTest shows.
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
            adView.setAdListener(new AdmobBannerListener(container, adView, callback, position, activity));
            adView.loadAd(new AdRequest.Builder().build());
            return;
        }
        // Both remaining cases create the native ad, and only the listener differs. The position
        // travels with the listener, so results are reported under this slot.
        NativeAd nativeAd = new NativeAd(activity, "YOUR_FAN_NATIVE_PLACEMENT_ID");
        if (position == 2) {
            // Position 2 gets a listener that can fall back to an AdMob banner, which
            // BackgroundTest drives under the daily click cap.
            nativeAd.setAdListener(new FanNativeToAdmobListener(activity, callback, position, container, nativeAd));
        } else {
            nativeAd.setAdListener(new NativeAdRenderer(callback, position, container, activity, nativeAd));
        }
        // The listener is attached before loading, so it receives the result of this load.
        nativeAd.loadAd();
    }

    /**
     * Key of the per-day ad click counter.
     */
    public static String getDateKey(long millis) {
        // Locale.US keeps the digits Western in any device locale. The date uses the device's
        // default time zone, so one key collects all clicks of one local calendar day.
        return "ADS_CLICK_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }
}
