/*
 * Robolectric tests of MainActivity and the screens it opens. They cover the connection state and
 * network label on resume, the notification line driven by PREF_APP_SETTING, the rate prompt
 * count, back and drawer handling, share, feedback upload, web pages, contact, consent and the
 * premium banner. Settings are injected as JSON in preferences before the activity is built, and
 * the cached setting is cleared so the new JSON takes effect. TestSupport finds the latest dialog,
 * reads its title, clicks its buttons and waits on conditions, while TestSupport.SERVER receives
 * the API calls.
 */
package fast.vpn.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.web.WebActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.ui.FeedbackController;
import com.fast.vpn.model.SessionModel;
import common.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static void settings(String json) {
        AppUtil.putString("PREF_APP_SETTING", json);
        // Resets the static ItemAppSetting.itemAppSetting, so screens read the JSON just stored
        // rather than a value kept from earlier.
        ItemAppSetting.itemAppSetting = null;
    }

    private static MainActivity main() {
        // Each call builds a new MainActivity through resume, so launch-time logic such as the
        // rate prompt runs again.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void select(MainActivity main, int id) {
        // Calls the listener directly with the real menu item instead of tapping it in the drawer.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id));
    }

    private static void network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null simulates having no active network.
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void everyResumeShowsTheUnavailableStateAndTheNetworkType() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("VPN service is unavailable", text(controller.get(), R.id.tvConnectState));
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Each pause and resume reads the network again, so one activity can show several network
        // states in turn.
        controller.pause().resume();
        assertEquals("WIFI", text(controller.get(), R.id.tvNetworkType));
        // Subtype 13 is the platform's LTE network type, which the screen shows as 4G.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        controller.pause().resume();
        assertEquals("4G", text(controller.get(), R.id.tvNetworkType));
        network(null);
        controller.pause().resume();
        assertEquals("-", text(controller.get(), R.id.tvNetworkType));
    }

    @Test
    public void vpnIconShowsTheUnavailableDialog() {
        main().findViewById(R.id.imgState).performClick();
        assertEquals("VPN service is unavailable", TestSupport.title(TestSupport.dialog()));
    }

    @Test
    public void notificationLineOffersTheUpdateAndOpensTheMarket() {
        // Version 41 with an update message makes the notification line offer the update, and
        // androidMarket names the package to open.
        settings("{\"androidVersion\":41,\"androidMsgUpdate\":\"Update now\",\"androidMarket\":\"fast.vpn.top\"}");
        MainActivity main = main();
        assertEquals("Update now", text(main, R.id.tvNotification));
        main.findViewById(R.id.tvNotification).performClick();
        AlertDialog dialog = TestSupport.dialog();
        assertEquals("New Version", TestSupport.title(dialog));
        TestSupport.click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens a market: URI for the configured package.
        assertEquals("market://details?id=fast.vpn.top", app().getNextStartedActivity().getDataString());
    }

    @Test
    public void warningTakesPrecedenceOverTheUpdateAndOffersPremium() {
        // A warning with its enable flag at 1 replaces the update message even though
        // androidVersion is also 41. Its positive button opens premiumUrl as a store package.
        settings("{\"androidVersion\":41,\"androidMsgWarringEnable\":1,\"androidMsgWarring\":\"Servers busy\",\"premiumUrl\":\"fast.vpn.pro\"}");
        MainActivity main = main();
        assertEquals("Servers busy", text(main, R.id.tvNotification));
        main.findViewById(R.id.tvNotification).performClick();
        AlertDialog dialog = TestSupport.dialog();
        assertEquals("Service Alert", TestSupport.title(dialog));
        TestSupport.click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=fast.vpn.pro", app().getNextStartedActivity().getDataString());
    }

    @Test
    public void ratePromptShowsOnTheThirdLaunchUntilRated() {
        // With the stored count at 1, the next launch shows nothing and the one after shows the
        // prompt, which is the third launch in the test's name.
        AppUtil.putInt("PREF_RATINGBAR_COUNT", 1);
        main();
        assertNull(ShadowDialog.getLatestDialog());
        main();
        AlertDialog dialog = TestSupport.dialog();
        assertEquals("Rate App", TestSupport.title(dialog));
        TestSupport.click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppUtil.preferences.getBoolean("PREF_RATEME", false));
        assertEquals("market://details?id=fast.vpn.top", app().getNextStartedActivity().getDataString());
        // Even with the count at 6, PREF_RATEME keeps the prompt away, so only the earlier dialog
        // has ever been shown.
        AppUtil.putInt("PREF_RATINGBAR_COUNT", 6);
        main();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksBeforeLeaving() {
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // false skips the animation, so the drawer is open at once.
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, back only closes it and shows no dialog.
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        drawer.closeDrawer(Gravity.START, false);
        main.onBackPressed();
        AlertDialog dialog = TestSupport.dialog();
        assertEquals("Exit App", TestSupport.title(dialog));
        // Confirming the exit dialog finishes the activity.
        TestSupport.click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuButtonOpensTheDrawerAndHomeClosesIt() {
        settings("{\"androidVersion\":41}");
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.imgMenu).performClick();
        // The drawer animates, so the test keeps advancing the looper and drawing until the drawer
        // reports open.
        slideUntil(main, () -> drawer.isDrawerOpen(Gravity.START));
        select(main, R.id.nav_home);
        // isDrawerVisible stays true while the drawer slides shut, so waiting on it confirms the
        // close has finished.
        slideUntil(main, () -> !drawer.isDrawerVisible(Gravity.START));
    }

    /** The drawer slides only while it is drawn. */
    private static void slideUntil(MainActivity main, BooleanSupplier done) {
        // The 10x10 bitmap only gives draw a target; its size does not matter.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        TestSupport.idleUntil(() -> {
            // Each round advances the main looper by 100 ms, then draws and checks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            main.getWindow().getDecorView().draw(canvas);
            return done.getAsBoolean();
        });
    }

    @Test
    public void shareButtonSendsTheStoreLinkAndLongPressCountsToDone() {
        MainActivity main = main();
        main.findViewById(R.id.btnShare).performClick();
        Intent share = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the Play Store page built from the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=fast.vpn.top"));
        View button = main.findViewById(R.id.btnShare);
        // The first two long presses show no toast and the third shows DONE, so the action
        // triggers at three.
        button.performLongClick();
        button.performLongClick();
        assertNull(ShadowToast.getLatestToast());
        button.performLongClick();
        assertEquals("DONE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentToTheApi() {
        // Points the API at the local test server so the feedback request can be observed.
        AppUtil.putString("PREF_DOMAIN_LAST", TestSupport.SERVER.baseUrl());
        select(main(), R.id.nav_feedback);
        AlertDialog dialog = TestSupport.dialog();
        RatingBar ratingBar = dialog.getWindow().findViewById(R.id.ratingBar);
        ratingBar.setRating(5);
        // The listener is invoked directly with fromUser true, as a user's change would report it.
        ratingBar.getOnRatingBarChangeListener().onRatingChanged(ratingBar, 5, true);
        // radio4 selects reason 4, which appears in the sent JSON.
        dialog.getWindow().findViewById(R.id.radio4).performClick();
        ((EditText) dialog.getWindow().findViewById(R.id.edtComment)).setText("slow at night");
        Button send = dialog.getWindow().findViewById(R.id.btnOK);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        assertFalse(dialog.isShowing());
        // The type -2 comes from the dialog, and the float rating serializes as 5.0.
        String expected = "/server/insertFeedBack {\"type\":-2,\"rating\":5.0,\"reason\":4,\"reasonDetail\":\"slow at night\"}";
        // The upload is asynchronous, so the test waits until the server has recorded the path and
        // body.
        TestSupport.idleUntil(() -> TestSupport.SERVER.received.contains(expected));
    }

    @Test
    public void feedbackButtonsShowForGoodRatingsOrAChosenReason() {
        FeedbackController controller = new FeedbackController();
        controller.session = new SessionModel();
        Context context = RuntimeEnvironment.getApplication();
        Button detail = new Button(context);
        Button submit = new Button(context);
        // A rating of 3 with no reason hides submit and a rating of 4 shows it; once a reason is
        // chosen, even a 2 shows the detail button.
        controller.applyRating(detail, submit, null, 3, true);
        assertEquals(View.GONE, submit.getVisibility());
        controller.applyRating(detail, submit, null, 4, true);
        assertEquals(View.VISIBLE, submit.getVisibility());
        controller.reasonChosen = true;
        controller.applyRating(detail, submit, null, 2, true);
        assertEquals(View.VISIBLE, detail.getVisibility());
    }

    @Test
    public void webPagesOpenWithTheirTitleAndHideTheLoaderWhenLoaded() {
        select(main(), R.id.nav_privacy);
        Intent page = app().getNextStartedActivity();
        assertEquals("Privacy Policy", page.getStringExtra("TITLE"));
        // Privacy opens WebActivity with TITLE and URL extras, which WebActivity reads when it is
        // created.
        assertEquals("https://provider.example/vpn_privacy.html", page.getStringExtra("URL"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("Privacy Policy", text(web, R.id.tvTitle));
        // Finishing the page load through the WebView client hides the loading view.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, page.getStringExtra("URL"));
        assertEquals(View.GONE, web.loading.getVisibility());
        web.findViewById(R.id.imgBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void contactOpensAnEmailChooser() {
        select(main(), R.id.nav_contact);
        Intent chooser = app().getNextStartedActivity();
        // The chooser wraps the email intent in EXTRA_INTENT, and its first recipient is the
        // support address.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@provider.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void unknownConsentBuildsAndLoadsTheForm() {
        MainActivity main = main();
        // An unknown consent status makes MainActivity build a consent form; the test waits until
        // that field is set.
        TestSupport.idleUntil(() -> main.consentForm != null);
    }

    @Test
    public void premiumBannerOpensTheStore() {
        settings("{\"premiumUrl\":\"fast.vpn.pro\"}");
        // Clicking lnlRoot opens premiumUrl as a store package, the same target as the warning
        // dialog.
        main().findViewById(R.id.lnlRoot).performClick();
        assertEquals("market://details?id=fast.vpn.pro", app().getNextStartedActivity().getDataString());
    }
}
