/*
 * Tests SyncServer's first sync against the local sync server, the LiteViews queries over the
 * synced phlite database, and a sync address that serves no database. The first test checks the
 * first-run flag, the sync time and the document count, then switches the stored role to see
 * role-dependent results. The second checks that the screen shows the error toast, starts nothing
 * and leaves the first-run flag empty.
 */
package talsano.app.com.princess_house;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static talsano.app.com.princess_house.TestSupport.app;
import static talsano.app.com.princess_house.TestSupport.awaitNext;
import static talsano.app.com.princess_house.TestSupport.next;
import static talsano.app.com.princess_house.TestSupport.until;

import com.couchbase.lite.Manager;
import com.couchbase.lite.android.AndroidContext;
import com.couchbase.lite.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import talsano.app.com.princess_house.com.app.src.Dashboard;
import talsano.app.com.princess_house.com.app.src.SyncServer;
import talsano.app.com.princess_house.utils.LiteViews;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/** The first sync from the sync server, then the content calls on what it brought. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    @Test
    public void firstSyncFillsTheDatabaseAndOpensDashboard() throws Exception {
        // The test waits for SyncServer's background sync to finish and start Dashboard.
        Robolectric.setupActivity(SyncServer.class);
        assertEquals(Dashboard.class.getName(), awaitNext());
        assertEquals("no", Preferences.get_First_time(app(), "first_time"));
        assertEquals(0, System.currentTimeMillis() - Preferences.get_sync_timestamp(app(), 0), 60000);
        assertTrue(Utils.is_sync);
        // A new Manager over the same files dir reads what the sync wrote: 11 documents.
        assertEquals(11, new Manager(new AndroidContext(app()), Manager.DEFAULT_OPTIONS).getDatabase("phlite").getDocumentCount());

        // get_Categories reads the stored role: a Consultant gets one category and a Manager two.
        // The first call is also expected to fill Utils.dashboard_items.
        Preferences.set_user_role(app(), "Consultant");
        assertEquals(1, new LiteViews().get_Categories("en").size());
        assertEquals("Welcome", Utils.dashboard_items.get(0).title);
        Preferences.set_user_role(app(), "Manager");
        assertEquals(2, new LiteViews().get_Categories("en").size());
        assertEquals(6, new LiteViews().get_Hamburgermenu().size());
        // The expected bytes come from decoding the Base64 text with flags 0, and get_response for
        // /img/logo.png must return exactly those bytes.
        assertArrayEquals(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAEklEQVR42mMoUGj6jw8zjAwFAPQVhEGHKcRFAAAAAElFTkSuQmCC", 0),
                new LiteViews().get_response("/img/logo.png"));
        assertEquals(2, Utils.get_expand_list().get("Hearthware Blog").size());
    }

    @Test
    public void syncFromAServerWithoutTheDatabaseShowsTheToastAndStays() throws Exception {
        // Sync is pointed at ph-sync under the sign-in server's address, which holds no database,
        // so the sync fails.
        Utils.base_sync_URL = Utils.base_URL + "ph-sync";
        Utils.selected_language = "es";
        SyncServer screen = Robolectric.setupActivity(SyncServer.class);
        // Keeps running the main looper until a toast has been shown.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app().getString(R.string.exception_sp), ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertFalse(screen.isFinishing());
        // First_time stays empty, so a later start through Splash routes to SyncServer again.
        assertEquals("", Preferences.get_First_time(app(), "first_time"));
    }
}
