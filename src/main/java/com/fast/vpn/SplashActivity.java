package com.fast.vpn;

import common.util.AppUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemAppSettingRequest;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ItemDomain;
import com.fast.vpn.model.RetrierModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.gson.Gson;
import app.lib.remote.config.RemoteConfig;
import app.vpn.core.DomainConnectCallback;
import app.vpn.core.DomainRequestCallback;
import app.vpn.core.MobileAdsInitListener;
import app.vpn.core.NetworkDialogListener;
import app.vpn.core.NoNetworkRetryListener;
import app.vpn.core.RemoteConfigFetchListener;
import app.ads.AppUtils;
import app.ads.InterstitialAdManager;
import app.ads.Logger;
import app.ads.NativeAdManager;
import app.ads.RewardAdManager;
import app.server.ServerPresenter;
import app.network.ApiClient;

import fast.vpn.top.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Splash screen. It starts the ad managers, stores carrier details, then requests app settings
 * from a domain. On failure it falls back to a remote-config domain list, and finally to the
 * update screen.
 */
public class SplashActivity extends AppCompatActivity {
    public boolean initialized = false;
    public Activity activity = this;

    static {
        // Loaded when the class is initialised. A missing library throws UnsatisfiedLinkError
        // before onCreate runs.
        System.loadLibrary("native-lib");
    }

    public static void launchUpdateActivity(SplashActivity splashActivity) {
        splashActivity.openUpdateActivity();
    }

    public static List createDomainList(SplashActivity splashActivity) {
        return splashActivity.newDomainList();
    }

    /**
     * Request code 1002 is matched in onActivityResult.
     */
    public final void openUpdateActivity() {
        startActivityForResult(new Intent(activity, UpdateActivity.class), 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // OK: always retry the default domain.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            connectWithDomain("https://api.service.example");
        }
        // Cancelled: retry only with a network, otherwise show the no-network dialog.
        if (requestCode == 1002 && resultCode == RESULT_CANCELED) {
            if (AppUtil.isNetworkAvailable(activity)) {
                connectWithDomain("https://api.service.example");
                return;
            }
            AppUtil.showDialog(activity, getString(R.string.no_network), getString(R.string.no_network_body), new NoNetworkRetryListener(this));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(activity, new MobileAdsInitListener(this));
        ItemBillingStatus.getInstance(activity);
        // Created once per process. The activity and rewarded ad are replaced on every splash, so
        // the manager refers to the current activity.
        if (RewardAdManager.instance == null) {
            RewardAdManager.instance = new RewardAdManager(activity);
        }
        RewardAdManager rewardAdManager = RewardAdManager.instance;
        rewardAdManager.activity = activity;
        rewardAdManager.admobAd = new RewardedAd(rewardAdManager.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        if (rewardAdManager.admobAd != null) {
            rewardAdManager.loadAdmobAd(new RetrierModel(2), rewardAdManager.admobAd);
        }
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_ID_1");
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_ID_2");
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_ID_3");
        rewardAdManager.loadFanAd(new RetrierModel(5));
        if (NativeAdManager.instance == null) {
            NativeAdManager.instance = new NativeAdManager(this);
        }
        NativeAdManager.instance.loadAdmobAd();
        if (NativeAdManager.instance == null) {
            NativeAdManager.instance = new NativeAdManager(this);
        }
        NativeAdManager.instance.loadFanAd();
        InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(activity);
        InterstitialAd fanInterstitialAd = interstitialAdManager.fanAd;
        // Only starts a load when no ad is loaded yet. An exception from loadAd is logged and does
        // not stop the splash.
        if (fanInterstitialAd != null && !fanInterstitialAd.isAdLoaded()) {
            interstitialAdManager.fanAd.setAdListener(interstitialAdManager);
            try {
                interstitialAdManager.fanAd.loadAd();
            } catch (Exception e) {
                Logger.log("You can't call load() = " + e.toString());
            }
        }
        com.google.android.gms.ads.InterstitialAd admobInterstitialAd = interstitialAdManager.admobAd;
        if (admobInterstitialAd != null && !admobInterstitialAd.isLoaded()) {
            AdRequest request = new AdRequest.Builder().addTestDevice("").addTestDevice("").addTestDevice("")
                    .addTestDevice("").build();
            interstitialAdManager.admobAd.setAdListener(interstitialAdManager);
            interstitialAdManager.admobAd.loadAd(request);
        }
        // Store the SIM (or locale) country code
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCode;
            // Uses the SIM country only when the SIM is ready, otherwise the default locale's
            // country.
            if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                countryCode = telephonyManager.getSimCountryIso().toLowerCase(Locale.getDefault());
            } else {
                Locale locale = Locale.getDefault();
                countryCode = locale.getCountry().toLowerCase(locale);
            }
            if (countryCode != null && countryCode.contains(" ")) {
                countryCode = countryCode.replaceAll(" ", "_");
            }
            // Spaces become underscores, and an empty value is stored as "unknown". Any exception
            // skips the write and keeps the previous value.
            AppUtil.putString("PREF_CARRIER_COUNTRY_CODE", countryCode == null || countryCode.isEmpty() ? "unknown" : countryCode);
        } catch (Exception ignored) {
        }
        // Store the network operator name, except on CDMA phones
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String carrierName = null;
            // On CDMA phones the name stays null and is stored as "unknown".
            if (telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                carrierName = telephonyManager.getNetworkOperatorName().toLowerCase(Locale.getDefault());
            }
            if (carrierName != null && carrierName.contains(" ")) {
                carrierName = carrierName.replaceAll(" ", "_");
            }
            AppUtil.putString("PREF_CARRIER_CODE", carrierName == null || carrierName.isEmpty() ? "unknown" : carrierName);
        } catch (Exception ignored) {
        }
        if (AppUtil.isNetworkAvailable(activity)) {
            // Cleared on every launch, so the error-domain list sent with requests starts empty.
            FastVpnApplication.instance.domains.clear();
            String lastDomain = AppUtil.getString("PREF_DOMAIN_LAST", "");
            // An empty or non-URL value falls back to the default domain.
            if (lastDomain.isEmpty() || !Patterns.WEB_URL.matcher(lastDomain).matches()) {
                connectWithDomain("https://api.service.example");
            } else {
                connectWithDomain(lastDomain);
            }
        } else {
            AppUtil.showDialog(activity, getString(R.string.no_network), getString(R.string.no_network_body), new NetworkDialogListener(this));
        }
    }

    public final List<ItemDomain> newDomainList() {
        return new ArrayList();
    }

    public void fetchRemoteConfig() {
        try {
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            // Defaults are set before fetching. Any exception here goes straight to the update
            // screen.
            remoteConfig.setDefaults(R.xml.remote_config_defaults);
            remoteConfig.fetch().addOnCompleteListener(this, new RemoteConfigFetchListener(this, remoteConfig));
        } catch (Exception e) {
            openUpdateActivity();
        }
    }

    /**
     * Tries the first domain and passes the rest to the callback for later retries. The list is
     * shortened in place. A null or empty list means the candidates are used up. If it came from
     * remote config, the update screen opens; otherwise remote config is fetched to get a new
     * list.
     */
    public void connectWithDomains(List<ItemDomain> list, boolean fromRemoteConfig) {
        if (list == null) {
            if (fromRemoteConfig) {
                openUpdateActivity();
            } else {
                fetchRemoteConfig();
            }
        } else if (list.isEmpty()) {
            if (fromRemoteConfig) {
                openUpdateActivity();
            } else {
                fetchRemoteConfig();
            }
        } else {
            AppUtil.putString("PREF_DOMAIN_LAST", list.get(0).getDomain());
            list.remove(0);
            // Reset after PREF_DOMAIN_LAST is written, so rebuilt instances are created only once
            // the new domain is stored.
            BaseService.resetInstance();
            ApiClient.resetInstance();
            AppUtil.getInt("PREF_CONNECTION_TIMEOUT", 5);
            ServerPresenter serverPresenter = new ServerPresenter(new DomainRequestCallback(this, list, fromRemoteConfig));
            ItemAppSettingRequest itemAppSettingRequest = new ItemAppSettingRequest();
            itemAppSettingRequest.setAndroidBrand(Build.BRAND);
            itemAppSettingRequest.setAndroidVersion(Build.VERSION.SDK_INT);
            // App version is fixed at 40.
            itemAppSettingRequest.setAppVersion(40);
            itemAppSettingRequest.setListErrorDomain(FastVpnApplication.instance.domains);
            itemAppSettingRequest.setCertificate(AppUtil.getCertificate(activity));
            String ipLocal = AppUtil.getString("PREF_IP_LOCAL", "");
            // PREF_IP_LOCAL holds JSON. When empty, country code, IP and note are left unset on
            // the request.
            if (!ipLocal.isEmpty()) {
                IpLocalModel ipLocalModel = new Gson().fromJson(ipLocal, IpLocalModel.class);
                itemAppSettingRequest.setCountryCode(ipLocalModel.getCountryCode());
                itemAppSettingRequest.setIp(ipLocalModel.getQuery());
                itemAppSettingRequest.setNote(ipLocal);
            }
            AppUtils.shouldUpdateLocation();
            AppUtils.shouldUpdateAppSetting();
            serverPresenter.loadIpLocal();
            serverPresenter.loadAppSetting(itemAppSettingRequest);
        }
    }

    /**
     * Single-domain attempt. Unlike connectWithDomains, there is no remaining list to retry from
     * in the callback.
     */
    public void connectWithDomain(String domain) {
        AppUtil.putString("PREF_DOMAIN_LAST", domain);
        AppUtil.getInt("PREF_CONNECTION_TIMEOUT", 5);
        BaseService.resetInstance();
        ApiClient.resetInstance();
        ServerPresenter serverPresenter = new ServerPresenter(new DomainConnectCallback(this));
        ItemAppSettingRequest itemAppSettingRequest = new ItemAppSettingRequest();
        itemAppSettingRequest.setAndroidBrand(Build.BRAND);
        itemAppSettingRequest.setAndroidVersion(Build.VERSION.SDK_INT);
        itemAppSettingRequest.setAppVersion(40);
        itemAppSettingRequest.setListErrorDomain(FastVpnApplication.instance.domains);
        itemAppSettingRequest.setCertificate(AppUtil.getCertificate(activity));
        String ipLocal = AppUtil.getString("PREF_IP_LOCAL", "");
        if (!ipLocal.isEmpty()) {
            IpLocalModel ipLocalModel = new Gson().fromJson(ipLocal, IpLocalModel.class);
            itemAppSettingRequest.setCountryCode(ipLocalModel.getCountryCode());
            itemAppSettingRequest.setIp(ipLocalModel.getQuery());
            itemAppSettingRequest.setNote(ipLocal);
        }
        AppUtils.shouldUpdateAppSetting();
        AppUtils.shouldUpdateLocation();
        serverPresenter.loadIpLocal();
        serverPresenter.loadAppSetting(itemAppSettingRequest);
    }
}
