package app.ads;

import app.server.ServerPresenter;

import com.google.gson.Gson;

public class AppManager {

    public ServerPresenter helper;
    public static AppManager instance;

    public AppManager() {
        // Constructing this creates a Gson and discards it. helper and instance are not set
        // here.
        new Gson();
    }

}
