/*
 * Tests the LiteViews and LiteViews_fullpage queries against documents each test writes into an
 * empty database. put turns a single-quoted JSON string into a document, and day and access build
 * the visibility flag and date window under PHAccess for the Consultant role, counted from today.
 * The queries return values or fill shared Utils fields (lists, border color, MIME type), so tests
 * read those fields right after each call.
 */
package talsano.app.com.princess_house;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static talsano.app.com.princess_house.TestSupport.app;

import com.couchbase.lite.Database;
import com.couchbase.lite.Manager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import talsano.app.com.princess_house.com.app.src.ExpandListChild;
import talsano.app.com.princess_house.com.app.src.ExpandListGroup;
import talsano.app.com.princess_house.objects.Obj_Dashboard;
import talsano.app.com.princess_house.objects.Obj_sort;
import talsano.app.com.princess_house.utils.LiteViews;
import talsano.app.com.princess_house.utils.LiteViews_fullpage;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/** The database calls and their rules, on documents made here. */
@RunWith(RobolectricTestRunner.class)
public class LiteViewsTest {
    /**
     * Empty database from TestSupport, replaced before each test so documents from one test never
     * reach another.
     */
    private Database db;

    @Before
    public void setUp() throws Exception {
        db = TestSupport.empty_database();
    }

    /** Saves a document written as JSON with single quotes. */
    @SuppressWarnings("unchecked")
    private void put(String json) throws Exception {
        // Every apostrophe becomes a double quote, so values written through put cannot contain an
        // apostrophe.
        Map<String, Object> properties = Manager.getObjectMapper().readValue(json.replace('\'', '"'), Map.class);
        // "_id" is taken out and used as the document id, so it is not stored as a property.
        db.getDocument((String) properties.remove("_id")).putProperties(properties);
    }

    /**
     * Formats the date offset days from today as MM/dd/yyyy with a fixed 10:00:00 time; day(-1) is
     * yesterday at 10:00.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("MM/dd/yyyy").format(calendar.getTime()) + " 10:00:00";
    }

    /**
     * For example access("true", -5, 0) makes a visible window from five days ago to today for the
     * Consultant role.
     */
    private static String access(String visible, int from, int to) {
        return "'PHAccess':{'Consultant':{'visible':'" + visible + "','FromDate':'" + day(from) + "','ToDate':'" + day(to) + "'}}";
    }

    private static List<String> titles(List<Obj_Dashboard> items) {
        List<String> titles = new ArrayList<String>();
        for (Obj_Dashboard item : items) titles.add(item.title);
        return titles;
    }

    @Test
    public void categoriesKeepVisibleDashboardDocumentsInsideTheirWindowBothEndsIncluded() throws Exception {
        put("{'_id':'a','Categories':['Dashboard','a'],'Title':'starts today'," + access("true", 0, 5) + "}");
        put("{'_id':'b','Categories':['dashboard','b'],'Title':'ends today'," + access("true", -5, 0) + "}");
        put("{'_id':'c','Categories':['Tablero','c'],'Title':'ended'," + access("true", -5, -1) + "}");
        put("{'_id':'d','Categories':['tablero','d'],'Title':'not yet'," + access("true", 1, 5) + "}");
        put("{'_id':'e','Categories':['Dashboard','e'],'Title':'hidden'," + access("false", -5, 5) + "}");
        put("{'_id':'f','Categories':['news','f'],'Title':'not dashboard'," + access("true", -5, 5) + "}");
        // Only a and b are kept: c ended yesterday, d starts tomorrow, e is hidden and f has no
        // Dashboard category. b's lowercase "dashboard" shows the category match ignores case, and
        // a window starting or ending today counts whatever the time of day of the run. The result
        // lists b before a, not in the order written.
        assertEquals(List.of("ends today", "starts today"), titles(new LiteViews().get_Categories("en")));
    }

    @Test
    public void categoriesSkipADocumentWithoutTheRoleAndKeepTheRest() throws Exception {
        put("{'_id':'a','Categories':['Dashboard','a'],'Title':'first'," + access("true", -5, 5) + "}");
        put("{'_id':'b','Categories':['Dashboard','b'],'Title':'no role','PHAccess':{'Manager':{}}}");
        put("{'_id':'c','Categories':['Dashboard','c'],'Title':'after'," + access("true", -5, 5) + "}");
        // Document b has no Consultant entry and is skipped without dropping the documents after
        // it.
        assertEquals(List.of("first", "after"), titles(new LiteViews().get_Categories("en")));
        Preferences.set_user_role(app(), "Guest");
        // With the stored role Guest, no document has a matching PHAccess entry, so the role key
        // follows the stored user role.
        assertEquals(List.of(), titles(new LiteViews().get_Categories("en")));
    }

    @Test
    public void responseDecodesImagesUnderTheLeadingSlashesAndGivesTextWithItsMimeType() throws Exception {
        put("{'_id':'img','Url':'///img/a.png','Type':'image/png','Value':'AQID'}");
        put("{'_id':'css','Url':'/css/a.css','Type':'text/css','Value':'h1 {}'}");
        // The image Url has three leading slashes yet "/img/a.png" finds it, so leading slashes
        // are ignored; image values come back Base64-decoded.
        assertArrayEquals(new byte[]{1, 2, 3}, new LiteViews().get_response("/img/a.png"));
        assertArrayEquals("h1 {}".getBytes(), new LiteViews().get_response("/css/a.css"));
        // Text values come back as their bytes, and Utils.mime_type holds the matched document's
        // Type.
        assertEquals("text/css", Utils.mime_type);
        assertNull(new LiteViews().get_response("/img/b.png"));
    }

    @Test
    public void searchResultsFollowTheWindowRecordTheSortEntryAndDecodeSpanishUrls() throws Exception {
        put("{'_id':'open','Url':'/news/open','Value':'<p>open</p>','BorderColor':'#702082','MFTLastModifiedOn':'12/01/2026','Priority':'2'," + access("true", -1, 1) + "}");
        put("{'_id':'closed','Url':'/news/closed','Value':'<p>closed</p>','BorderColor':'#000000','MFTLastModifiedOn':'11/01/2026'," + access("true", -9, -1) + "}");
        put("{'_id':'es','Url':'/noticias/año nuevo','Value':'<p>año</p>','BorderColor':'#2E7D32'," + access("true", -1, 1) + "}");
        // Both search methods go through the same checks in the loop below.
        List<Function<String, String>> searches = List.of(new LiteViews()::get_searchresult, new LiteViews()::get_searchresult_blog);
        for (Function<String, String> search : searches) {
            Utils.selected_language = "en";
            // Cleared each pass, so indexes 0 and 1 refer to this pass's calls.
            Utils.list_sorted.clear();
            assertEquals("<p>open</p>", search.apply("/news/open"));
            assertEquals("#702082", Utils.border_color);
            // An open window returns the Value, sets Utils.border_color and appends a sort entry
            // holding the modified date, priority, url and window start.
            Obj_sort entry = Utils.list_sorted.get(0);
            assertEquals(List.of("12/01/2026", "2", "/news/open", day(-1)), List.of(entry.date, entry.priority, entry.url, entry.from_date));

            // A closed window returns "" and keeps the earlier border color, but still appends a
            // sort entry.
            assertEquals("", search.apply("/news/closed"));
            assertEquals("#702082", Utils.border_color);
            assertEquals("11/01/2026", Utils.list_sorted.get(1).date);

            // The percent-encoded Spanish URL matches only when the language is "es".
            assertEquals("", search.apply("%2Fnoticias%2Fa%C3%B1o%20nuevo"));
            Utils.selected_language = "es";
            assertEquals("<p>año</p>", search.apply("%2Fnoticias%2Fa%C3%B1o%20nuevo"));
            assertEquals("", search.apply("/news/none"));
        }
        // sort_list gives the stored priority for the open URL and "" for the closed one.
        assertEquals("2", new LiteViews().sort_list("/news/open"));
        assertEquals("", new LiteViews().sort_list("/news/closed"));
    }

    @Test
    public void newsAndBlogsReadOnlyTheFirstDocument() throws Exception {
        put("{'_id':'n1','Categories':['news','sibling','a'],'Value':'first news','Url':'/n1'}");
        put("{'_id':'n2','Categories':['news','sibling','b'],'Value':'second news'}");
        put("{'_id':'b1','Categories':['blog','sibling','a'],'Title':'Blog','NextBlogPostLinks':[{'Id':'p','Link':'/p','Title':'Post','Tag':['t']}]}");
        put("{'_id':'b2','Categories':['blog','sibling','b'],'Title':'Other blog'}");
        // Two documents match each query, but only the first is read, so each list holds one
        // entry.
        new LiteViews().get_News();
        assertEquals(1, Utils.hot_news.size());
        assertEquals(List.of("first news", "/n1"), List.of(Utils.hot_news.get(0).value, Utils.hot_news.get(0).url));
        new LiteViews().get_blogs();
        assertEquals(1, Utils.blog_data.size());
        assertEquals("Blog", Utils.blog_data.get(0).title);
        // A blog's next post links keep their Link, Title and tags.
        assertEquals(List.of("/p", "Post", "t"), List.of(Utils.blog_data.get(0).nextBlogPostLinks.get(0).Link,
                Utils.blog_data.get(0).nextBlogPostLinks.get(0).Title, Utils.blog_data.get(0).nextBlogPostLinks.get(0).blog_tags.get(0)));
    }

    @Test
    public void bothFullPagesReadTheSpecialsDocument() throws Exception {
        put("{'_id':'s','Categories':['sibling','menu'],'Specials':'May','Title':'Specials','Value':'<p>deal</p>','NextLinks':[{'Id':'1','Link':'/x','Title':'X'}]}");
        put("{'_id':'m','Categories':['hamburger','menu'],'Value':[]}");
        // The specials document is found while the menu document sits beside it;
        // LiteViews_fullpage and LiteViews both fill Utils.specials_fullpage_list from it.
        new LiteViews_fullpage().get_fullpage("Specials");
        assertEquals(1, Utils.specials_fullpage_list.size());
        assertEquals(List.of("<p>deal</p>", "Specials", "/x"), List.of(Utils.specials_fullpage_list.get(0).value_full,
                Utils.specials_fullpage_list.get(0).title, Utils.specials_fullpage_list.get(0).next_links_full.get(0).Link));
        // Cleared between calls so the second check sees only LiteViews' result.
        Utils.specials_fullpage_list.clear();
        new LiteViews().get_fullpage();
        assertEquals("<p>deal</p>", Utils.specials_fullpage_list.get(0).value_full);
    }

    /** Each lookup uses the one open database, not a new handle per call. */
    @Test
    public void lookupsOpenNoNewDatabaseHandles() throws Exception {
        // The first call is kept out of the count, so descriptors opened once at startup do not
        // count.
        new LiteViews().get_News();
        int open = new java.io.File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) new LiteViews().get_News();
        // Twenty more lookups must add fewer than ten open file descriptors, which rules out a new
        // database handle per call.
        assertTrue(new java.io.File("/proc/self/fd").list().length < open + 10);
    }

    /**
     * Builds one menu group whose Id equals its title; Position is a two-digit string that sets
     * the order.
     */
    private static String group(String language, String title, String position, String children) {
        return "{'Id':'" + title + "','Language':'" + language + "','Title':'" + title + "','Link':'','Position':'" + position
                + "','ExternalURL':'','Parameters':'','SubMenuItems':[" + children + "]}";
    }

    private static String child(String title, String position, String link_group, String url) {
        // link_group is raw JSON: a list such as [] or ['x'], or an empty string.
        return "{'Title':'" + title + "','Link':'L','Position':'" + position + "','ExternalURL':'" + url + "','PageGroupItemsLink':" + link_group + "}";
    }

    @Test
    public void menuFollowsLanguageAndPositionWithANonePlaceholder() throws Exception {
        // Expected: only "en" groups, ordered by Position, so First comes before Second. First has
        // no children and gets "None". Second's children are ordered a, b, web. "dropped" has
        // neither a group link list nor an ExternalURL, and the last child lacks
        // PageGroupItemsLink, so both are left out, while "web" stays because of its ExternalURL.
        put("{'_id':'menu','Categories':['hamburger','menu'],'Value':["
                + group("en", "Second", "02", child("b", "02", "[]", "") + "," + child("a", "01", "['x']", "") + ","
                + child("web", "03", "''", "http://w") + "," + child("dropped", "04", "''", "") + ",{'Title':'no group link','Link':'L','Position':'05','ExternalURL':'http://n'}")
                + "," + group("en", "First", "01", "") + "," + group("es", "Primero", "01", "") + "]}");
        List<String> groups = new ArrayList<String>(), children = new ArrayList<String>();
        for (ExpandListGroup group : new LiteViews().get_Hamburgermenu()) {
            groups.add(group.gettitle());
            for (ExpandListChild child : group.getItems()) children.add(child.getTitle());
        }
        assertEquals(List.of("First", "Second"), groups);
        assertEquals(List.of("None", "a", "b", "web"), children);
        // hamburger_load finds the single menu document.
        assertEquals(1, new LiteViews().hamburger_load().getCount());
        Utils.selected_language = "es";
        assertEquals("Primero", new LiteViews().get_Hamburgermenu().get(0).gettitle());
    }
}
