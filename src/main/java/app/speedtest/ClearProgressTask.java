/*
 * Runnable that SpeedTestRunner posts to the UI thread when the chosen server has no detail entry.
 */
package app.speedtest;

public class ClearProgressTask implements Runnable {
    public ClearProgressTask(SpeedTestRunner runner) {
    }

    @Override
    public void run() {
    }
}
