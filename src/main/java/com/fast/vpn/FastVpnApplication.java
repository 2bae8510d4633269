package com.fast.vpn;

import common.util.AppUtil;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.fast.vpn.model.ItemDomain;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.vpn.core.ActivityLifecycleTracker;
import app.vpn.core.FirebaseTopicListener;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Application singleton. The instance is assigned in onCreate, and the activity counter and
 * ads-ready flag are changed only through the static helpers below.
 */
public class FastVpnApplication extends MultiDexApplication {
    public static FastVpnApplication instance;
    public int activityCount = 0;

    public static int incrementActivityCount(FastVpnApplication fastVpnApplication) {
        fastVpnApplication.activityCount = fastVpnApplication.activityCount + 1;
        return fastVpnApplication.activityCount;
    }

    public static int decrementActivityCount(FastVpnApplication fastVpnApplication) {
        fastVpnApplication.activityCount = fastVpnApplication.activityCount - 1;
        return fastVpnApplication.activityCount;
    }

    public static boolean getAdsReady(FastVpnApplication fastVpnApplication) {
        return fastVpnApplication.isAdsReady;
    }

    public static boolean setAdsReady(FastVpnApplication fastVpnApplication, boolean adsReady) {
        fastVpnApplication.isAdsReady = adsReady;
        return adsReady;
    }

    public boolean isAdsReady = false;
    public List<ItemDomain> domains = new ArrayList();
    public boolean enabled = true;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Must run in attachBaseContext, before any class from a secondary dex file is loaded, or
        // that class lookup fails on pre-Lollipop devices.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code that reads FastVpnApplication.instance, such as SplashActivity's
        // domain list, finds it set.
        instance = this;
        AppUtil.init(this);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        AudienceNetworkAds.initialize(this);
        // Build a device id once from hardware info and keep it in preferences
        if (AppUtil.getString("4D6561737572656D656E7420576F72", "").isEmpty()) {
            String deviceInfo = "35" + Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
            String serial = "serial";
            try {
                // Read by reflection; any failure leaves the literal "serial" in place.
                serial = Build.class.getField("SERIAL").get(null).toString();
            } catch (Exception ignored) {
            }
            String deviceId = "";
            try {
                // A failure leaves the empty string. A null MAC address is concatenated below as
                // the text "null".
                deviceId = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
            } catch (Exception ignored) {
            }
            try {
                // SHA-1 gives 20 bytes, so 40 hex characters. A 13-digit millisecond time is
                // appended, giving 53 characters, so identical hardware still gets distinct ids.
                byte[] digest = MessageDigest.getInstance("SHA-1").digest((deviceInfo + serial + deviceId).getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte digestByte : digest) {
                    sb.append(String.format("%02x", digestByte));
                }
                deviceId = sb.toString() + System.currentTimeMillis();
            } catch (Exception e) {
                // Fallback when hashing fails: a UUID built from two string hash codes, still
                // suffixed with the current time.
                deviceId = new UUID((deviceInfo + deviceId).hashCode(), serial.hashCode()).toString() + System.currentTimeMillis();
            }
            AppUtil.putString("4D6561737572656D656E7420576F72", deviceId);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.newLogger(this).logEvent("Application onCreate");
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new FirebaseTopicListener(this));
    }
}
