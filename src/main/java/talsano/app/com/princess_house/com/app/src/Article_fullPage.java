/*
 * Shows one entry of Utils.blog_url_Array at a time, with its title, date and HTML description,
 * and lets the user step through the array. The current position is kept in the package-visible
 * field index. onResume sets it, and the next and prev listener classes change it before calling
 * next_prev to redraw. onCreate only finds views and attaches listeners. The entry shown and the
 * button visibility are chosen in onResume, so they are worked out again each time the screen
 * returns.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

public class Article_fullPage extends Activity{
    ArrayList<HashMap<String, String>> blog_post_list ;
    ArrayList<HashMap<String, String>> blog_pg_list ;
    /**
     * btn_next and btn_prev are package-visible because the next and prev listener classes toggle
     * their visibility directly.
     */
    Button btn_close,btn_setting, btn_hamburger,btn_next,btn_prev;
    TextView blog_item_head,blog_item_date,blog_item_data,blog_list_txt,btn_toast;
    ExpandableListView expListView;
    RelativeLayout mainscreen_bg;
    /**
     * index is the position in Utils.blog_url_Array now on screen; sel_pos is the position parsed
     * from Utils.pos_of_sel_item.
     */
    int index,sel_pos;
    ImageView base_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_fullpage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.bg_color_green));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_color_green));
                }
            }
        index=0;
        mainscreen_bg = (RelativeLayout) findViewById(R.id.mainscreen_bg);
        base_layout = (ImageView) findViewById(R.id.base_layout);
        btn_close = (Button) findViewById(R.id.btn_close);
        btn_hamburger = (Button) findViewById(R.id.btn_hamburger);
        btn_setting = (Button) findViewById(R.id.btn_settings);
        blog_item_head = (TextView) findViewById(R.id.blog_item_head);
        blog_item_data = (TextView) findViewById(R.id.blog_item_data);
        blog_item_date = (TextView) findViewById(R.id.blog_item_date);
        btn_prev = (Button) findViewById(R.id.btn_prev);
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_setting.setOnClickListener(new ArticleFullPageSettingsListener(Article_fullPage.this));
        btn_hamburger = (Button) findViewById(R.id.btn_hamburger);
        btn_hamburger.setOnClickListener(new ArticleFullPageHamburgerListener(Article_fullPage.this));
        btn_toast =(TextView) findViewById(R.id.btn_toast);
        btn_toast.setOnClickListener(new ArticleFullPageToastListener(Article_fullPage.this));
        btn_close.setOnClickListener(new ArticleFullPageCloseListener(Article_fullPage.this));
        // Tapping the background image also closes the screen, just like the close button.
        base_layout.setOnClickListener(new ArticleFullPageCloseListener(Article_fullPage.this));
        btn_next.setOnClickListener(new ArticleFullPageNextListener(Article_fullPage.this));
        btn_prev.setOnClickListener(new ArticleFullPagePrevListener(Article_fullPage.this));
        // Makes the links inside the HTML description tappable.
        blog_item_data.setMovementMethod(LinkMovementMethod.getInstance());
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && !Utils.isOnline(Article_fullPage.this)){
            base_layout.setImageResource(R.drawable.forgot_screen_bg_m);
        }
        else{
            base_layout.setImageResource(R.drawable.splash_bg);
        }
        expListView =(ExpandableListView)findViewById(R.id.expList);
        blog_pg_list = new ArrayList<HashMap<String,String>>();
        blog_post_list = new ArrayList<HashMap<String,String>>();
    }
    public void onResume(){
        super.onResume();
        // Each resume starts from 0, and the stored position is used only when the starting intent
        // carries a from_class extra. Integer.parseInt throws NumberFormatException if the stored
        // text is not a number.
        index = 0;
        if(Utils.pos_of_sel_item!=null && Utils.pos_of_sel_item.length()>0)
            sel_pos = Integer.parseInt(Utils.pos_of_sel_item);
        if(getIntent().hasExtra("from_class")){
            index=sel_pos;
        }
       next_prev(index);
        // Example with four entries: index 0 hides prev and shows next, index 3 shows prev and
        // hides next, and index 1 or 2 shows both. With a single entry, both buttons are hidden.
        if(index==0 && Utils.blog_url_Array.size()==1){
            btn_prev.setVisibility(View.GONE);
            btn_next.setVisibility(View.GONE);
        }
        else if(index==0){
            btn_prev.setVisibility(View.GONE);
            btn_next.setVisibility(View.VISIBLE);
        }
        else if(index>0 && index==(Utils.blog_url_Array.size()-1)){
            btn_prev.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.GONE);
        }
        else if(index>0){
            btn_prev.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed()
    {
        finish();
    }
    /**
     * Shows article p: the title as HTML in the header, the date, and the description as HTML in
     * the text view's own colour. It also stores the title in Utils.sel_blog_item.
     */
    void next_prev(int p){
        // p must lie between 0 and size minus one, or get throws IndexOutOfBoundsException; the
        // next and prev listeners call this only after checking that range.
        Utils.sel_blog_item = Utils.blog_url_Array.get(p).title;
        blog_item_head.setText(Html.fromHtml(Utils.sel_blog_item));
        blog_item_date.setText(Utils.blog_url_Array.get(p).pub_date);
        String html = Utils.blog_url_Array.get(p).description;
        blog_item_data.setText(Html.fromHtml(html));

    }
}
