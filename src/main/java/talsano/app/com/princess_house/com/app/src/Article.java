/*
 * Lists blog entries in an expandable list and shows the selected entry's HTML text and date, both
 * read from static fields in Utils. onCreate wires the buttons to listener classes that clear the
 * selection and navigate. onResume reloads the text and rebuilds the list adapter from
 * Utils.get_expand_list each time the screen returns. Tapping a row stores the chosen text and
 * position in Utils and opens Article_fullPage, which reads that position back. The activity
 * registers the shared finish-all receiver in onCreate and unregisters it in onDestroy.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

public class Article extends AppBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener{
    ArrayList<HashMap<String, String>> blog_post_list ;
    ArrayList<HashMap<String, String>> blog_pg_list ;
    Button btn_close,btn_setting, btn_hamburger,btn_notification;
    TextView blog_item_head,blog_item_date,blog_item_data,blog_list_txt,btn_toast;
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    int sel_pos;
    RelativeLayout mainscreen_bg;
    ImageView base_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);
        // Joins the finish-all broadcast from AppBaseActivity. onDestroy unregisters it, so the
        // two calls must stay paired.
        registerBaseActivityReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.bg_color_green));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_color_green));
                }

            }
        mainscreen_bg = (RelativeLayout) findViewById(R.id.mainscreen_bg);
        base_layout = (ImageView) findViewById(R.id.base_layout);
        btn_close = (Button) findViewById(R.id.btn_close);
        btn_hamburger = (Button) findViewById(R.id.btn_hamburger);
        btn_setting = (Button) findViewById(R.id.btn_settings);
        btn_toast = (TextView) findViewById(R.id.btn_toast);
        blog_item_data = (TextView) findViewById(R.id.blog_item_data);
        blog_item_date = (TextView) findViewById(R.id.blog_item_date);
        blog_list_txt = (TextView) findViewById(R.id.blog_list_txt);
        btn_setting.setOnClickListener(new ArticleSettingsListener(Article.this));

        btn_hamburger = (Button) findViewById(R.id.btn_hamburger);
        btn_hamburger.setOnClickListener(new ArticleHamburgerListener(Article.this));

        btn_toast = (TextView) findViewById(R.id.btn_toast);
        btn_toast.setOnClickListener(new ArticleToastListener(Article.this));
        btn_close.setOnClickListener(new ArticleCloseListener(Article.this));
        // The close button and the background image both clear Utils.sel_blog_item and finish, so
        // either tap leaves no selected text behind.
        base_layout.setOnClickListener(new ArticleCloseListener(Article.this));
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && !Utils.isOnline(Article.this)){
            base_layout.setImageResource(R.drawable.forgot_screen_bg_m);
        }
        else {
            base_layout.setImageResource(R.drawable.splash_bg);
        }
        expListView = (ExpandableListView)findViewById(R.id.expList);
        blog_pg_list = new ArrayList<HashMap<String,String>>();
        blog_post_list = new ArrayList<HashMap<String,String>>();
    }

    public void onResume(){
        super.onResume();
        // Runs on every resume, so text changed by another screen while this one was paused is
        // shown when the user comes back.
        blog_item_data.setText(Html.fromHtml(Utils.sel_blog_item));
        blog_item_date.setText(Utils.sel_date);
        expListView.setOnItemClickListener(Article.this);
        // The adapter is rebuilt on each resume from Utils.get_expand_list; group titles follow
        // the key iteration order of the returned map.
        expandableListDetail = Utils.get_expand_list();
        blog_list_txt.setText(Utils.selGroup_t);
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        listAdapter = new talsano.app.com.princess_house
                .utils.ExpandableListAdapter(this, expandableListTitle, expandableListDetail,0);
        expListView.setAdapter(listAdapter);
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }
    @Override
    public void onClick(View v) {

    }

    Map<String, List<String>> expandableListDetail;
    List<String> expandableListTitle;

    /**
     * Reads the child at the clicked position from the first group's list only, and records the
     * position as a decimal string in Utils.pos_of_sel_item. For example, tapping row 2 stores
     * "2"; because of the from_class extra, Article_fullPage parses it and opens at index 2
     * instead of 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        sel_pos = position;
        Utils.sel_blog_item = expandableListDetail.get(expandableListTitle.get(0)).get(position);
        Intent fullArticle = new Intent(Article.this, Article_fullPage.class);
        Utils.pos_of_sel_item = String.valueOf(position);
        fullArticle.putExtra("from_class", "Article");
        startActivity(fullArticle);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBaseActivityReceiver();
    }
}
