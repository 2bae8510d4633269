package app.ads;

import app.server.ServerPresenter;

public class AppManager {

    public ServerPresenter helper;
    public static AppManager instance;

    public AppManager() {
        // Constructing this creates a d.c.c.p and discards it. helper and instance are not set
        // here.
        new d.c.c.p();
    }

}
