/*
 * Asks LiteViews_fullpage for the "Specials" page, then reads Utils.specials_fullpage_list: when
 * its first item has content, that content goes into Utils.sel_special_value and an MFragment is
 * shown, otherwise the no-data text is shown.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.LiteViews_fullpage;
import talsano.app.com.princess_house.utils.Utils;

/**
 * The specials page of the database, shown in an MFragment web view.
 */
public class Specials_fullpage extends Activity {
    TextView txt_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specials_fullpage);
        findViewById(R.id.btn_settings).setOnClickListener(new Specials_fullpage$1(this));
        findViewById(R.id.btn_hamburger).setOnClickListener(new Specials_fullpage$2(this));
        findViewById(R.id.btn_toast).setOnClickListener(new Specials_fullpage$3(this));
        findViewById(R.id.btn_close).setOnClickListener(new Specials_fullpage$4(this));
        txt_nodata = (TextView) findViewById(R.id.txt_nodata);
        new LiteViews_fullpage().get_fullpage("Specials");
        // An empty list or an empty value_full in the first item leads to the no-data branch, so
        // the fragment is never added without content.
        if (Utils.specials_fullpage_list.size() > 0 && Utils.specials_fullpage_list.get(0).value_full.length() > 0) {
            Utils.sel_special_value = Utils.specials_fullpage_list.get(0).value_full;
            // On recreation the fragment manager restores the earlier MFragment itself; adding it
            // again would put a second one in the frame.
            if (savedInstanceState == null) {
                getFragmentManager().beginTransaction().add(R.id.specials_frame, new MFragment()).commit();
            }
        } else {
            Utils.pdialog_title();
            txt_nodata.setText(Utils.nodata_message);
        }
    }
}
