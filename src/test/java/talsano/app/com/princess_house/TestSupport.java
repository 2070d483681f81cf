package talsano.app.com.princess_house;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.couchbase.lite.Database;
import com.couchbase.lite.Manager;
import com.couchbase.lite.android.AndroidContext;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.OrderService;
import standin.SignInService;
import standin.SyncGateway;
import talsano.app.com.princess_house.utils.LiteViews;
import talsano.app.com.princess_house.utils.LiteViews_fullpage;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/** Test helper: the stand-in servers, the app's shared state, waiting for background work. */
final class TestSupport {
    static SyncGateway sync;
    static SignInService sign_in;
    static OrderService orders;

    /** Fresh stand-in servers with their data files, the app pointed at them. */
    static void start() throws Exception {
        stop();
        new_process();
        Utils.base_sync_URL = (sync = new SyncGateway()).start("/ph-sync");
        Utils.base_URL = (sign_in = new SignInService()).start("/");
        Utils.base_URL_payment = (orders = new OrderService()).start("/PH_MFT_API/api/");
    }

    static void stop() {
        for (standin.StandInServer server : new standin.StandInServer[]{sync, sign_in, orders}) {
            if (server != null) server.stop();
        }
        sync = null;
        sign_in = null;
        orders = null;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An empty "phlite" for a Consultant. */
    static Database empty_database() throws Exception {
        Preferences.set_user_role(app(), "Consultant");
        new_process();
        Manager manager = new Manager(new AndroidContext(app()), Manager.DEFAULT_OPTIONS);
        manager.getDatabase("phlite").delete();
        return manager.getDatabase("phlite");
    }

    /** As in a new process: the database classes open their database again. */
    static void new_process() throws Exception {
        for (Class<?> views : new Class<?>[]{LiteViews.class, LiteViews_fullpage.class}) {
            java.lang.reflect.Field manager = views.getDeclaredField("manager");
            manager.setAccessible(true);
            manager.set(null, null);
        }
    }

    /** The text of the screen's text view. */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until done holds, while background threads work. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the next screen to start and returns its class name (or action). */
    static String awaitNext() throws InterruptedException {
        String[] started = {null};
        until(() -> (started[0] = next()) != null);
        return started[0];
    }

    /** The class name of the next screen started, or null. */
    static String next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }
}
