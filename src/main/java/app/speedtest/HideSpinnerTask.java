/*
 * Runnable that SpeedTestRunner posts to the UI thread once a usable server is chosen, before the
 * transfers start.
 */
package app.speedtest;

public class HideSpinnerTask implements Runnable {
    public HideSpinnerTask(SpeedTestRunner runner) {
    }

    @Override
    public void run() {
    }
}
