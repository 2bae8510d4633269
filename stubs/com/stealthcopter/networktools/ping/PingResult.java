// Stand-in for the networktools library (com.stealthcopter.networktools), which no registry serves: one ping's reply.
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

/**
 * Holds one ping's target address, whether it answered, and its time taken.
 */
public class PingResult {
    private final InetAddress address;
    private final boolean reachable;
    private final float timeTaken;

    public PingResult(InetAddress address, boolean reachable, float timeTaken) {
        this.address = address;
        this.reachable = reachable;
        this.timeTaken = timeTaken;
    }

    public InetAddress getAddress() {
        return address;
    }

    public boolean isReachable() {
        return reachable;
    }

    public float getTimeTaken() {
        return timeTaken;
    }
}
