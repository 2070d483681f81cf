/*
 * Builds the side menu from the groups returned by LiteViews and routes taps to screens. onCreate
 * stores the groups in Utils.ExpListItems, where Hamburger_menu$2 and onItemClick look them up by
 * position, and gives the adapter matching lists of titles. Every tap that navigates goes through
 * open_link. open_link maps a Link keyword to an activity, falls back to the external URL, and
 * finishes the menu only when something was opened.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.ExpandableListAdapter;
import talsano.app.com.princess_house.utils.LiteViews;
import talsano.app.com.princess_house.utils.Utils;

/**
 * The menu of the database's menu document in the selected language. A child, or a group whose only
 * child is the "None" placeholder, opens the screen of its Link.
 */
public class Hamburger_menu extends Activity implements AdapterView.OnItemClickListener {
    ExpandableListView expListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hamburger_menu);
        findViewById(R.id.btn_close).setOnClickListener(new Hamburger_menu$1(this));
        // Stored globally because Hamburger_menu$2 and onItemClick index it by position, so it is
        // set before the adapter and listeners are attached.
        Utils.ExpListItems = new LiteViews().get_Hamburgermenu();
        List<String> titles = new ArrayList<String>();
        // LinkedHashMap keeps insertion order to match titles. Group titles are the keys, so two
        // groups with the same title share the later group's child titles.
        Map<String, List<String>> children = new LinkedHashMap<String, List<String>>();
        for (ExpandListGroup group : Utils.ExpListItems) {
            List<String> child_titles = new ArrayList<String>();
            for (ExpandListChild child : group.getItems()) {
                child_titles.add(child.getTitle());
            }
            titles.add(group.gettitle());
            children.put(group.gettitle(), child_titles);
        }
        expListView = (ExpandableListView) findViewById(R.id.expList);
        expListView.setAdapter(new ExpandableListAdapter(this, titles, children, 0));
        expListView.setOnGroupClickListener(new Hamburger_menu$2(this));
    }

    /** A child row: position is the child in its group, id the group. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast treats id as the group position. For id 1 and position 0, this opens the first
        // child of the second group.
        ExpandListChild child = Utils.ExpListItems.get((int) id).getItems().get(position);
        open_link(child.getLink(), child.getTitle(), child.getExternalURL());
    }

    /**
     * Link matching is exact and case-sensitive: "BLOG" opens Article, while "blog" or an unknown
     * link falls through to the external URL.
     */
    void open_link(String link, String title, String external_url) {
        Class<?> screen = null;
        if ("HOT NEWS".equals(link)) screen = More_Hot_News.class;
        else if ("SPECIALS".equals(link)) screen = Specials_fullpage.class;
        else if ("BLOG".equals(link)) screen = Article.class;
        else if ("PAYMENT".equals(link)) screen = Payment_MainScreen.class;
        else if ("PRIVACY".equals(link)) screen = Privacy_policy.class;
        else if ("POLICIES".equals(link)) screen = Acceptable_user_policies.class;
        else if ("DASHBOARD".equals(link)) screen = Dashboard.class;
        else if ("VIDEOS".equals(link)) {
            // PH_Videos reads these two globals in its onCreate, so they are set before it starts.
            Utils.sel_video = title;
            Utils.sel_video_url = external_url;
            screen = PH_Videos.class;
        }
        if (screen != null) {
            startActivity(new Intent(this, screen));
        } else if (external_url != null && external_url.length() > 0) {
            // With no screen for the link, a non-empty external URL goes to whatever app handles
            // ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(external_url)));
        } else {
            // With neither a screen nor a URL, nothing opens and the menu stays visible instead of
            // finishing.
            return;
        }
        // Finishing after a launch takes the menu off the back stack.
        finish();
    }
}
