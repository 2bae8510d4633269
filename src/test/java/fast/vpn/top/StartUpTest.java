package fast.vpn.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;


import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import common.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashFallsBackToTheRemoteConfigDomainAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.idleUntil(() -> app().peekNextStartedActivity() != null);
        Intent next = app().getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(AppUtil.getString("PREF_APP_SETTING", "").contains("127.0.0.1"));
        assertEquals("https://api.service.example", FastVpnApplication.instance.domains.get(0).getDomain());
        assertTrue(TestSupport.SERVER.received.get(0).contains("\"listErrorDomain\":[{\"domain\":\"https://api.service.example\"}]"));
        TestSupport.idleUntil(() -> AppUtil.getString("PREF_IP_LOCAL", "").contains("Loopback"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("VPN service is unavailable", ((TextView) main.findViewById(R.id.tvConnectState)).getText().toString());
        assertFalse(main.isFinishing());
    }
}
