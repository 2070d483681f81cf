package talsano.app.com.princess_house.utils;

import android.content.Context;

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
import com.couchbase.lite.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import talsano.app.com.princess_house.objects.Obj_Dashboard;
import talsano.app.com.princess_house.objects.Obj_fullPage;
import talsano.app.com.princess_house.objects.Obj_next_link;

public class LiteViews_fullpage {

    /**
     * Created on the first call and reused by every later call; nothing here closes it.
     */
    static Manager manager;

    /**
     * Reassigned by each call from manager.getDatabase.
     */
    static Database database;

    static Context context;


    /**
     * The parsed page is left in Utils.specials_fullpage_list; the method returns the shared
     * Utils.dashboard_items list, which it does not change.
     */
    public ArrayList<Obj_Dashboard> get_fullpage(String name) {

        try {
            // manager is static and opened once; each call takes the database from it.
            if (manager == null) manager = new Manager(new AndroidContext(Utils.context), Manager.DEFAULT_OPTIONS);

            database = manager.getDatabase("phlite");

        } catch (IOException e) {
            e.printStackTrace();
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }


        // index documents whose categories mention both "sibling" and "menu"
        View specialsView = database.getView("Specials");
        // Couchbase Lite keeps the index built by this map under version "5", so a change to the
        // map logic must come with a new version string or the old index is reused.
        specialsView.setMap(new Mapper() {

            @Override
            public void map(Map<String, Object> document, Emitter emitter) {

                // The test is a substring match on the value's string form, so ["sibling-menu"]
                // and ["sibling", "menu"] both match, while ["menu"] alone does not; documents
                // without Categories emit nothing.
                if (document.get("Categories") != null && document.get("Categories").toString().contains("sibling") && document.get("Categories").toString().contains("menu")) {

                    // The key is the document's Specials property and the value is null; rows sort
                    // by this key, and the whole document is fetched later through
                    // row.getDocument().
                    emitter.emit(document.get("Specials"),null);

                }
            }
        }, "5");

        // Ascending order with a limit of one yields at most the row with the lowest Specials key,
        // so the loop below adds at most one entry.
        Query specialsQuery = database.getView("Specials").createQuery();
        specialsQuery.setDescending(false);
        specialsQuery.setLimit(1);


        try {
            QueryEnumerator result = specialsQuery.run();

            // Both shared lists are emptied before the result is read, so an empty result leaves
            // them empty; spinner_Array is not refilled in this method.
            Utils.specials_fullpage_list.clear();
            Utils.spinner_Array.clear();

            for (Iterator<QueryRow> it = result; it.hasNext(); ) {

                QueryRow row = it.next();
                Document search_doc = row.getDocument();
                Log.w("MYAPP", "Conflict in document: %s", row.getSequenceNumber());

                Obj_fullPage fullpage = new Obj_fullPage();


                Map<String, Object> docContent = search_doc.getProperties();
                // Wrapping the property map in a JSONObject turns nested lists into JSONArray
                // values, which the instanceof checks below rely on.
                JSONObject object_fullpage = new JSONObject(docContent);


                // Without a Value property no field is copied, but an Obj_fullPage with its empty
                // defaults is still added below.
                if (object_fullpage.has("Value")) {
                    try {

                        fullpage.value_full = object_fullpage.getString("Value");

                        if (object_fullpage.has("Language")) {

                            fullpage.language_full = object_fullpage.getString("Language");
                        }

                        if (object_fullpage.has("Url")) {

                            fullpage.url = object_fullpage.getString("Url");
                        }

                        if (object_fullpage.has("Title")) {

                            fullpage.title = object_fullpage.getString("Title");
                        }

                        if (object_fullpage.has("BorderColor")) {

                            fullpage.border_color = object_fullpage.getString("BorderColor");
                        }

                        if (object_fullpage.has("InsideBoxColor")) {

                            fullpage.InsideBoxColor = object_fullpage.getString("InsideBoxColor");
                        }


                        if (object_fullpage.has("NextLinks")) {


                            if (object_fullpage.get("NextLinks") instanceof JSONArray) {

                                // The array is re-parsed from its string form; each element must
                                // carry Id, Link and Title, and a missing key throws a
                                // JSONException that stops copying the remaining fields of this
                                // document.
                                JSONArray nextlink_array = new JSONArray(object_fullpage.getString("NextLinks"));

                                if (nextlink_array.length() > 0) {

                                    for (int i = 0; i < nextlink_array.length(); i++) {

                                        Obj_next_link next_obj = new Obj_next_link();

                                        next_obj.Id = nextlink_array.getJSONObject(i).getString("Id");

                                        next_obj.Link = nextlink_array.getJSONObject(i).getString("Link");

                                        next_obj.Title = nextlink_array.getJSONObject(i).getString("Title");

                                        fullpage.next_links_full.add(next_obj);

                                    }
                                }
                            } else {

                                // A non-array value, such as a single string, is kept as text
                                // instead.
                                fullpage.next_link_string = object_fullpage.getString("NextLinks");

                            }
                        }





                        if (object_fullpage.has("Categories")) {


                            // Categories follows the same rule: an array fills category_full
                            // element by element, anything else becomes category_string.
                            if (object_fullpage.get("Categories") instanceof JSONArray) {

                                JSONArray cat_array = new JSONArray(object_fullpage.getString("Categories"));

                                if (cat_array.length() > 0) {

                                    for (int i = 0; i < cat_array.length(); i++) {

                                        fullpage.category_full.add(cat_array.getString(i));

                                    }
                                }
                            } else {

                                fullpage.category_string = object_fullpage.getString("Categories");

                            }
                        }


                        if (object_fullpage.has("Tag")) {




                                // Tag follows the same array-or-string rule as NextLinks and
                                // Categories.
                                if(object_fullpage.get("Tag") instanceof JSONArray){
                                    JSONArray tag_array = new JSONArray(object_fullpage.getString("Tag"));

                                    if (tag_array.length() > 0) {

                                        for (int i = 0; i < tag_array.length(); i++) {

                                            if(tag_array.getString(i) != null) {
                                                fullpage.tags_full.add(tag_array.getString(i));
                                            }
                                        }
                                    }

                                }else {

                                    fullpage.tag_string = object_fullpage.getString("Tag");

                                }

                        }

                    } catch (JSONException e) {
                        // The fields set before the exception are kept, and the object is still
                        // added below.
                        e.printStackTrace();
                    }

                }

                // Added whether or not the parsing above succeeded.
                Utils.specials_fullpage_list.add(fullpage);
            }

        } catch (CouchbaseLiteException e) {
            // A failed query leaves both shared lists cleared.
            e.printStackTrace();
        }

        return Utils.dashboard_items;

    }


}
