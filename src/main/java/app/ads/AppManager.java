/*
 * Exposes a ServerPresenter through a static instance, but nothing here assigns either field.
 */
package app.ads;

import app.server.ServerPresenter;

public class AppManager {

    public ServerPresenter presenter;
    public static AppManager instance;

}
