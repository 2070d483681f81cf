/*
 * Tests the routes Splash takes: to the language screen, Login, SyncServer or Dashboard. The
 * choice depends on the stored language, user and first-run flag, on the sign-in server's answer
 * and, when offline, on the age of the last login and sync. Each test seeds Preferences, launches
 * Splash, advances the main looper three seconds and waits for the screen it starts. setUp and
 * tearDown give each test fresh servers through TestSupport.
 */
package talsano.app.com.princess_house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static talsano.app.com.princess_house.TestSupport.app;
import static talsano.app.com.princess_house.TestSupport.awaitNext;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import talsano.app.com.princess_house.com.app.src.Dashboard;
import talsano.app.com.princess_house.com.app.src.Login;
import talsano.app.com.princess_house.com.app.src.Select_language;
import talsano.app.com.princess_house.com.app.src.Splash;
import talsano.app.com.princess_house.com.app.src.SyncServer;
import talsano.app.com.princess_house.utils.Preferences;

/** The start: each route of Splash$1, including the stored-login check. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * One day in milliseconds, 86,400,000. As a long it keeps products such as 40 * DAY
     * (3,456,000,000) from overflowing int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() throws Exception {
        // Stops any servers left running, resets the database managers and starts new servers that
        // the app's URLs point to.
        TestSupport.start();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    private String route() throws Exception {
        Robolectric.setupActivity(Splash.class);
        // Runs everything posted to the main looper within the next three simulated seconds, which
        // lets Splash's delayed start fire. awaitNext then waits for background work to start a
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return awaitNext();
    }

    /** A synced user with the given password and login / sync ages in days (-1: none stored). */
    private void stored(String password, int login_days, int sync_days) {
        Preferences.set_language(app(), "en");
        Preferences.set_User_ID(app(), "1001");
        Preferences.set_user_name(app(), "maria");
        Preferences.set_user_pass(app(), password);
        Preferences.set_First_time(app(), "no");
        // An age of -1 stores timestamp 0. Otherwise the timestamp is now minus the age: 29 days
        // gives now − 2,505,600,000 ms.
        Preferences.set_login_timestamp(app(), login_days < 0 ? 0 : System.currentTimeMillis() - login_days * DAY);
        Preferences.set_sync_timestamp(app(), sync_days < 0 ? 0 : System.currentTimeMillis() - sync_days * DAY);
    }

    private void assertCleared() {
        assertEquals("", Preferences.get_User_ID(app(), "userid"));
        assertEquals("", Preferences.get_user_pass(app(), "user_pass"));
        assertEquals(0, Preferences.get_login_timestamp(app(), 0));
    }

    @Test
    public void withoutLanguageOpensLanguageScreen() throws Exception {
        assertEquals(Select_language.class.getName(), route());
    }

    @Test
    public void withoutUserOpensLogin() throws Exception {
        Preferences.set_language(app(), "es");
        assertEquals(Login.class.getName(), route());
    }

    @Test
    public void firstRunOpensSync() throws Exception {
        // The login is one day old and there is no sync, but First_time is empty, so the first-run
        // flag sends the user to SyncServer.
        stored("maria123", 1, -1);
        Preferences.set_First_time(app(), "");
        assertEquals(SyncServer.class.getName(), route());
    }

    @Test
    public void onlineLoginCheckAcceptedRefreshesUserAndOpensDashboard() throws Exception {
        // While online, 40-day-old timestamps still lead to Dashboard once the sign-in server
        // accepts maria123. The role and group text it returns are stored.
        stored("maria123", 40, 40);
        assertEquals(Dashboard.class.getName(), route());
        assertEquals("Consultant", Preferences.get_user_role(app(), "user_role"));
        assertEquals("<b>Group sales:</b> $4,800.00", Preferences.get_group(app(), "group"));
        // The login timestamp must be renewed to within 60,000 ms of now.
        assertEquals(0, System.currentTimeMillis() - Preferences.get_login_timestamp(app(), 0), 60000);
    }

    @Test
    public void onlineLoginCheckRefusedClearsUserAndOpensLogin() throws Exception {
        // The timestamps are recent, but the server refuses the stored password, so the user is
        // cleared and sent to Login.
        stored("changed", 1, 1);
        assertEquals(Login.class.getName(), route());
        assertCleared();
    }

    @Test
    public void offlineWithinThirtyDaysOfLoginOpensDashboard() throws Exception {
        // Offline, a 29-day-old login with no sync is enough for Dashboard.
        stored("maria123", 29, -1);
        TestSupport.offline();
        assertEquals(Dashboard.class.getName(), route());
    }

    @Test
    public void offlineWithinThirtyDaysOfSyncOpensDashboard() throws Exception {
        // The login is 31 days old but the sync only 29, so the sync timestamp alone keeps the
        // user signed in.
        stored("maria123", 31, 29);
        TestSupport.offline();
        assertEquals(Dashboard.class.getName(), route());
    }

    @Test
    public void offlineAfterThirtyDaysClearsUserAndOpensLogin() throws Exception {
        // Offline with both timestamps 31 days old, the user data is cleared but the chosen
        // language stays en.
        stored("maria123", 31, 31);
        TestSupport.offline();
        assertEquals(Login.class.getName(), route());
        assertCleared();
        assertEquals("en", Preferences.get_language(app(), "language"));
    }
}
