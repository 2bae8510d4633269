package fast.vpn.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.home.ReconnectActivity;
import com.fast.vpn.activity.hotspot.WifiHotspot;
import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.ping.PingActivity;
import com.fast.vpn.activity.portscan.PortActivity;
import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.activity.speedtest.SpeedTestActivity;
import com.fast.vpn.activity.speedtest.SpeedTestResult;
import com.fast.vpn.data.server.ItemAppSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.net.InetAddress;
import java.net.ServerSocket;

import common.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @Before
    public void setUp() throws Exception {
        // The settings file is read from stubs/standin/settings.json, a path resolved against the
        // JVM's working directory, so a missing file fails every test here in setUp.
        TestSupport.reset();
        // the settings the stand-in API serves: ping and scans go to this machine
        AppUtil.putString("PREF_APP_SETTING", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/standin/settings.json"))));
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * The click records the start at once, so the intent is read without a looper pass; building
     * the screen from that intent keeps whatever extras MainActivity put in it.
     */
    private static <T extends Activity> T open(Class<T> screen, int homeEntry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(homeEntry).performClick();
        Intent intent = app().getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void ipInfoShowsTheStandInLookup() {
        AppUtil.putString("PREF_IP_LOCAL", "{\"query\":\"127.0.0.1\",\"countryCode\":\"LO\"}");
        IpInfoActivity info = open(IpInfoActivity.class, R.id.lnlLocation);
        TestSupport.idleUntil(() -> text(info.tvIp).equals("Real IP: 127.0.0.1"));
        // View names do not match the labels they show, for example tvCountryCode holds the city
        // and tvTimezone the organization; these assertions pin which label each view carries.
        assertEquals("Country name: Loopback", text(info.tvCountryName));
        assertEquals("City: Localhost", text(info.tvCountryCode));
        assertEquals("Region/state: This machine", text(info.tvRegione));
        assertEquals("Organization name: Loopback network", text(info.tvTimezone));
        assertEquals("Zip Code: 00000", text(info.tvZip));
        assertEquals("Latitude: 0.0", text(info.tvLatitude));
    }

    @Test
    public void ipInfoShowsTheStoredLookupUntilANewOneAnswers() {
        AppUtil.putString("PREF_IP_LOCAL", "{\"query\":\"192.0.2.7\",\"country\":\"Stored\",\"countryCode\":\"ST\"}");
        System.setProperty("http.proxyPort", "1"); // new lookups fail
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.lnlLocation).performClick();
        IpInfoActivity info = Robolectric.buildActivity(IpInfoActivity.class, app().getNextStartedActivity()).setup().get();
        // A hidden progress bar marks the failed lookup as finished, and the stored answer must
        // still be on screen.
        TestSupport.idleUntil(() -> info.progressLoading.getVisibility() == android.view.View.GONE);
        assertEquals("Real IP: 192.0.2.7", text(info.tvIp));
        assertEquals("Country name: Stored", text(info.tvCountryName));
    }

    @Test
    public void pingListsRepliesAndStatistics() {
        PingActivity ping = open(PingActivity.class, R.id.lnlPing);
        // The default host comes from the stored settings.
        assertEquals("127.0.0.1", ping.edtHost.getText().toString());
        ping.findViewById(R.id.btnStart).performClick();
        TestSupport.idleUntil(() -> text(ping.tvResult).contains("Sent 4, lost 0"));
        assertTrue(text(ping.tvResult).contains("Reply from 127.0.0.1: time="));
    }

    @Test
    public void pingWithoutAHostPingsNothing() {
        PingActivity ping = Robolectric.buildActivity(PingActivity.class).setup().get();
        // Input of only whitespace counts as no host, and the message is set during the click,
        // before any looper pass.
        ping.edtHost.setText(" ");
        ping.findViewById(R.id.btnStart).performClick();
        assertEquals("Enter a host to ping", text(ping.tvResult));
    }

    @Test
    public void portScanFindsTheOpenPort() throws Exception {
        // Both sockets take free loopback ports; the second is closed straight away so its port
        // refuses connections during the scan, and the later close in try-with-resources has no
        // effect.
        try (ServerSocket open = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            int closedPort = closed.getLocalPort();
            closed.close();
            PortActivity scan = open(PortActivity.class, R.id.lnlPortScan);
            scan.edtPorts.setText(open.getLocalPort() + "," + closedPort);
            scan.findViewById(R.id.btnStart).performClick();
            TestSupport.idleUntil(() -> text(scan.tvResult).startsWith("Open"));
            assertEquals("Open ports on 127.0.0.1: [" + open.getLocalPort() + "]", text(scan.tvResult));
        }
    }

    @Test
    public void speedTestMeasuresAgainstTheNearestServerAndShowsTheResult() {
        SpeedTestActivity test = open(SpeedTestActivity.class, R.id.lnlSpeedTest);
        // Opening the screen starts the measurement by itself; when it ends, the result screen is
        // started and the test screen finishes.
        TestSupport.idleUntil(() -> app().peekNextStartedActivity() != null);
        Intent result = app().getNextStartedActivity();
        assertTrue(test.isFinishing());
        // The speeds travel as strings in the DOWNLOAD and UPLOAD extras, and the result screen
        // shows them unchanged, for example "Speed 12.3 Mbps".
        double download = Double.parseDouble(result.getStringExtra("DOWNLOAD"));
        double upload = Double.parseDouble(result.getStringExtra("UPLOAD"));
        assertTrue(download > 0 && upload > 0);
        SpeedTestResult screen = Robolectric.buildActivity(SpeedTestResult.class, result).setup().get();
        assertEquals("Speed " + result.getStringExtra("DOWNLOAD") + " Mbps", text(screen.tvDownloadSummary));
        assertEquals(result.getStringExtra("UPLOAD"), text(screen.tvUpload));
    }

    @Test
    public void speedGaugeAngleFollowsItsScale() {
        // Constructed outside Robolectric's lifecycle, so speedToAngle must work without onCreate
        // having run.
        SpeedTestActivity activity = new SpeedTestActivity();
        // The asserted pairs: 0.5 Mbps gives 15 degrees, 5 gives 60, 20 gives 120, 40 gives 165
        // and 75 gives 210, while 150, past the scale, gives 0 rather than the largest angle.
        assertEquals(15, activity.speedToAngle(0.5));
        assertEquals(60, activity.speedToAngle(5));
        assertEquals(120, activity.speedToAngle(20));
        assertEquals(165, activity.speedToAngle(40));
        assertEquals(210, activity.speedToAngle(75));
        assertEquals(0, activity.speedToAngle(150));
    }

    @Test
    public void shareWifiOpensItsScreen() {
        WifiHotspot hotspot = open(WifiHotspot.class, R.id.lnlShareWifi);
        assertTrue(!hotspot.isFinishing());
    }

    @Test
    public void serverListIsUnavailableAndBackReturns() {
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class).setup().get();
        // With no VPN service the server list opens a dialog with this title at once, and its back
        // button still finishes the screen.
        assertEquals("VPN service is unavailable", TestSupport.title(TestSupport.dialog()));
        servers.findViewById(R.id.imgBack).performClick();
        assertTrue(servers.isFinishing());
    }

    @Test
    public void reconnectClearsTheNotifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Any notification posted earlier, here id 7, must be gone once ReconnectActivity has been
        // created.
        manager.notify(7, new Notification());
        Robolectric.buildActivity(ReconnectActivity.class).setup();
        assertEquals(0, shadowOf(manager).size());
    }
}
