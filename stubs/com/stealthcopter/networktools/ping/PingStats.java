// Stand-in for the networktools library (com.stealthcopter.networktools), which no registry serves: the statistics of
// a run of pings, over the replies that came back.
package com.stealthcopter.networktools.ping;

/**
 * Tallies pings and losses; min, max and average cover only reachable replies, and min and average
 * read 0 when none replied.
 */
public class PingStats {
    private long noPings;
    private long packetsLost;
    private float minTimeTaken = Float.MAX_VALUE;
    private float maxTimeTaken;
    private float totalTimeTaken;

    public void add(PingResult result) {
        noPings++;
        if (!result.isReachable()) {
            packetsLost++;
            return;
        }
        minTimeTaken = Math.min(minTimeTaken, result.getTimeTaken());
        maxTimeTaken = Math.max(maxTimeTaken, result.getTimeTaken());
        totalTimeTaken += result.getTimeTaken();
    }

    public long getNoPings() {
        return noPings;
    }

    public long getPacketsLost() {
        return packetsLost;
    }

    public float getMinTimeTaken() {
        return noPings == packetsLost ? 0 : minTimeTaken;
    }

    public float getMaxTimeTaken() {
        return maxTimeTaken;
    }

    public float getAverageTimeTaken() {
        return noPings == packetsLost ? 0 : totalTimeTaken / (noPings - packetsLost);
    }
}
