/*
 * Reads documents from the local Couchbase Lite database "phlite" through named views and turns
 * each matched document into app objects, which go into static collections on Utils or are
 * returned to the caller. Every method except hamburger_load first makes sure the shared manager
 * and database are open, then registers a map function for its view, runs a query and walks the
 * rows, turning each document's properties into a JSONObject. The dashboard and URL-search methods
 * apply a per-role visibility flag and a day-granular date window taken from the document's
 * PHAccess entry. The manager, database and the last query and result live in static fields, and
 * the Utils collections are shared, so calls from any instance see each other's output. Couchbase,
 * JSON and date-parse exceptions are printed and swallowed, so a failure yields an empty or
 * partial result rather than an exception.
 */
package talsano.app.com.princess_house.utils;

import android.content.Context;
import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.Emitter;
import com.couchbase.lite.Manager;
import com.couchbase.lite.Mapper;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.View;
import com.couchbase.lite.android.AndroidContext;
import com.couchbase.lite.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import talsano.app.com.princess_house.com.app.src.ExpandListChild;
import talsano.app.com.princess_house.com.app.src.ExpandListGroup;
import talsano.app.com.princess_house.objects.Obj_Dash_Hotnews;
import talsano.app.com.princess_house.objects.Obj_Dashboard;
import talsano.app.com.princess_house.objects.Obj_blog_data;
import talsano.app.com.princess_house.objects.Obj_blogpost;
import talsano.app.com.princess_house.objects.Obj_fullPage;
import talsano.app.com.princess_house.objects.Obj_next_link;
import talsano.app.com.princess_house.objects.Obj_sort;

/**
 * Reads Couchbase Lite views over the local "phlite" database and copies matching documents into
 * lists and fields in Utils. The manager is opened once, and the manager, database, query and
 * result are kept in static fields shared by all instances.
 */
public class LiteViews {
    static Context context;
    /**
     * Created lazily on the first call that needs it, using Utils.context and the default options;
     * after that the null check skips creation, so every instance shares this one manager.
     */
    static Manager manager;
    /**
     * Reassigned to the "phlite" database on each call that opens it; hamburger_load does not open
     * it and uses whatever an earlier call left here.
     */
    static Database database;
    /**
     * Shared by get_Categories, get_News, get_blogs, hamburger_load and get_response; the search,
     * sort, full-page and hamburger-menu methods declare a local of the same name that shadows
     * this one.
     */
    static Query query;
    /**
     * Holds the rows of the last query run through the static query field; hamburger_load returns
     * it to its caller.
     */
    static QueryEnumerator result;
    /**
     * Today's date as MM/dd/yyyy text, rewritten before each window check by get_Categories and
     * both search methods, then parsed back so that it lands on midnight like the window bounds.
     */
    String todate = "";
    String cat1 = "", cat2 = "", cat3 = "", cat4 = "", mime_type = "";
    /**
     * Groups built by get_Hamburgermenu; the method returns this same list object, so a later call
     * on the same instance clears the list the caller still holds.
     */
    ArrayList<ExpandListGroup> list = new ArrayList<ExpandListGroup>();
    /**
     * Child buffer for get_Hamburgermenu; it is replaced with a new list for each group that has
     * sub-items, so groups never share a child list.
     */
    ArrayList<ExpandListChild> list2 = new ArrayList<ExpandListChild>();
    /**
     * Builds the dashboard tiles. It runs the "Categories" view with no limit, keeps only rows
     * visible to the current user role whose date window contains today, and fills
     * Utils.dashboard_items, which it also returns.
     */
    public ArrayList<Obj_Dashboard> get_Categories(String sel_languages) {
        // The pattern has no time part, so formatting now and parsing the text back gives today at
        // midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date dt = new Date();
        // make today date
        todate = sdf.format(dt);
        // local database creation with look up table
        try {
            // AndroidContext wraps the app context that Couchbase Lite needs; the null check keeps
            // the manager a single shared instance.
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);
            // getDatabase opens "phlite", creating it if it does not exist yet. If it throws, the
            // stack trace is printed and the static field keeps whatever value it had before.
            database = manager.getDatabase("phlite");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        }

        // getView returns the named view, creating an empty one if needed; the map below gives it
        // its index.
        View get_a_Categories = database.getView("Categories");
        // The second argument is the map version. Couchbase Lite rebuilds the view's index when
        // that string changes, so bump it whenever the condition in map() changes.
        get_a_Categories.setMap(new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {
                // The Categories value is matched through its toString, so a list such as
                // ["Dashboard","x"] matches on the text "[Dashboard, x]". The check is
                // case-sensitive: only "Dashboard", "dashboard", "Tablero" and "tablero" match,
                // and "DASHBOARD" does not.
                if ((document.get("Categories") != null) && (document.get("Categories").toString().contains("Dashboard") || document.get("Categories").toString().contains("Tablero") || document.get("Categories").toString().contains("tablero") || document.get("Categories").toString().contains("dashboard"))) {
                    // The key is the Categories value and the value is null; the full document is
                    // loaded later through row.getDocument().
                    emitter.emit(document.get("Categories"), null);
                }
            }
        }, "35");

        // No limit is set, so every indexed row comes back in key order.
        query = get_a_Categories.createQuery();
        try {
            result = query.run();
            // Cleared only after run() succeeds, so a failing query leaves the previous tiles in
            // the list.
            Utils.dashboard_items.clear();
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
                Document doc = row.getDocument();
                Log.w("DocumentID", row.getDocumentId());
                Obj_Dashboard obj_dash = new Obj_Dashboard();
                Map<String, Object> key = doc.getProperties();
                // Android's JSONObject(Map) wraps nested lists as JSONArray and nested maps as
                // JSONObject, which the instanceof checks below depend on.
                JSONObject obj = new JSONObject(key);
                // A row without PHAccess is never added, so every tile shown has passed the role
                // and date checks.
                if (obj.has("PHAccess")) {
                    JSONObject object = obj.getJSONObject("PHAccess");
                    // A document whose PHAccess has no entry for the current role is not
                    // visible to that role; the loop goes on with the next row.
                    JSONObject pri_access = object.optJSONObject(Preferences.get_user_role(Utils.context, "user_role"));
                    // Only the exact text "true" passes; "True" or a boolean-looking variant
                    // fails. If "visible", "FromDate" or "ToDate" is missing, getString throws
                    // JSONException, which ends the whole row loop in the outer catch.
                    if (pri_access != null && pri_access.getString("visible").equals("true")) {
                        String Fromdate = pri_access.getString("FromDate");
                        Log.e("Fromdate", Fromdate);
                        obj_dash.f_date = Fromdate;
                        String todate_val = pri_access.getString("ToDate");
                        Log.e("to_date", todate_val);
                        // converting to same for compare
                        String s = Fromdate.split(" ")[0];
                        String s1 = todate_val.split(" ")[0];
                        try {
                            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                            // All three dates parse at midnight, so a FromDate or ToDate equal to
                            // today compares as 0 and counts as inside the window on both ends.
                            Date date1 = sdf2.parse(todate);
                            Date date2 = sdf2.parse(s);
                            Date futureTime = sdf2.parse(s1);
                            // Today is before the start of the window, so the tile is not live yet
                            // and the row is skipped.
                            if ((date1.compareTo(date2) < 0)) {
                                continue;
                            } else if ((date1.compareTo(futureTime) > 0)) {
                                // Today is after the end of the window, so the tile has expired
                                // and the row is skipped.
                                continue;
                            } else {
                                // today lies within the visibility window
                                if (obj.has("Value")) {
                                    // Each scalar field is optional; a missing key leaves the
                                    // field at its default in Obj_Dashboard.
                                    obj_dash.value = obj.getString("Value");
                                }
                                if (obj.has("Type")) {
                                    obj_dash.type = obj.getString("Type");
                                }
                                if (obj.has("Language")) {
                                    obj_dash.language = obj.getString("Language");
                                }
                                if (obj.has("Id")) {
                                    obj_dash.id = obj.getString("Id");
                                }
                                if (obj.has("Sequence")) {
                                    obj_dash.sequence = obj.getString("Sequence");
                                }
                                if (obj.has("Url")) {
                                    obj_dash.url = obj.getString("Url");
                                }
                                if (obj.has("Title")) {
                                    obj_dash.title = obj.getString("Title");
                                }
                                if (obj.has("BorderColor")) {
                                    obj_dash.border_color = obj.getString("BorderColor");
                                }
                                if (obj.has("InsideBoxColor")) {
                                    obj_dash.InsideBoxColor = obj.getString("InsideBoxColor");
                                }

                                // MFTLastModifiedOn is stored as the tile's published_on text,
                                // unparsed.
                                if (obj.has("MFTLastModifiedOn")) {
                                    obj_dash.published_on = obj.getString("MFTLastModifiedOn");
                                }
                                if (obj.has("Priority")) {
                                    obj_dash.priority = obj.getString("Priority");
                                    Log.e("Priority", obj.getString("Priority"));
                                }
                                // Only an array value is read; unlike NextLinks, a non-array
                                // NextBlogPostLinks is ignored with no string fallback.
                                if (obj.has("NextBlogPostLinks")) {
                                    if (obj.get("NextBlogPostLinks") instanceof JSONArray) {
                                        // getString on an array value returns its JSON text, which
                                        // is parsed again into a fresh JSONArray.
                                        JSONArray nextblog_array = new JSONArray(obj.getString("NextBlogPostLinks"));
                                        if (nextblog_array.length() > 0) {
                                            for (int i = 0; i < nextblog_array.length(); i++) {
                                                Obj_blogpost obj_blog = new Obj_blogpost();
                                                // Each entry must be a JSON object or getJSONObject
                                                // throws; each of its fields is optional.
                                                if (nextblog_array.getJSONObject(i).has("Id")) {
                                                    obj_blog.Id = nextblog_array.getJSONObject(i).getString("Id");
                                                }
                                                if (nextblog_array.getJSONObject(i).has("Link")) {
                                                    obj_blog.Link = nextblog_array.getJSONObject(i).getString("Link");
                                                }
                                                if (nextblog_array.getJSONObject(i).has("Title")) {
                                                    obj_blog.Title = nextblog_array.getJSONObject(i).getString("Title");
                                                }
                                                if (nextblog_array.getJSONObject(i).has("TemplatePage")) {
                                                    obj_blog.TemplatePage = nextblog_array.getJSONObject(i).getString("TemplatePage");
                                                }

                                                if (nextblog_array.getJSONObject(i).has("Tag")) {
                                                    // Tag inside a blog entry is read as JSON array
                                                    // text; a plain string fails to parse, and the
                                                    // JSONException ends the whole row loop.
                                                    JSONArray blog_tag_array = new JSONArray(nextblog_array.getJSONObject(i).getString("Tag"));
                                                    if (blog_tag_array.length() > 0) {
                                                        for (int j = 0; j < blog_tag_array.length(); j++) {
                                                            obj_blog.blog_tags.add(blog_tag_array.getString(j));
                                                        }
                                                    }
                                                }

                                                if (nextblog_array.getJSONObject(i).has("Categories")) {
                                                    JSONArray blog_cat_array = new JSONArray(nextblog_array.getJSONObject(i).getString("Categories"));
                                                    if (blog_cat_array.length() > 0) {
                                                        for (int j = 0; j < blog_cat_array.length(); j++) {
                                                            obj_blog.blog_category.add(blog_cat_array.getString(j));
                                                        }
                                                    }
                                                }
                                                // Blog links are appended in array order, and no
                                                // sort is applied here.
                                                obj_dash.nextBlogPostLinks.add(obj_blog);
                                            }
                                        }
                                    }

                                }
                                // An array becomes a list of Obj_next_link; any other value is
                                // kept verbatim in next_link_string.
                                if (obj.has("NextLinks")) {
                                    if (obj.get("NextLinks") instanceof JSONArray) {
                                        JSONArray nextlink_array = new JSONArray(obj.getString("NextLinks"));
                                        if (nextlink_array.length() > 0) {
                                            for (int i = 0; i < nextlink_array.length(); i++) {
                                                Obj_next_link obj_nextlink = new Obj_next_link();
                                                if (nextlink_array.getJSONObject(i).has("Id")) {
                                                    obj_nextlink.Id = nextlink_array.getJSONObject(i).getString("Id");
                                                }
                                                if (nextlink_array.getJSONObject(i).has("Link")) {
                                                    obj_nextlink.Link = nextlink_array.getJSONObject(i).getString("Link");
                                                }
                                                if (nextlink_array.getJSONObject(i).has("Title")) {
                                                    obj_nextlink.Title = nextlink_array.getJSONObject(i).getString("Title");
                                                }
                                                obj_dash.next_links.add(obj_nextlink);
                                            }
                                        }
                                    } else {
                                        obj_dash.next_link_string = obj.getString("NextLinks");
                                    }
                                }
                                // Same split as NextLinks: an array fills category, and a single
                                // value goes to category_string.
                                if (obj.has("Categories")) {
                                    if (obj.get("Categories") instanceof JSONArray) {
                                        JSONArray category_array = new JSONArray(obj.getString("Categories"));
                                        if (category_array.length() > 0) {
                                            for (int k = 0; k < category_array.length(); k++) {
                                                obj_dash.category.add(category_array.getString(k));
                                                Log.e("category", category_array.getString(k));
                                            }
                                        }
                                    } else {
                                        obj_dash.category_string = obj.getString("Categories");
                                    }
                                }
                                // An array fills tags, and a single value goes to tag_string.
                                if (obj.has("Tag")) {
                                    if (obj.get("Tag") instanceof JSONArray) {
                                        JSONArray tag_array = new JSONArray(obj.getString("Tag"));
                                        if (tag_array.length() > 0) {
                                            for (int m = 0; m < tag_array.length(); m++) {
                                                if (tag_array.getString(m) != null) {
                                                    obj_dash.tags.add(tag_array.getString(m));
                                                    Log.e("obj.tags", tag_array.getString(m));
                                                }
                                            }
                                        }
                                    } else {
                                        obj_dash.tag_string = obj.getString("Tag");
                                    }
                                }
                                // Reached only when the role is visible and today is inside the
                                // window; every other row left the loop earlier through continue
                                // or an exception.
                                Utils.dashboard_items.add(obj_dash);
                            }

                        } catch (ParseException e) {
                            // A date that does not fit MM/dd/yyyy drops only this row; the loop
                            // goes on with the next one.
                            e.printStackTrace();
                        }
                    }
                }


            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            // A JSONException from any row lands here and stops the loop, so the list keeps only
            // the tiles added before the failing row.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The shared Utils list itself is returned, not a copy.
        return Utils.dashboard_items;
    }

    /**
     * Loads the news block into Utils.hot_news; because of the limit, at most one document is
     * read, and it is the first row in key order.
     */
    public void get_News() {
        // local database creation with look up table
        try {
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);
            database = manager.getDatabase("phlite");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        }
        // The map is set only when isStale() reports true; otherwise the view keeps the map it
        // already has.
        View get_a_News = database.getView("getNews");
        if (get_a_News.isStale()) {
            get_a_News.setMap(new Mapper() {
                @Override
                public void map(Map<String, Object> document, Emitter emitter) {
                    // Both lowercase words must appear in the Categories text; "News" with a
                    // capital N does not match.
                    if (document.get("Categories") != null && (document.get("Categories").toString().contains("news") && document.get("Categories").toString().contains("sibling"))) {
                        emitter.emit(document.get("Categories"), null);
                        Log.e("Into Map Function news", "Into Map Function news");
                    }
                }
            }, "38");
        }

        query = get_a_News.createQuery();
        // With limit 1, only the row with the lowest Categories key is read, even if several
        // documents match.
        query.setLimit(1);
        try {
            result = query.run();
            // Cleared after run() succeeds, so a failed query keeps the earlier news item.
            Utils.hot_news.clear();
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
                Document doc = row.getDocument();
                Obj_Dash_Hotnews obj_hotnews = new Obj_Dash_Hotnews();
                Map<String, Object> key = doc.getProperties();
                JSONObject obj = new JSONObject(key);
                // The fields are optional; a missing key leaves the Obj_Dash_Hotnews default.
                if (obj.has("Value")) {
                    obj_hotnews.value = obj.getString("Value");
                }

                if (obj.has("Language")) {
                    obj_hotnews.language = obj.getString("Language");
                }
                if (obj.has("Url")) {
                    obj_hotnews.url = obj.getString("Url");
                }
                if (obj.has("BorderColor")) {
                    obj_hotnews.border_color = obj.getString("BorderColor");
                }
                if (obj.has("InsideBoxColor")) {
                    obj_hotnews.InsideBoxColor = obj.getString("InsideBoxColor");
                }
                if (obj.has("MFTLastModifiedOn")) {
                    obj_hotnews.published_on = obj.getString("MFTLastModifiedOn");
                }

                // An array fills category_hot_news, and a single value is kept as category_string.
                if (obj.has("Categories")) {
                    if (obj.get("Categories") instanceof JSONArray) {
                        JSONArray category_array = new JSONArray(obj.getString("Categories"));
                        if (category_array.length() > 0) {
                            for (int k = 0; k < category_array.length(); k++) {
                                obj_hotnews.category_hot_news.add(category_array.getString(k));
                            }
                        }
                    } else {
                        obj_hotnews.category_string = obj.getString("Categories");
                    }
                }

                // An array fills tags_hot_news, and a single value is kept as tag_string.
                if (obj.has("Tag")) {
                    if (obj.get("Tag") instanceof JSONArray) {
                        JSONArray tag_array = new JSONArray(obj.getString("Tag"));
                        if (tag_array.length() > 0) {
                            for (int m = 0; m < tag_array.length(); m++) {
                                obj_hotnews.tags_hot_news.add(tag_array.getString(m));
                            }
                        }
                    } else {
                        obj_hotnews.tag_string = obj.getString("Tag");
                    }
                }
                // No visibility or date check is applied to news, unlike the dashboard tiles.
                Utils.hot_news.add(obj_hotnews);
            }
            Log.e("News View", "News View");
        } catch (JSONException e) {
            // A JSON error stops the loop, leaving hot_news empty because it was cleared before
            // the loop.
            e.printStackTrace();
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the blog landing block into Utils.blog_data, reading at most one matching document
     * with the same field mapping the dashboard tiles use, but with no role or date filter.
     */
    public void get_blogs() {
        // local database creation with look up table
        try {
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);
            database = manager.getDatabase("phlite");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        }

        View get_a_blogs = database.getView("blogs");
        // Version "16" ties the index to this condition; changing the condition without changing
        // the version keeps the old index.
        get_a_blogs.setMap(new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {

                // Needs both "blog" and "sibling", case-sensitive, somewhere in the Categories
                // text.
                if (document.get("Categories") != null && (document.get("Categories").toString().contains("blog") && document.get("Categories").toString().contains("sibling"))) {
                    emitter.emit(document.get("Categories"), null);
                    Log.e("Into Map Fn getblogs", "Into Map Function getblogs");
                }
            }
        }, "16");

        query = get_a_blogs.createQuery();
        // Only the first row in key order is read.
        query.setLimit(1);
        try {
            result = query.run();
            // Cleared after run(), so a failed query keeps the previous blog data.
            Utils.blog_data.clear();
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
                Document doc = row.getDocument();
                Obj_blog_data obj_blog_data = new Obj_blog_data();
                Map<String, Object> key = doc.getProperties();
                JSONObject obj = new JSONObject(key);
                if (obj.has("Value")) {
                    obj_blog_data.value = obj.getString("Value");
                }
                if (obj.has("Type")) {
                    obj_blog_data.type = obj.getString("Type");
                }

                if (obj.has("Language")) {
                    obj_blog_data.language = obj.getString("Language");
                }
                if (obj.has("Id")) {
                    obj_blog_data.id = obj.getString("Id");
                }
                if (obj.has("Sequence")) {
                    obj_blog_data.sequence = obj.getString("Sequence");
                }
                if (obj.has("Url")) {
                    obj_blog_data.url = obj.getString("Url");
                }
                if (obj.has("Title")) {
                    obj_blog_data.title = obj.getString("Title");
                }
                if (obj.has("BorderColor")) {
                    obj_blog_data.border_color = obj.getString("BorderColor");
                }
                if (obj.has("InsideBoxColor")) {
                    obj_blog_data.InsideBoxColor = obj.getString("InsideBoxColor");
                }
                // Blog post links here do not copy TemplatePage, unlike the dashboard version of
                // this block.
                if (obj.has("NextBlogPostLinks")) {
                    if (obj.get("NextBlogPostLinks") instanceof JSONArray) {
                        JSONArray nextblog_array = new JSONArray(obj.getString("NextBlogPostLinks"));
                        if (nextblog_array.length() > 0) {
                            for (int i = 0; i < nextblog_array.length(); i++) {
                                Obj_blogpost obj_blog = new Obj_blogpost();
                                if (nextblog_array.getJSONObject(i).has("Id")) {
                                    obj_blog.Id = nextblog_array.getJSONObject(i).getString("Id");
                                }
                                if (nextblog_array.getJSONObject(i).has("Link")) {
                                    obj_blog.Link = nextblog_array.getJSONObject(i).getString("Link");
                                }
                                if (nextblog_array.getJSONObject(i).has("Title")) {
                                    obj_blog.Title = nextblog_array.getJSONObject(i).getString("Title");
                                }

                                if (nextblog_array.getJSONObject(i).has("Tag")) {
                                    // Expects array text; a plain string Tag fails to parse and
                                    // ends the loop through the outer catch.
                                    JSONArray blog_tag_array = new JSONArray(nextblog_array.getJSONObject(i).getString("Tag"));
                                    if (blog_tag_array.length() > 0) {
                                        for (int j = 0; j < blog_tag_array.length(); j++) {
                                            obj_blog.blog_tags.add(blog_tag_array.getString(j));
                                        }
                                    }
                                }

                                if (nextblog_array.getJSONObject(i).has("Categories")) {
                                    JSONArray blog_cat_array = new JSONArray(nextblog_array.getJSONObject(i).getString("Categories"));
                                    if (blog_cat_array.length() > 0) {
                                        for (int j = 0; j < blog_cat_array.length(); j++) {
                                            obj_blog.blog_category.add(blog_cat_array.getString(j));
                                        }
                                    }
                                }
                                obj_blog_data.nextBlogPostLinks.add(obj_blog);
                            }
                        }
                    }

                }
                // An array becomes Obj_next_link items, and any other value is kept in
                // next_link_string.
                if (obj.has("NextLinks")) {
                    if (obj.get("NextLinks") instanceof JSONArray) {
                        JSONArray nextlink_array = new JSONArray(obj.getString("NextLinks"));
                        if (nextlink_array.length() > 0) {
                            for (int i = 0; i < nextlink_array.length(); i++) {
                                Obj_next_link obj_nextlink = new Obj_next_link();
                                if (nextlink_array.getJSONObject(i).has("Id")) {
                                    obj_nextlink.Id = nextlink_array.getJSONObject(i).getString("Id");
                                }
                                if (nextlink_array.getJSONObject(i).has("Link")) {
                                    obj_nextlink.Link = nextlink_array.getJSONObject(i).getString("Link");
                                }
                                if (nextlink_array.getJSONObject(i).has("Title")) {
                                    obj_nextlink.Title = nextlink_array.getJSONObject(i).getString("Title");
                                }
                                obj_blog_data.next_links.add(obj_nextlink);
                            }
                        }
                    } else {
                        obj_blog_data.next_link_string = obj.getString("NextLinks");
                    }
                }

                // An array fills category, and a single value goes to category_string.
                if (obj.has("Categories")) {
                    if (obj.get("Categories") instanceof JSONArray) {
                        JSONArray category_array = new JSONArray(obj.getString("Categories"));
                        if (category_array.length() > 0) {
                            for (int k = 0; k < category_array.length(); k++) {
                                obj_blog_data.category.add(category_array.getString(k));
                            }
                        }
                    } else {
                        obj_blog_data.category_string = obj.getString("Categories");
                    }
                }

                // An array fills tags, and a single value goes to tag_string.
                if (obj.has("Tag")) {
                    if (obj.get("Tag") instanceof JSONArray) {
                        JSONArray tag_array = new JSONArray(obj.getString("Tag"));
                        if (tag_array.length() > 0) {
                            for (int m = 0; m < tag_array.length(); m++) {
                                if (tag_array.getString(m) != null) {
                                    obj_blog_data.tags.add(tag_array.getString(m));
                                }

                            }
                        }
                    } else {
                        obj_blog_data.tag_string = obj.getString("Tag");
                    }
                }
                // At most one Obj_blog_data is added because of the limit.
                Utils.blog_data.add(obj_blog_data);
            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    // fetch hamburger menu links here
    public QueryEnumerator hamburger_load() {
        // The database is not opened here, so this needs a prior call to one of the other methods
        // to have set the static database field.
        View gethambmenu = database.getView("hambmenu");
        // The same "hambmenu" view gets version "4" in get_Hamburgermenu; each time the registered
        // version string changes, Couchbase Lite rebuilds the index.
        gethambmenu.setMap(new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {
                if (document.get("Categories") != null && (document.get("Categories").toString().contains("hamburger") && document.get("Categories").toString().contains("menu"))) {
                    emitter.emit(document.get("Categories"), null);
                }
            }
        }, "6");

        query = gethambmenu.createQuery();
        // Only the first matching row in key order is returned.
        query.setLimit(1);
        try {
            result = query.run();
            // The rows are stepped through without being used, so the returned enumerator is
            // already past its last row.
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        }
        // This is the static result field; if run() threw, it still holds the result of the
        // previous query.
        return result;
    }
    // returns the stored content for a specific url; images are base64-decoded
    public byte[] get_response(String url) throws UnsupportedEncodingException {
        // Stays null when no document matches the URL or the lookup fails.
        byte[] responce = null;
        try {
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);
            database = manager.getDatabase("phlite");
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // "publicview" indexes each document by its Url, so a start key equal to the end key below
        // is an exact-match lookup.
        View get_a_response = database.getView("publicview");
        get_a_response.setMap(new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {
                if (document.get("Url") != null) {
                    emitter.emit(document.get("Url"), null);
                }
            }
        }, "4");

        query = get_a_response.createQuery();
        try {
            query.setAllDocsMode(Query.AllDocsMode.ONLY_CONFLICTS);
            // URLs containing an image extension are looked up with a leading "//", so "img/a.png"
            // is searched as "//img/a.png". Any other URL is searched exactly as given.
            if ((url.contains(".jpg")) || (url.contains(".png")) || (url.contains(".gif")) || (url.contains(".jpeg"))) {
                url = "//" + url;
                // Equal start and end keys return only the rows whose Url key equals the given
                // text.
                query.setStartKey(url);
                query.setEndKey(url);
            } else {
                query.setStartKey(url);
                query.setEndKey(url);
            }


            // Only the first match is used.
            query.setLimit(1);
            result = query.run();
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
                Document doc = row.getDocument();
                Map<String, Object> key = doc.getProperties();
                JSONObject obj = new JSONObject(key);
                // Value and Type are required; if either is missing, getString throws, the catch
                // below runs, and null is returned.
                String value = obj.getString("Value");
                String type = obj.getString("Type");
                // matches() needs the whole type to equal the pattern, so "image/png;charset"
                // would fall to the text branch.
                if (type.matches("image/jpeg") || type.matches("image/png") || type.matches("image/gif")) {
                    // Image values are stored as Base64 text and decoded to raw bytes.
                    responce = Base64.decode(value, Base64.DEFAULT);
                    // Only the instance field records image types; Utils.mime_type keeps its
                    // previous value for images.
                    mime_type = type;
                } else {
                    // Non-image text is encoded with the platform default charset, which is UTF-8
                    // on Android.
                    responce = value.getBytes();
                    mime_type = type;
                    Utils.mime_type = type;
                }
            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Raw bytes for the matched URL, or null.
        return responce;
    }
    // when user search a particular url fetch urls from local db
    public String get_searchresult(String url) {
        // Recomputed on every call so that the window check always uses the current day.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date dt = new Date();
        // make today date
        todate = sdf.format(dt);
        // Returned unchanged when the URL is not found, is not visible to the role, or is outside
        // its date window.
        String return_string = "";
        String fromDate="";

        // For Spanish, the URL is percent-decoded first, so "a%20b" or "a+b" becomes "a b" before
        // it is matched against the Url keys.
        if (Utils.selected_language.equals("es")) {
            try {
                url = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        try {
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);
            database = manager.getDatabase("phlite");
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This view name has its own index even though its map function is the same as the Url
        // views below.
        View get_a_searchresult = database.getView("fullnews_Url");
        get_a_searchresult.setMap(new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {
                if (document.get("Url") != null) {
                    emitter.emit(document.get("Url"), null);
                }
            }
        }, "16");

        // A local query and result shadow the static fields, so this method leaves those fields
        // untouched.
        Query query = get_a_searchresult.createQuery();
        try {
            query.setAllDocsMode(Query.AllDocsMode.ONLY_CONFLICTS);
            // Exact-match lookup on Url, limited to one row.
            query.setStartKey(url);
            query.setEndKey(url);
            query.setLimit(1);
            QueryEnumerator result = query.run();
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
                Document doc = row.getDocument();
                Map<String, Object> key = doc.getProperties();
                JSONObject value = new JSONObject(key);
                if (value.has("PHAccess")) {
                    JSONObject object = value.getJSONObject("PHAccess");
                    // Unlike get_Categories, a missing role entry throws JSONException here; the
                    // outer catch ends the loop, and the method returns "" with no sort entry
                    // added.
                    JSONObject pri_access = object.getJSONObject(Preferences.get_user_role(Utils.context, "user_role"));
                    // Only the exact text "true" makes the content eligible.
                    if (pri_access.getString("visible").equals("true")) {
                        String Fromdate = pri_access.getString("FromDate");
                        fromDate=Fromdate;
                        String todate_val = pri_access.getString("ToDate");
                        // converting to same for compare
                        String s = Fromdate.split(" ")[0];
                        String s1 = todate_val.split(" ")[0];
                        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                        Date date1 = sdf2.parse(todate);
                        Date date2 = sdf2.parse(s);
                        Date futureTime = sdf2.parse(s1);
                        // Inclusive on both ends: with every date at midnight, a window that
                        // starts or ends today still matches.
                        if (date1.compareTo(date2) >= 0 && date1.compareTo(futureTime) <= 0) {
                            // today lies within the visibility window
                            return_string = value.getString("Value");
                            // Runs after return_string is set, so a missing BorderColor throws but
                            // the Value already read is still returned.
                            Utils.border_color = value.getString("BorderColor");
                        }
                    }
                }
                // fromDate is still "" when the document has no PHAccess or is not visible, and
                // that "" is what gets stored.
                Obj_sort obj_sort=new Obj_sort();
                if (value.has("MFTLastModifiedOn")) {
                    obj_sort.date =value.getString("MFTLastModifiedOn");
                    obj_sort.from_date =fromDate;
                    obj_sort.url =url;
                    // Entries are appended to the shared list, which is not cleared here, so
                    // repeated calls accumulate entries.
                    Utils.list_sorted.add(obj_sort);
                }
                if (value.has("Priority")) {
                    // The object was already added above, so setting priority here still updates
                    // that list entry; without MFTLastModifiedOn the priority goes nowhere.
                    obj_sort.priority = value.getString("Priority");
                    Log.e("Priority", value.getString("Priority"));
                }

                if (value.has("DetailedViewUrl")) {
                    // Appended whether or not the page was visible; this list is not cleared here
                    // either.
                    Utils.full_url_Array.add(value.getString("DetailedViewUrl"));
                }

            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The page content, or "" when nothing qualified.
        return return_string;
    }

    // when user search a particular blog url fetch urls from local db
    public String get_searchresult_blog(String url) {
        // Same lookup, visibility and date rules as get_searchresult, but against the
        // "getblogs_Url" view.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date dt = new Date();
        // make today date
        todate = sdf.format(dt);
        String return_string = "";
        String fromDate = "";

        // Spanish URLs are percent-decoded before the lookup, as in get_searchresult.
        if (Utils.selected_language.equals("es")) {
            try {
                url = URLDecoder.decode(url, "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        try {
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);
            database = manager.getDatabase("phlite");
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A separate view name keeps its own index, even though its map is the same as that of
        // "fullnews_Url".
        View get_a_searchresult = database.getView("getblogs_Url");
        get_a_searchresult.setMap(new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {
                if (document.get("Url") != null) {
                    emitter.emit(document.get("Url"), null);
                }
            }
        }, "16");

        Query query = get_a_searchresult.createQuery();
        try {
            query.setAllDocsMode(Query.AllDocsMode.ONLY_CONFLICTS);
            // Exact-match lookup on Url, returning at most one row.
            query.setStartKey(url);
            query.setEndKey(url);
            query.setLimit(1);
            QueryEnumerator result = query.run();
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
                Document doc = row.getDocument();
                Map<String, Object> key = doc.getProperties();
                JSONObject value = new JSONObject(key);
                if (value.has("PHAccess")) {
                    JSONObject object = value.getJSONObject("PHAccess");
                    // A missing role key throws JSONException, which ends the loop and returns "".
                    JSONObject pri_access = object.getJSONObject(Preferences.get_user_role(Utils.context, "user_role"));
                    if (pri_access.getString("visible").equals("true")) {
                        String Fromdate = pri_access.getString("FromDate");
                        fromDate = Fromdate;
                        String todate_val = pri_access.getString("ToDate");
                        // converting to same for compare
                        String s = Fromdate.split(" ")[0];
                        String s1 = todate_val.split(" ")[0];
                        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                        Date date1 = sdf2.parse(todate);
                        Date date2 = sdf2.parse(s);
                        Date futureTime = sdf2.parse(s1);
                        // Both bounds are inclusive at day level.
                        if (date1.compareTo(date2) >= 0 && date1.compareTo(futureTime) <= 0) {
                            // today lies within the visibility window
                            return_string = value.getString("Value");
                            // Set after return_string, so a missing BorderColor does not discard
                            // the Value already read.
                            Utils.border_color = value.getString("BorderColor");
                        }
                    }
                }
                Obj_sort obj_sort = new Obj_sort();
                if (value.has("MFTLastModifiedOn")) {
                    obj_sort.date = value.getString("MFTLastModifiedOn");
                    obj_sort.from_date = fromDate;
                    obj_sort.url = url;
                    // Appended to the shared Utils.list_sorted without clearing it first.
                    Utils.list_sorted.add(obj_sort);
                }
                if (value.has("Priority")) {
                    // This updates the entry already in list_sorted only when MFTLastModifiedOn
                    // was present.
                    obj_sort.priority = value.getString("Priority");
                    Log.e("Priority", value.getString("Priority"));
                }
                if (value.has("DetailedViewUrl")) {
                    // Appended to Utils.full_url_Array regardless of visibility.
                    Utils.full_url_Array.add(value.getString("DetailedViewUrl"));
                }

            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return return_string;
    }
    // when user search a particular url fetch priority from local db
    public String sort_list(String url) {
        // Returned as "" when no document matches or it has no Priority.
        String pri = "";
        // The URL is decoded for Spanish so that it matches the stored Url keys.
        if (Utils.selected_language.equals("es")) {
            try {
                url = URLDecoder.decode(url, "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        try {
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);
            database = manager.getDatabase("phlite");
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // "Url" is a third view over the same Url key; its version "4" is independent of the
        // others.
        View get_a_searchresult = database.getView("Url");
        get_a_searchresult.setMap(new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {
                if (document.get("Url") != null) {
                    emitter.emit(document.get("Url"), null);
                }
            }
        }, "4");

        Query query = get_a_searchresult.createQuery();
        try {
            query.setAllDocsMode(Query.AllDocsMode.ONLY_CONFLICTS);
            // Exact-match lookup with a limit of one row; no role or date check is applied.
            query.setStartKey(url);
            query.setEndKey(url);
            query.setLimit(1);
            QueryEnumerator result = query.run();
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
                Document doc = row.getDocument();
                Map<String, Object> key = doc.getProperties();
                JSONObject value = new JSONObject(key);
                if (value.has("Priority")) {
                    // Priority is returned as raw text, not parsed as a number.
                    pri = value.getString("Priority");
                }
            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The priority text, or "".
        return pri;
    }

    // loads the specials full page content from local db
    public ArrayList<Obj_Dashboard> get_fullpage() {
        // local database creation with look up table
        try {
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);
            database = manager.getDatabase("phlite");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        }

        // The "Specials" view keys documents whose Categories text holds both "sibling" and
        // "menu".
        View get_a_Specials = database.getView("Specials");
        get_a_Specials.setMap(new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {
                // Both words are case-sensitive; a hamburger menu document that also contains
                // "sibling" would match here too.
                if (document.get("Categories") != null && (document.get("Categories").toString().contains("sibling") && document.get("Categories").toString().contains("menu"))) {
                    emitter.emit(document.get("Categories"), null);
                }
            }
        }, "4");
        Query query = get_a_Specials.createQuery();
        try {
            // Only the first row in key order is loaded.
            query.setLimit(1);
            QueryEnumerator result = query.run();
            // Cleared after run() succeeds.
            Utils.specials_fullpage_list.clear();
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
                Document doc = row.getDocument();
                // Logs the row's sequence number under this tag.
                Log.e("Conflict in doc: %s", "" + row.getSequenceNumber());
                Obj_fullPage obj_fullpage = new Obj_fullPage();
                Map<String, Object> key = doc.getProperties();
                JSONObject obj = new JSONObject(key);
                // Without a Value, the remaining fields are not read, but an empty Obj_fullPage is
                // still added below.
                if (obj.has("Value")) {
                    try {
                        obj_fullpage.value_full = obj.getString("Value");

                        if (obj.has("Language")) {
                            obj_fullpage.language_full = obj.getString("Language");
                        }
                        if (obj.has("Url")) {
                            obj_fullpage.url = obj.getString("Url");
                        }
                        if (obj.has("Title")) {
                            obj_fullpage.title = obj.getString("Title");
                        }
                        if (obj.has("BorderColor")) {
                            obj_fullpage.border_color = obj.getString("BorderColor");
                        }
                        if (obj.has("InsideBoxColor")) {
                            obj_fullpage.InsideBoxColor = obj.getString("InsideBoxColor");
                        }
                        if (obj.has("NextLinks")) {
                            if (obj.get("NextLinks") instanceof JSONArray) {
                                JSONArray nextlink_array = new JSONArray(obj.getString("NextLinks"));
                                if (nextlink_array.length() > 0) {
                                    for (int i = 0; i < nextlink_array.length(); i++) {
                                        Obj_next_link obj_nextlink = new Obj_next_link();
                                        // Id, Link and Title are required here; a missing key
                                        // throws, and the inner catch stops filling this page at
                                        // that point.
                                        obj_nextlink.Id = nextlink_array.getJSONObject(i).getString("Id");
                                        obj_nextlink.Link = nextlink_array.getJSONObject(i).getString("Link");
                                        obj_nextlink.Title = nextlink_array.getJSONObject(i).getString("Title");
                                        obj_fullpage.next_links_full.add(obj_nextlink);
                                    }
                                }
                            } else {
                                obj_fullpage.next_link_string = obj.getString("NextLinks");
                            }
                        }
                        if (obj.has("Categories")) {
                            if (obj.get("Categories") instanceof JSONArray) {
                                JSONArray category_array = new JSONArray(obj.getString("Categories"));
                                if (category_array.length() > 0) {
                                    for (int k = 0; k < category_array.length(); k++) {
                                        obj_fullpage.category_full.add(category_array.getString(k));
                                    }
                                }
                            } else {
                                obj_fullpage.category_string = obj.getString("Categories");
                            }
                        }
                        if (obj.has("Tag")) {
                            if (obj.get("Tag") instanceof JSONArray) {
                                JSONArray tag_array = new JSONArray(obj.getString("Tag"));
                                if (tag_array.length() > 0) {
                                    for (int m = 0; m < tag_array.length(); m++) {
                                        if (tag_array.getString(m) != null) {
                                            obj_fullpage.tags_full.add(tag_array.getString(m));
                                        }

                                    }
                                }
                            } else {
                                obj_fullpage.tag_string = obj.getString("Tag");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Added for every row, whether or not Value was present or parsing failed.
                Utils.specials_fullpage_list.add(obj_fullpage);

            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return Utils.dashboard_items;
    }

    // to load hamburger menu from local db
    public ArrayList<ExpandListGroup> get_Hamburgermenu() {
        // Builds the navigation menu for Utils.selected_language from the first "hambmenu"
        // document and returns groups sorted by Position, each with its sub-items.
        try {
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);
            database = manager.getDatabase("phlite");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        }
        // The "hambmenu" view is shared with hamburger_load, which registers version "6".
        View gethambmenu = database.getView("hambmenu");
        gethambmenu.setMap(new Mapper() {
            @Override
            public void map(Map<String, Object> document, Emitter emitter) {
                if (document.get("Categories") != null && (document.get("Categories").toString().contains("hamburger") && document.get("Categories").toString().contains("menu"))) {
                    emitter.emit(document.get("Categories"), null);
                }
            }
        }, "4");
        Query query = gethambmenu.createQuery();
        try {
            // Only the first matching document is used as the menu source.
            query.setLimit(1);
            QueryEnumerator result = query.run();
            for (Iterator<QueryRow> it = result; it.hasNext(); ) {
                QueryRow row = it.next();
                Document doc = row.getDocument();
                Map<String, Object> key = doc.getProperties();
                JSONObject jsonObject = new JSONObject(key);
                // Runs the rebuild only when the document has more than one property; otherwise
                // the list is returned as it stood after the last build.
                int size = jsonObject.length();
                if (size > 1) {
                    // Both buffers are emptied before the menu is rebuilt from scratch.
                    list.clear();
                    list2.clear();
                        try {
                            // Value must be a JSON array of menu entries; anything else throws and
                            // is caught below.
                            JSONArray jsonarray = jsonObject.getJSONArray("Value");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject j_obj = jsonarray.getJSONObject(i);
                                ExpandListGroup gru1 = new ExpandListGroup();
                                // Entries in other languages are skipped and never reach the list.
                                if (Utils.selected_language.equals(j_obj.getString("Language"))) {
                                    gru1.setlanguage(j_obj.getString("Language"));
                                    // Each of these keys must be present, or getString throws and
                                    // the rest of the menu is not built.
                                    gru1.setExternalURL(j_obj.getString("ExternalURL"));
                                    gru1.setId(j_obj.getString("Id"));
                                    gru1.setlink(j_obj.getString("Link"));
                                    gru1.setpos(j_obj.getString("Position"));
                                    gru1.settitle(j_obj.getString("Title"));
                                    gru1.setparameter(j_obj.getString("Parameters"));
                                    // SubMenuItems is required for every entry in the selected
                                    // language.
                                    JSONArray subarray = j_obj.getJSONArray("SubMenuItems");
                                    if (subarray.length() > 0) {
                                        // A fresh list for each group, so the list given to
                                        // setItems belongs to that group alone.
                                        list2 = new ArrayList<ExpandListChild>();
                                        for (int j = 0; j < subarray.length(); j++) {
                                            ExpandListChild ch1_1 = new ExpandListChild();
                                            JSONObject sub_obj = subarray.getJSONObject(j);
                                            ch1_1.setExternalURL(sub_obj.getString("ExternalURL"));
                                            ch1_1.setLink(sub_obj.getString("Link"));
                                            ch1_1.setPosition(sub_obj.getString("Position"));
                                            ch1_1.setTitle(sub_obj.getString("Title"));
                                            // optString gives "" when PageGroupItemsLink is
                                            // absent; such a sub-item fails the has() check below
                                            // and is left out, and the menu build goes on.
                                            ch1_1.setpagegroup(sub_obj.optString("PageGroupItemsLink"));
                                            if (sub_obj.has("PageGroupItemsLink")) {
                                                // An array-valued PageGroupItemsLink adds the child
                                                // whether the array is empty or not.
                                                if (sub_obj.get("PageGroupItemsLink") instanceof JSONArray) {
                                                    JSONArray pageGroup_array = sub_obj.getJSONArray("PageGroupItemsLink");
                                                    if (pageGroup_array.length() > 0) {
                                                        list2.add(ch1_1);
                                                        // Re-sorted after each add. Positions compare as
                                                        // text ignoring case, so "10" sorts before "2"
                                                        // because '1' < '2'.
                                                        Collections.sort(list2, new Comparator<ExpandListChild>() {
                                                            @Override
                                                            public int compare(ExpandListChild obj1, ExpandListChild obj2) {
                                                                {
                                                                    // ## Ascending order
                                                                    return obj1.getPosition().compareToIgnoreCase(obj2.getPosition());
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        list2.add(ch1_1);
                                                        Collections.sort(list2, new Comparator<ExpandListChild>() {
                                                            @Override
                                                            public int compare(ExpandListChild obj1, ExpandListChild obj2) {
                                                                {
                                                                    // ## Ascending order
                                                                    return obj1.getPosition().compareToIgnoreCase(obj2.getPosition());
                                                                }
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    // A non-array PageGroupItemsLink keeps the child
                                                    // only when its ExternalURL is non-empty.
                                                    if (sub_obj.getString("ExternalURL").length() > 0) {
                                                        list2.add(ch1_1);
                                                        Collections.sort(list2, new Comparator<ExpandListChild>() {
                                                            @Override
                                                            public int compare(ExpandListChild obj1, ExpandListChild obj2) {
                                                                {
                                                                    // ## Ascending order
                                                                    return obj1.getPosition().compareToIgnoreCase(obj2.getPosition());
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        }
                                        // If no sub-item qualified, the group gets a single
                                        // placeholder child instead of an empty list.
                                        if (list2.size() > 0) {
                                            gru1.setItems(list2);
                                        } else {
                                            // The placeholder child has the title "None" and null
                                            // everywhere else.
                                            ArrayList<ExpandListChild> list3 = new ArrayList<ExpandListChild>();
                                            ExpandListChild ch1_1 = new ExpandListChild();
                                            ch1_1.setExternalURL(null);
                                            ch1_1.setId(null);
                                            ch1_1.setLanguage(null);
                                            ch1_1.setLink(null);
                                            ch1_1.setPosition(null);
                                            ch1_1.setTitle("None");
                                            ch1_1.setparameter(null);
                                            list3.add(ch1_1);
                                            gru1.setItems(list3);
                                        }
                                    } else {
                                        // This local list shadows the field; a group with no
                                        // sub-items gets a one-item list holding the "None"
                                        // placeholder.
                                        ArrayList<ExpandListChild> list2 = new ArrayList<ExpandListChild>();
                                        ExpandListChild ch1_1 = new ExpandListChild();
                                        ch1_1.setExternalURL(null);
                                        ch1_1.setId(null);
                                        ch1_1.setLanguage(null);
                                        ch1_1.setLink(null);
                                        ch1_1.setPosition(null);
                                        ch1_1.setTitle("None");
                                        ch1_1.setparameter(null);
                                        list2.add(ch1_1);
                                        gru1.setItems(list2);
                                    }
                                    // Only groups in the selected language are added.
                                    list.add(gru1);
                                }
                                // Sorted after every array entry, so the final list is ordered by
                                // Position text in ascending order.
                                Collections.sort(list, new Comparator<ExpandListGroup>() {
                                    @Override
                                    public int compare(ExpandListGroup obj1, ExpandListGroup obj2) {
                                        {
                                            // ## Ascending order
                                            return obj1.getpos().compareToIgnoreCase(obj2.getpos());
                                        }
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            // A JSON error ends the build, and the list keeps the groups added
                            // before the failure.
                            e.printStackTrace();
                        }
                }
            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            e.printStackTrace();
        }
        // Returns the instance field itself; it is empty if the menu was never built on this
        // instance.
        return list;
    }
}
