package app.server;

import android.os.Handler;
import android.os.Looper;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.data.BaseService;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.data.server.ItemAppSettingRequest;
import com.fast.vpn.data.server.ItemBaseRequest;
import com.fast.vpn.data.server.ItemBaseResponse;
import com.fast.vpn.data.server.ServerService;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ItemDomain;
import com.google.gson.Gson;

import app.network.ApiClient;
import common.util.AppUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the API (BaseService, the current domain) for the app settings and the lookup service
 * (ApiClient) for the device's IP, stores what comes back and tells the view on the main thread.
 */
public class ServerPresenter {
    public final ServerView view;
    public final ServerService api;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ServerPresenter(ServerView view) {
        this.view = view;
        this.api = BaseService.getInstance().retrofit.create(ServerService.class);
    }

    public void loadIpLocal() {
        showLoading(true);
        ApiClient.getInstance().retrofit.create(ServerService.class).getIpLocal(new ItemBaseRequest()).enqueue(new Callback<IpLocalModel>() {
            @Override
            public void onResponse(Call<IpLocalModel> call, Response<IpLocalModel> response) {
                IpLocalModel ipLocal = response.body();
                mainHandler.post(() -> {
                    showLoading(false);
                    if (ipLocal != null) {
                        AppUtil.putString("PREF_IP_LOCAL", new Gson().toJson(ipLocal));
                        if (view.isAdded()) {
                            view.showIpLocal(ipLocal);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<IpLocalModel> call, Throwable t) {
                // The lookup is optional: requests go without country and IP until it answers.
                mainHandler.post(() -> showLoading(false));
            }
        });
    }

    /**
     * A failure adds the current domain to the error-domain list that later requests send.
     */
    public void loadAppSetting(ItemAppSettingRequest request) {
        String domain = AppUtil.getString("PREF_DOMAIN_LAST", "");
        api.getAppSetting(request).enqueue(new Callback<ItemBaseResponse<ItemAppSetting>>() {
            @Override
            public void onResponse(Call<ItemBaseResponse<ItemAppSetting>> call, Response<ItemBaseResponse<ItemAppSetting>> response) {
                ItemBaseResponse<ItemAppSetting> body = response.body();
                if (body == null || body.data == null) {
                    fail(domain, body == null ? "HTTP " + response.code() : body.message);
                    return;
                }
                mainHandler.post(() -> {
                    AppUtil.putString("PREF_APP_SETTING", new Gson().toJson(body.data));
                    ItemAppSetting.resetValues();
                    if (view.isAdded()) {
                        view.showAppSetting(ItemAppSetting.getInstance());
                    }
                });
            }

            @Override
            public void onFailure(Call<ItemBaseResponse<ItemAppSetting>> call, Throwable t) {
                fail(domain, String.valueOf(t));
            }
        });
    }

    public void fail(String domain, String message) {
        mainHandler.post(() -> {
            FastVpnApplication.instance.domains.add(new ItemDomain(domain));
            if (view.isAdded()) {
                view.showError(new ErrorModel(message));
            }
        });
    }

    public void showLoading(boolean isLoading) {
        if (view.isAdded()) {
            view.showLoading(isLoading);
        }
    }
}
