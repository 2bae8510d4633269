package app.server;

import com.fast.vpn.data.server.ItemBaseResponse;
import com.fast.vpn.model.SessionModel;

import app.ads.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Outcome of sending a session report; the user has already left the dialog, so it is only logged.
 */
public class SessionCallback implements Callback<ItemBaseResponse<SessionModel>> {
    public final ServerPresenter presenter;

    public SessionCallback(ServerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ItemBaseResponse<SessionModel>> call, Response<ItemBaseResponse<SessionModel>> response) {
        Logger.log("session sent: " + response.code());
    }

    @Override
    public void onFailure(Call<ItemBaseResponse<SessionModel>> call, Throwable t) {
        Logger.log("session not sent: " + t);
    }
}
