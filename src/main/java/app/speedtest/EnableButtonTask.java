/*
 * Runnable that SpeedTestRunner posts to the UI thread right after HideSpinnerTask, once a server
 * is chosen.
 */
package app.speedtest;

public class EnableButtonTask implements Runnable {
    public EnableButtonTask(SpeedTestRunner runner) {
    }

    @Override
    public void run() {
    }
}
