/*
 * Robolectric tests that drive the language, login, settings and policy screens through their real
 * views. Each test clicks views by id, then checks the next started activity's class name, the
 * latest toast, the finishing state and the stored preferences. TestSupport.start and stop bracket
 * every test, and its offline, until and awaitNext helpers cover the screens that call the network
 * in background tasks.
 */
package talsano.app.com.princess_house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talsano.app.com.princess_house.TestSupport.app;
import static talsano.app.com.princess_house.TestSupport.awaitNext;
import static talsano.app.com.princess_house.TestSupport.next;
import static talsano.app.com.princess_house.TestSupport.text;
import static talsano.app.com.princess_house.TestSupport.until;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import talsano.app.com.princess_house.com.app.src.Acceptable_user_policies;
import talsano.app.com.princess_house.com.app.src.Article;
import talsano.app.com.princess_house.com.app.src.Dashboard;
import talsano.app.com.princess_house.com.app.src.Login;
import talsano.app.com.princess_house.com.app.src.Order_Details;
import talsano.app.com.princess_house.com.app.src.Payment_MainScreen;
import talsano.app.com.princess_house.com.app.src.Privacy_policy;
import talsano.app.com.princess_house.com.app.src.Select_language;
import talsano.app.com.princess_house.com.app.src.Settings;
import talsano.app.com.princess_house.com.app.src.SyncServer;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/** Language, sign-in, settings and the policy screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /**
     * Fills both fields and taps login, returning at once; sign-in may still run in the
     * background, so callers wait with awaitNext or until.
     */
    private Login login(String user_name, String password) {
        Login login = Robolectric.setupActivity(Login.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(user_name);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void languageButtonsSaveTheLanguageAndOpenLogin() {
        // Each case pairs a language code with a button id stored as text, parsed back below.
        String[][] cases = {{"en", "" + R.id.btn_english}, {"es", "" + R.id.btn_spanish}};
        for (String[] language : cases) {
            Select_language screen = Robolectric.setupActivity(Select_language.class);
            screen.findViewById(Integer.parseInt(language[1])).performClick();
            assertEquals(language[0], Preferences.get_language(app(), "language"));
            assertEquals(language[0], Utils.selected_language);
            // next() yields the class name of the next started activity, or null when none was
            // started.
            assertEquals(Login.class.getName(), next());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void acceptedLoginStoresTheUserAndOpensSyncOnFirstRunElseDashboard() throws Exception {
        // Before First_time is set to "no", an accepted login goes to SyncServer and stores the
        // user's id, credentials, role, message and sales figures.
        Login first = login("maria", "maria123");
        // awaitNext rather than next, because the sign-in answer arrives asynchronously.
        assertEquals(SyncServer.class.getName(), awaitNext());
        assertTrue(first.isFinishing());
        assertEquals("1001", Preferences.get_User_ID(app(), "userid"));
        assertEquals("maria", Preferences.get_user_name(app(), "user_name"));
        assertEquals("maria123", Preferences.get_user_pass(app(), "user_pass"));
        assertEquals("Consultant", Preferences.get_user_role(app(), "user_role"));
        assertEquals("Every party is a new beginning!", Preferences.get_inspmessage(app(), "inspmessage"));
        assertEquals("<b>Ventas personales:</b> $1,250.00", Preferences.get_personal_es(app(), "personal_es"));
        assertEquals("<b>Trip points:</b> 320 of 500", Preferences.get_incentive(app(), "incentives"));
        assertTrue(Preferences.get_login_timestamp(app(), 0) > 0);

        // With the flag at "no", the next accepted login skips the sync and opens Dashboard.
        Preferences.set_First_time(app(), "no");
        login("ana", "ana123");
        assertEquals(Dashboard.class.getName(), awaitNext());
        assertEquals("Manager", Preferences.get_user_role(app(), "user_role"));
    }

    @Test
    public void refusedLoginShowsTheServersMessage() throws Exception {
        Login login = login("maria", "wrong");
        // The toast carries the refusal text, which until polls for while the background call
        // ends.
        until(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal starts no activity, keeps Login open and stores no user id.
        assertNull(next());
        assertFalse(login.isFinishing());
        assertEquals("", Preferences.get_User_ID(app(), "userid"));
    }

    @Test
    public void emptyFieldOrOfflineMakesNoCall() {
        // A one-space password counts as empty, so the check must ignore surrounding spaces.
        login("maria", " ");
        assertEquals("Enter your user name and password", ShadowToast.getTextOfLatestToast());
        TestSupport.offline();
        login("maria", "maria123");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Runs any pending main-thread work so that a stray started activity would be visible to
        // next().
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next());
        assertEquals("", Preferences.get_User_ID(app(), "userid"));
    }

    @Test
    public void settingsLanguageAndLogOutClosingEveryScreen() throws Exception {
        // A stored user lets Dashboard and the order list load without signing in first.
        Preferences.set_User_ID(app(), "1001");
        Preferences.set_user_pass(app(), "maria123");
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        Payment_MainScreen orders = Robolectric.setupActivity(Payment_MainScreen.class);
        ListView list = orders.findViewById(R.id.list_payment);
        // The order list fills in a background task, so the test polls until its adapter is set.
        until(() -> list.getAdapter() != null);
        list.performItemClick(null, 0, 0);
        // Builds Order_Details from the intent the row click started, so it also joins the screens
        // that log out must close.
        Activity details = Robolectric.buildActivity(Order_Details.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        Settings settings = Robolectric.setupActivity(Settings.class);
        settings.findViewById(R.id.btn_spanish).performClick();
        assertEquals("es", Preferences.get_language(app(), "language"));
        assertEquals("es", Utils.selected_language);

        settings.findViewById(R.id.btn_logout).performClick();
        // Runs pending main-thread work before the screens are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Log out must finish every open screen, not only Settings.
        for (Activity screen : new Activity[]{dashboard, orders, details, settings}) assertTrue(screen.isFinishing());
        assertEquals(Login.class.getName(), next());
        assertEquals("", Preferences.get_User_ID(app(), "userid"));
        assertEquals("", Preferences.get_user_pass(app(), "user_pass"));
    }

    @Test
    public void settingsOpensThePoliciesAndCloseReturnsToArticle() {
        Settings settings = Robolectric.setupActivity(Settings.class);
        settings.findViewById(R.id.btn_privacy).performClick();
        assertEquals(Privacy_policy.class.getName(), next());
        settings.findViewById(R.id.btn_policy).performClick();
        assertEquals(Acceptable_user_policies.class.getName(), next());
        // Without a from_class extra, close only finishes Settings.
        settings.findViewById(R.id.btn_close).performClick();
        assertNull(next());
        assertTrue(settings.isFinishing());

        // With from_class "Article", close reopens Article first.
        Settings from_article = Robolectric.buildActivity(Settings.class, new Intent(app(), Settings.class).putExtra("from_class", "Article")).setup().get();
        from_article.findViewById(R.id.btn_close).performClick();
        assertEquals(Article.class.getName(), next());
    }

    @Test
    public void policyScreensShowTheirTextAndCloseOnTap() {
        Class<?>[] screens = {Privacy_policy.class, Acceptable_user_policies.class};
        for (Class<?> screen : screens) {
            // A fresh activity per tap target, since the first tap already finishes it.
            for (int view : new int[]{R.id.btn_close, R.id.base_layout}) {
                Activity policy = Robolectric.setupActivity(screen.asSubclass(Activity.class));
                policy.findViewById(view).performClick();
                assertTrue(screen.getSimpleName(), policy.isFinishing());
            }
        }
        Activity policy = Robolectric.setupActivity(Acceptable_user_policies.class);
        // The acceptable-use screen is also checked for a line of its policy text.
        assertTrue(text(policy, R.id.text).contains("Website User is expressly forbidden to:"));
    }
}
