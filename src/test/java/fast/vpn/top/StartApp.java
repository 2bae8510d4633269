/*
 * Drives the app from its launcher entry towards the home screen inside Robolectric: each pass
 * runs the main looper once, builds any activity the current screen started, then sleeps briefly.
 * It stops when a screen whose simple name is MainActivity is in front or 60 s have gone by. The
 * printout walks the window's view tree, and the PNG is written only when the start.screenshot
 * property is set.
 */
package fast.vpn.top;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The README's start (scripts/start.sh): starts the stand-in servers, launches the app from its
 * manifest, runs the main looper until the home screen shows, then prints what is on screen and
 * writes a screenshot where native graphics runs. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.reset();
        System.out.println("Stand-in servers on " + TestSupport.SERVER.baseUrl());
        // The package manager resolves the manifest's launcher entry; when there is none it
        // returns null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("fast.vpn.top");
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched " + screen.getClass().getName());
        // Reaching this deadline does not fail anything: the loop just ends and whichever screen
        // is current gets printed.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end && !screen.getClass().getSimpleName().equals("MainActivity")) {
            // An always-true condition makes idleUntil run the looper exactly once.
            TestSupport.idleUntil(() -> true);
            // getNextStartedActivity removes the intent it returns, so each pass builds at most
            // one new screen; a second start is picked up on the next pass.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("Opened " + screen.getClass().getName());
            }
            // The pause lets background work such as network calls move on between looper passes.
            Thread.sleep(50);
        }
        TestSupport.idleUntil(() -> true);
        System.out.println("On screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView(), "  ");
        String path = System.getProperty("start.screenshot");
        if (path != null) {
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(path)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + path);
        }
    }

    private static void printTexts(View view, String indent) {
        // A view that is invisible or gone ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, buttons included; newlines become " / " so each text
        // prints on one line, all at the same indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
