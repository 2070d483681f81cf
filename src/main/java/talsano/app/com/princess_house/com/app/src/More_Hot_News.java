/*
 * Lists the hot news items under a highlighted item. When the screen is launched from a
 * notification, the pushed message replaces Utils.sel_hotnews_item; otherwise the item last stored
 * there is shown. The base receiver registered in onCreate is released in onDestroy.
 */
package talsano.app.com.princess_house.com.app.src;

import android.os.Bundle;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.objects.Obj_Dash_Hotnews;
import talsano.app.com.princess_house.utils.LiteViews;
import talsano.app.com.princess_house.utils.Utils;

/**
 * The hot news of the database; opened from a push, the pushed message is shown above them.
 */
public class More_Hot_News extends AppBaseActivity {
    ArrayAdapter<String> my_adapter;
    TextView txt_hotnews_item;
    ListView list_hotnews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_hot_news);
        // Paired with unRegisterBaseActivityReceiver in onDestroy, so each screen instance
        // registers and releases the receiver once.
        registerBaseActivityReceiver();
        findViewById(R.id.btn_close).setOnClickListener(new More_Hot_News$1(this));
        findViewById(R.id.btn_hamburger).setOnClickListener(new More_Hot_News$2(this));
        findViewById(R.id.btn_settings).setOnClickListener(new More_Hot_News$3(this));
        findViewById(R.id.btn_toast).setOnClickListener(new More_Hot_News$4(this));
        txt_hotnews_item = (TextView) findViewById(R.id.txt_hotnews_item);
        list_hotnews = (ListView) findViewById(R.id.list_hotnews);
        // Only an intent whose from_class extra is exactly "notification" overwrites the shared
        // item. A missing extra keeps the previous value.
        if ("notification".equals(getIntent().getStringExtra("from_class"))) {
            Utils.sel_hotnews_item = getIntent().getStringExtra("message");
        }
        txt_hotnews_item.setText(Utils.sel_hotnews_item);
        // Called before Utils.hot_news is read below.
        new LiteViews().get_News();
        my_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        for (Obj_Dash_Hotnews news : Utils.hot_news) {
            // Html.fromHtml strips the markup and trim drops surrounding whitespace, so "<p>New
            // set</p>\n" becomes "New set".
            my_adapter.add(Html.fromHtml(news.value).toString().trim());
        }
        list_hotnews.setAdapter(my_adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBaseActivityReceiver();
    }
}
