/*
 * Walks the app screen by screen and prints each one. It starts the sync, sign-in and order
 * servers and sets Utils' three base URLs to them. Starting from the launcher intent, it builds
 * each named activity with its intent, prints the activity's visible texts, optionally acts on it,
 * and polls for the next started activity. The walk ends when no screen starts within ten seconds.
 */
package talsano.app.com.princess_house;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.OrderService;
import standin.SignInService;
import standin.SyncGateway;
import talsano.app.com.princess_house.utils.Utils;

/**
 * The start example (not part of the test run): starts the stand-in servers of stubs/ on 127.0.0.1,
 * points the app at them, launches the manifest's launcher activity under Robolectric and follows
 * each screen that a screen starts, printing its class and visible texts, until none starts.
 * With -Duser=NAME -Dpassword=PASS it picks English on the language screen and signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Each server is started under its own path prefix, and start returns the base URL
        // assigned to the app.
        Utils.base_sync_URL = new SyncGateway().start("/ph-sync");
        Utils.base_URL = new SignInService().start("/");
        Utils.base_URL_payment = new OrderService().start("/PH_MFT_API/api/");
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (next != null) {
            // The class is loaded by the intent's component name and given that intent, so extras
            // set by the previous screen reach the next one. asSubclass throws if the class is not
            // an Activity.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            act(screen);
            next = null;
            // Polls for at most 10 seconds of real time, sleeping 50 ms between tries. Each try
            // advances the main looper 100 ms so that delayed posts and work handed back from
            // background threads run.
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }

    private static void act(Activity screen) {
        String user = System.getProperty("user");
        if (user == null) return;
        // The language screen is recognised as one with btn_english but no btn_logout, so a screen
        // that has both is not clicked.
        if (screen.findViewById(R.id.btn_english) != null && screen.findViewById(R.id.btn_logout) == null) {
            screen.findViewById(R.id.btn_english).performClick();
        } else if (screen.findViewById(R.id.btn_login) != null) {
            ((TextView) screen.findViewById(R.id.et_username)).setText(user);
            ((TextView) screen.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
            // The fields are filled first. Without -Dpassword the password is left empty.
            screen.findViewById(R.id.btn_login).performClick();
        }
    }

    private static void print(View view) {
        // An invisible or gone view returns before its children, so the whole subtree of a hidden
        // layout is skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are dropped, and line breaks become " / " so that each text prints on
            // one indented line.
            if (text.length() > 0) System.out.println("   " + text.toString().replace("\n", " / "));
        }
        // The instanceof test in the condition ends the loop at once for plain views, which have
        // no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
