/*
 * Ping listener whose result, finish and error handlers are all empty, so results, statistics and
 * exceptions reported to it are discarded; the activity argument is not kept.
 */
package app.ipinfo.ui;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

public
class IpPingListener implements Ping.PingListener {
    public IpPingListener(IpInfoActivity ipInfoActivity) {
    }

    @Override
    public void onResult(PingResult pingResult) {

    }

    @Override
    public void onFinished(PingStats pingStats) {

    }

    @Override
    public void onError(Exception e) {

    }
}
