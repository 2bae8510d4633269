package app.ads.speedtest;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A transfer thread that measures its speed in Mbps: instantSpeed while it runs, finalSpeed once
 * finished (0 when the transfer failed).
 */
public abstract class SpeedWorker extends Thread {
    public volatile double instantSpeed = 0;
    public volatile double finalSpeed = 0;
    public volatile boolean finished = false;

    public double getInstantSpeed() {
        return instantSpeed;
    }

    public double round(double value, int places) {
        return new BigDecimal(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Mbps of the bytes moved since startNanos.
     */
    public double speed(long bytes, long startNanos) {
        double seconds = Math.max(System.nanoTime() - startNanos, 1) / 1e9;
        return bytes * 8 / 1e6 / seconds;
    }
}
