/*
 * Drives the content screens under Robolectric against a database filled from the sync data file.
 * setUp copies every document listed in stubs/data/sync-docs.json into an empty database before
 * each test, so each screen reads the same fixed content. The tap helper opens the hamburger menu,
 * clicks a group or a child and returns what next() reports, which the menu test compares with
 * screen class names or a view action. The other tests open the blog, hot news, specials and video
 * screens directly and check what they show and the Utils fields they set or clear, so the screens
 * and tests share state through Utils.
 */
package talsano.app.com.princess_house;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talsano.app.com.princess_house.TestSupport.app;
import static talsano.app.com.princess_house.TestSupport.next;
import static talsano.app.com.princess_house.TestSupport.text;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.VideoView;

import com.couchbase.lite.Database;
import com.couchbase.lite.Manager;
import com.couchbase.lite.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import talsano.app.com.princess_house.com.app.src.Acceptable_user_policies;
import talsano.app.com.princess_house.com.app.src.Article;
import talsano.app.com.princess_house.com.app.src.Article_fullPage;
import talsano.app.com.princess_house.com.app.src.Dashboard;
import talsano.app.com.princess_house.com.app.src.Hamburger_menu;
import talsano.app.com.princess_house.com.app.src.More_Hot_News;
import talsano.app.com.princess_house.com.app.src.PH_Videos;
import talsano.app.com.princess_house.com.app.src.Payment_MainScreen;
import talsano.app.com.princess_house.com.app.src.Privacy_policy;
import talsano.app.com.princess_house.com.app.src.Specials_fullpage;
import talsano.app.com.princess_house.utils.Utils;

/** Menu, blog, hot news, specials web view and videos, on the content of the sync data file. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Handle from TestSupport.empty_database; the specials test reads an image document and
     * deletes the specials document through it, and the screens must see those changes.
     */
    private Database db;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        db = TestSupport.empty_database();
        // Each entry of the file's "docs" array becomes one document; "_id" is removed from the
        // map before putProperties, so it serves only as the document id and is not stored as a
        // property.
        for (Map<String, Object> doc : (List<Map<String, Object>>) Manager.getObjectMapper().readValue(new File("stubs/data/sync-docs.json"), Map.class).get("docs")) {
            db.getDocument((String) doc.remove("_id")).putProperties(doc);
        }
    }

    /**
     * A negative child clicks the group header, while zero or more clicks that child's view from
     * the adapter. The assertion requires the menu to finish exactly when a screen was started, so
     * a group that only expands, like News at tap(1, -1), returns null and leaves the menu open.
     */
    private static String tap(int group, int child) {
        Hamburger_menu menu = Robolectric.setupActivity(Hamburger_menu.class);
        ExpandableListView list = menu.findViewById(R.id.expList);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        if (child < 0) {
            // performItemClick needs the flat list position, so the group index is packed with
            // getPackedPositionForGroup and converted with getFlatListPosition.
            list.performItemClick(adapter.getGroupView(group, false, null, list), list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        } else {
            adapter.getChildView(group, child, false, null, list).performClick();
        }
        String started = next();
        assertEquals(started != null, menu.isFinishing());
        return started;
    }

    @Test
    public void menuShowsTheLanguagesGroupsAndEachEntryOpensItsScreen() {
        ExpandableListAdapter adapter = ((ExpandableListView) Robolectric.setupActivity(Hamburger_menu.class).findViewById(R.id.expList)).getExpandableListAdapter();
        List<String> groups = new ArrayList<String>();
        for (int g = 0; g < adapter.getGroupCount(); g++) groups.add((String) adapter.getGroup(g));
        assertEquals(List.of("Dashboard", "News", "Specials", "Videos", "Payments", "About"), groups);
        // The Dashboard group has no real children, so the adapter holds the "None" placeholder
        // child that LiteViewsTest also expects.
        assertEquals("None", adapter.getChild(0, 0));

        // Group indexes follow the order asserted above: 0 Dashboard, 1 News, 2 Specials, 3
        // Videos, 4 Payments, 5 About.
        assertEquals(Dashboard.class.getName(), tap(0, -1));
        assertNull(tap(1, -1));
        assertEquals(More_Hot_News.class.getName(), tap(1, 0));
        assertEquals(Article.class.getName(), tap(1, 1));
        assertEquals(Specials_fullpage.class.getName(), tap(2, -1));
        assertEquals(PH_Videos.class.getName(), tap(3, 0));
        // The Videos child stores its title and URL in Utils before starting PH_Videos, which
        // reads them back.
        assertEquals(List.of("Party demo", "https://videos.hearthware.example/party-demo.mp4"), List.of(Utils.sel_video, Utils.sel_video_url));
        assertEquals(Payment_MainScreen.class.getName(), tap(4, -1));
        assertEquals(Privacy_policy.class.getName(), tap(5, 0));
        assertEquals(Acceptable_user_policies.class.getName(), tap(5, 1));
        // About's third child starts an ACTION_VIEW intent for an outside link instead of one of
        // the app's screens.
        assertEquals(Intent.ACTION_VIEW, tap(5, 2));

        // A new menu built after the language change shows the Spanish group titles, so the
        // language is read when the menu is built.
        Utils.selected_language = "es";
        assertEquals("Tablero", ((ExpandableListView) Robolectric.setupActivity(Hamburger_menu.class).findViewById(R.id.expList)).getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void blogListsItsVisiblePostsAndTheFullArticleStepsWithNextAndPrev() {
        Article article = Robolectric.setupActivity(Article.class);
        assertEquals("Hearthware Blog", text(article, R.id.blog_list_txt));
        ExpandableListView list = article.findViewById(R.id.expList);
        // Child 1 of group 0 is the second post; the click records its title in
        // Utils.sel_blog_item and starts the full page with the intent that is then used to build
        // Article_fullPage.
        list.getExpandableListAdapter().getChildView(0, 1, true, null, list).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals("Five party tips", Utils.sel_blog_item);

        Article_fullPage page = Robolectric.buildActivity(Article_fullPage.class, opened).setup().get();
        assertEquals(List.of("Five party tips", "11/27/2026"), List.of(text(page, R.id.blog_item_head), text(page, R.id.blog_item_date)));
        // The opened post is the last of the two, so only Prev shows; Prev moves to the first
        // post, where only Next shows, and Next comes back.
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(page.findViewById(R.id.btn_prev).getVisibility(), page.findViewById(R.id.btn_next).getVisibility()));
        page.findViewById(R.id.btn_prev).performClick();
        assertEquals("Setting the holiday table", text(page, R.id.blog_item_head));
        // trim ignores whitespace around the body text.
        assertEquals("Start with a runner and three candles.", text(page, R.id.blog_item_data).trim());
        assertEquals(List.of(View.GONE, View.VISIBLE), List.of(page.findViewById(R.id.btn_prev).getVisibility(), page.findViewById(R.id.btn_next).getVisibility()));
        page.findViewById(R.id.btn_next).performClick();
        assertEquals("Five party tips", text(page, R.id.blog_item_head));
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(page.findViewById(R.id.btn_prev).getVisibility(), page.findViewById(R.id.btn_next).getVisibility()));
    }

    @Test
    public void hotNewsListsTheNewsAndCloseClearsIt() {
        More_Hot_News news = Robolectric.setupActivity(More_Hot_News.class);
        ListView list = news.findViewById(R.id.list_hotnews);
        // The fixture holds a single hot news item, and the adapter item is its text.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("The new catalogue is out now.", list.getAdapter().getItem(0));
        // Close empties the list adapter as well as finishing the screen.
        news.findViewById(R.id.btn_close).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(news.isFinishing());
    }

    @Test
    public void specialsPageAnswersItsLocalUrlsFromTheDatabaseAndOpensOutsideLinksOnlyAfterATouch() throws Exception {
        Specials_fullpage specials = Robolectric.setupActivity(Specials_fullpage.class);
        // The specials page is a fragment whose view is the WebView. Its HTML is loaded with a
        // localhost base URL, so relative image and stylesheet paths come back as localhost
        // requests that the WebViewClient answers from database documents.
        WebView web = (WebView) specials.getFragmentManager().findFragmentById(R.id.specials_frame).getView();
        assertEquals("http://localhost/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Free gift wrap on every order."));
        WebViewClient client = shadowOf(web).getWebViewClient();

        WebResourceResponse logo = client.shouldInterceptRequest(web, "http://localhost/img/logo.png");
        // The logo bytes must equal the Base64-decoded "Value" of the image-logo document, so
        // images are stored encoded and decoded when served.
        assertArrayEquals(Base64.decode((String) db.getDocument("image-logo").getProperty("Value"), 0), logo.getData().readAllBytes());
        WebResourceResponse style = client.shouldInterceptRequest(web, "http://localhost/css/specials.css");
        // Text resources come back with the document's MIME type and its raw text.
        assertEquals("text/css", style.getMimeType());
        assertEquals("h1 { color: #702082; }", new String(style.getData().readAllBytes()));

        // An outside URL is not intercepted, and with no touch yet nothing starts, so loading the
        // page cannot open the browser by itself. After a touch down on the WebView the same URL
        // starts ACTION_VIEW and the specials screen finishes.
        assertNull(client.shouldInterceptRequest(web, "https://portal.hearthware.example/"));
        assertNull(next());
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        client.shouldInterceptRequest(web, "https://portal.hearthware.example/");
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(List.of(Intent.ACTION_VIEW, "https://portal.hearthware.example/"), List.of(browser.getAction(), browser.getDataString()));
        assertTrue(specials.isFinishing());

        // With the specials document deleted, a new specials screen shows the no-data text.
        db.getDocument("specials").delete();
        assertEquals("No Data Available", text(Robolectric.setupActivity(Specials_fullpage.class), R.id.txt_nodata));
    }

    @Test
    public void videoScreenShowsTheTitleAndPlaysTheUrl() {
        // These are the fields the menu's Videos child fills; they are set by hand because the
        // screen reads them at start.
        Utils.sel_video = "Party demo";
        Utils.sel_video_url = "https://videos.hearthware.example/party-demo.mp4";
        PH_Videos videos = Robolectric.setupActivity(PH_Videos.class);
        assertEquals("Party demo", text(videos, R.id.txt_video_title));
        VideoView video = videos.findViewById(R.id.video_view);
        assertEquals(Utils.sel_video_url, shadowOf(video).getVideoURIString());
        // Playback begins during setup, without any tap.
        assertTrue(video.isPlaying());
        videos.findViewById(R.id.btn_close).performClick();
        // Close resets both fields to empty strings.
        assertEquals(List.of("", ""), List.of(Utils.sel_video, Utils.sel_video_url));
    }
}
