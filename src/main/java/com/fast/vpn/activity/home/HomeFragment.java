/*
 * Drives the home screen of the VPN app, which always shows the VPN as unavailable and acts as a
 * launcher for network tools (IP info, ping, port scan, Wi-Fi hotspot, speed test). ButterKnife
 * fills the view fields, `onViewCreated` creates the `ServerPresenter`, and the presenter reports
 * back through the `ServerView` callbacks (`showAppSetting`, `showIpLocal`, `showError`).
 * Server-supplied settings from `ItemAppSetting` decide whether an update or warning notice
 * appears and which ads are shown. Event bus registration is tied to the resumed state, and every
 * resume repaints the off state and the current network type.
 */
package com.fast.vpn.activity.home;

import common.util.AppUtil;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.activity.hotspot.WifiHotspot;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.ping.PingActivity;
import com.fast.vpn.activity.portscan.PortActivity;
import com.fast.vpn.activity.speedtest.SpeedTestActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.data.server.ItemAppSettingRequest;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.MessageModel;

import app.ads.AppUtils;
import app.ads.InterstitialAdManager;
import app.ads.Logger;

import app.home.ui.HomeDialogFragment;
import app.home.ui.HomeEmptyCallback;
import app.home.ui.HomeIntResultListener;
import app.home.ui.HomeMarketCallback;
import app.home.ui.HomeNavCallback;
import app.home.ui.HomeRateCallback;
import app.home.ui.IpLocalCallback;

import app.server.ServerPresenter;
import app.server.ServerView;
import app.server.ServerViewHelper;

import com.google.gson.Gson;

import fast.vpn.top.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works as the `ServerView` for a `ServerPresenter`, so results of presenter requests come back
 * through the overridden callbacks below.
 */
public class HomeFragment extends HomeDialogFragment implements ServerView {
    /**
     * These view fields stay null until `HomeFragment_ViewBinding` assigns them when
     * `onCreateView` binds the layout.
     */
    public TextView tvConnectState;
    public View viewState;
    public ImageView imgState;
    public ProgressBar progressConnecting;
    public TextView tvTime;
    public LinearLayout adView;

    public TextView tvNotification;

    public TextView tvNetworkType;

    /**
     * Set only in `onAttach`, and only when the context is an `Activity`; dialogs, ads, lookups
     * and screen launches below all go through it.
     */
    public Activity activity;

    /**
     * Null until `onViewCreated`; `loadAppSetting` and `loadIpLocal` silently do nothing while it
     * is null.
     */
    public ServerPresenter presenter;

    /**
     * Receives `MessageModel` events on the main thread, only between `onResume` and `onPause`
     * while registered, and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageModel event) {
    }


    @Override
    public void showLoading(boolean show) {

    }


    public void onRefresh() {
    }

    /**
     * On any presenter error this only closes the dialog held by the `HomeDialogFragment` base
     * class; the error itself is not shown.
     */
    @Override
    public void showError(ErrorModel error) {
        dismissDialog();
    }


    /**
     * Puts the screen into its fixed off state: the spinner is hidden, the off drawables are
     * shown, and the timer is set to zero.
     */
    public void showServiceUnavailable() {
        tvConnectState.setText("VPN service is unavailable");
        progressConnecting.setVisibility(View.INVISIBLE);
        viewState.setBackgroundResource(R.drawable.bg_circle_off);
        imgState.setImageResource(R.drawable.ic_turn_off);
        tvTime.setText("00:00:00\nYour DNS queries are not private");
    }


    /**
     * Sends device and app details to the server, but only once the presenter exists and
     * `AppUtils.shouldUpdateAppSetting()` allows a refresh.
     */
    public void loadAppSetting() {
        if (presenter == null) {
            return;
        }

        if (!AppUtils.shouldUpdateAppSetting()) {
            return;
        }

        ItemAppSettingRequest item = new ItemAppSettingRequest();

        item.setAndroidBrand(android.os.Build.BRAND);
        item.setAndroidVersion(android.os.Build.VERSION.SDK_INT);
        // 40 is the app's own version number; `onClick` and `onViewCreated` compare the server's
        // Android version against the same constant.
        item.setAppVersion(40);
        item.setListErrorDomain(FastVpnApplication.instance.domains);

        String fingerprint = AppUtil.getCertificate(activity);
        item.setCertificate(fingerprint);

        // `PREF_IP_LOCAL` holds an `IpLocalModel` stored as JSON. When it is empty, the country
        // code, IP and note are left unset. Otherwise the note carries the whole JSON string.
        String ipLocal = AppUtil.getString("PREF_IP_LOCAL", "");
        if (!ipLocal.isEmpty()) {
            IpLocalModel model = new Gson().fromJson(ipLocal, IpLocalModel.class);
            item.setCountryCode(model.getCountryCode());
            item.setIp(model.getQuery());
            item.setNote(ipLocal);
        }

        presenter.loadAppSetting(item);
    }

    @Override
    public void showAppSetting(ItemAppSetting item) {
        // Applying the settings is handed to `ServerViewHelper` along with this view.
        ServerViewHelper.showAppSetting(this, item);
    }

    /**
     * Uses the same guard as `loadAppSetting`; the request goes out only if
     * `AppUtils.shouldUpdateLocation()` agrees.
     */
    public void loadIpLocal() {
        if (presenter == null) {
            return;
        }

        if (!AppUtils.shouldUpdateLocation()) {
            return;
        }

        presenter.loadIpLocal();
    }

    @Override
    public void showIpLocal(IpLocalModel item) {
        // Only logs the city; this fragment stores nothing from the result.
        Logger.log(item.getCity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = ((Activity) context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // ButterKnife finds `HomeFragment_ViewBinding` by its name, which fills the fields and
        // attaches the click listeners.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Dispatches on the clicked view's id; any id not listed falls to `default` and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The state button and the server row show the same "unavailable" dialog, because no
            // VPN connection is offered.
            case R.id.imgState:
                AppUtil.showDialog(activity, "VPN service is unavailable", "VPN service not supported by this app, please use Kiwi VPN for best experience", new HomeEmptyCallback(this));
                break;
            case R.id.lnlLocation:
                // The IP screen opens only after a local IP lookup has been stored, and with it. If
                // no interstitial is shown, the screen starts directly; otherwise the item is handed
                // to IpLocalCallback.
                if (!AppUtil.getString("PREF_IP_LOCAL", "").isEmpty()) {
                    IpLocalModel item = new Gson().fromJson(AppUtil.getString("PREF_IP_LOCAL", ""), IpLocalModel.class);
                    boolean showAds = InterstitialAdManager.getInstance(activity).show(ItemAppSetting.getInstance().getMapFullScreeAds("IpInfoActivity", 1), new IpLocalCallback(this, item));
                    if (!showAds) {
                        IpInfoActivity.start(activity, item);
                    }
                }
                break;
            case R.id.lnlPing:
                PingActivity.start(activity);
                break;
            case R.id.lnlPortScan:
                PortActivity.start(activity);
                break;
            case R.id.lnlServer:
                AppUtil.showDialog(activity, "VPN service is unavailable", "VPN service not supported by this app, please use Kiwi VPN for best experience", new HomeEmptyCallback(this));
                break;
            case R.id.lnlShareWifi:
                WifiHotspot.launch(activity);
                break;
            case R.id.lnlSpeedTest:
                SpeedTestActivity.launch(activity);
                break;
            case R.id.tvNotification:
                // The warning takes priority: the early `return` skips the update check. For
                // example, with the warning flag at 1 and a server version of 41, only "Service
                // Alert" appears.
                if (ItemAppSetting.getInstance().getAndroidMsgWarringEnable() == 1) {
                    AppUtil.showDialog(activity, "Service Alert", ItemAppSetting.getInstance().getAndroidMsgWarring(), "Premium Version", "Cancel", new HomeRateCallback(this));
                    return;
                }

                // Prompts for an update only when the server's version is above 40. For example,
                // 41 shows "New Version", while 40 or lower shows nothing.
                if (40 < ItemAppSetting.getInstance().getAndroidVersion()) {
                    AppUtil.showDialog(activity, "New Version", ItemAppSetting.getInstance().getAndroidMsgUpdate(), "Update", "Cancel", new HomeMarketCallback(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering only when registered keeps repeated pauses harmless; any exception is
        // logged rather than thrown.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Logger.log("ex = " + e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Paired with the unregister in `onPause`, so events reach this fragment only while it
            // is resumed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Logger.log("ex = " + e.toString());
        }
        // Repainted on every resume, so the screen returns to the off state even if something
        // changed it.
        showServiceUnavailable();
        // The network type label is recomputed on each resume from the connection that is active
        // right now.
        if (tvNetworkType != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // "?" stays when the network is connected but its type is unknown; "-" is used when no
            // network is connected.
            String networkType = "?";
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = "WIFI";
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile network subtypes grouped by generation
                    switch (activeNetworkInfo.getSubtype()) {
                        // 19 is LTE carrier aggregation, which has no public name. Any code not
                        // listed leaves "?".
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            networkType = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            networkType = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        case 19:
                            networkType = "4G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            networkType = "5G";
                            break;
                        default:
                            break;
                    }
                }
            } else {
                networkType = "-";
            }
            tvNetworkType.setText(networkType);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Creating the presenter here is what enables `loadAppSetting` and `loadIpLocal`.
        presenter = new ServerPresenter(this);
        // Records a new timestamp when none is stored yet or the stored one is over 300000 ms (5
        // minutes) old. For example, stored 1,000,000 and now 1,400,000 gives a difference of
        // 400,000 > 300,000, so it refreshes.
        if (AppUtil.getLong("UPDATE_SERVER_ALIVE", 0L) == 0L) {
            AppUtil.put("UPDATE_SERVER_ALIVE", System.currentTimeMillis());
            Logger.log("updateServerAliveIfNeed true");
        } else if (System.currentTimeMillis() - AppUtil.getLong("UPDATE_SERVER_ALIVE", 0L) > 300000) {
            AppUtil.put("UPDATE_SERVER_ALIVE", System.currentTimeMillis());
            Logger.log("updateServerAliveIfNeed true");
        }else {
            Logger.log("updateServerAliveIfNeed false");
        }

        tvTime.setText("00:00:00\nYour DNS queries are not private");
        // The banner's configuration for this screen comes from the server settings, and the ad is
        // placed inside `adView`.
        AppUtil.showBannerAd(activity, ItemAppSetting.getInstance().getMapBannerAds("HomeFragment", 1), adView, new HomeIntResultListener(this));

        // With no network, a dialog warns the user; `HomeNavCallback` receives its result.
        if (!AppUtil.isNetworkAvailable(activity)) {
            AppUtil.showDialog(activity, getString(R.string.no_network), getString(R.string.no_network_body), new HomeNavCallback(this));
        }

        // Shows the update message when the server's version is above the app's 40.
        if (40 < ItemAppSetting.getInstance().getAndroidVersion()) {
            tvNotification.setText(ItemAppSetting.getInstance().getAndroidMsgUpdate());
            tvNotification.setVisibility(View.VISIBLE);
        }

        // This check runs after the update check, so when both apply the warning text replaces the
        // update text in the same view.
        if (ItemAppSetting.getInstance().getAndroidMsgWarringEnable() == 1) {
            tvNotification.setText(ItemAppSetting.getInstance().getAndroidMsgWarring());
            tvNotification.setVisibility(View.VISIBLE);
        }

        // Runs the looping zoom animation from `R.anim.zoom_out_infinite` on the state button.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_out_infinite);
        imgState.startAnimation(animation);
    }

    /**
     * Empty callback; nothing happens when the server is ready.
     */
    public void onServerReady() {

    }

    /**
     * Empty callback; server errors arriving here are ignored.
     */
    public void onServerError() {

    }
}
