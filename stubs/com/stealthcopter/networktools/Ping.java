// Stand-in for the networktools library (com.stealthcopter.networktools), which no registry serves: only the members
// this app calls. It pings for real with InetAddress.isReachable on a background thread.
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.net.InetAddress;

public class Ping {
    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }

    private final String address;
    private int times = 1;
    private int timeOutMillis = 1000;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimes(int times) {
        this.times = times;
        return this;
    }

    public Ping doPing(PingListener listener) {
        new Thread(() -> {
            try {
                InetAddress inetAddress = InetAddress.getByName(address);
                PingStats stats = new PingStats();
                for (int i = 0; i < times; i++) {
                    long start = System.nanoTime();
                    boolean reachable = inetAddress.isReachable(timeOutMillis);
                    PingResult result = new PingResult(inetAddress, reachable, (System.nanoTime() - start) / 1e6f);
                    stats.add(result);
                    listener.onResult(result);
                }
                listener.onFinished(stats);
            } catch (Exception e) {
                listener.onError(e);
            }
        }).start();
        return this;
    }
}
