/*
 * Declares the Retrofit POST endpoints: IP location lookup, app settings, and two session reports.
 * With the Gson converter set up in BaseService, each argument is sent as a JSON body.
 */
package com.fast.vpn.data.server;

import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.SessionModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServerService {
    /**
     * Paths are relative to the client's base URL, so all four endpoints go to the same API
     * domain.
     */
    @POST("json")
    Call<IpLocalModel> getIpLocal(@Body ItemBaseRequest request);

    @POST("appsetting/getAppSettingVpn")
    Call<ItemBaseResponse<ItemAppSetting>> getAppSetting(@Body ItemAppSettingRequest request);

    @POST("server/insertFeedBack")
    Call<ItemBaseResponse<SessionModel>> insertFeedBack(@Body SessionModel feedbackModel);
    @POST("server/insertLastExperience")
    Call<ItemBaseResponse<SessionModel>> insertLastExperience(@Body SessionModel feedbackModel);
}
