/*
 * Runnable that SpeedTestRunner posts to the UI thread first on each run, before it waits for
 * servers.
 */
package app.speedtest;

public class ResetUiTask implements Runnable {
    public ResetUiTask(SpeedTestRunner runner) {
    }

    @Override
    public void run() {
    }
}
