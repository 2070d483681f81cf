/*
 * Builds the order search form: text fields for order number and web reference, plus a
 * shipping-method value with an arrow. Each button goes to its own Search_Filter$N listener class,
 * which is given this activity. The filtering itself happens in Payment_MainScreen, which keeps an
 * order only when each non-empty Utils.str_order_no, Utils.str_ref_no and
 * Utils.str_shipping_method equals the order's field ignoring case, and only while
 * Utils.from_search is set.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talsano.app.com.princess_house.R;

/**
 * Order search by order number, web reference and shipping method (picked from a list).
 */
public class Search_Filter extends Activity {
    /**
     * Package-private, so classes of this package, such as the listener classes, can reach these
     * views through the activity they are given.
     */
    EditText et_search_order_no, et_search_ref_no;
    TextView txt_method_value;
    LinearLayout ll_btm_paynow_search;
    RelativeLayout rl_card_type_parent_search, rl_btm_menu1_search, rl_btm_menu11_search;
    boolean view_added = false;
    String str_card_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_filter);
        et_search_order_no = (EditText) findViewById(R.id.et_search_order_no);
        et_search_ref_no = (EditText) findViewById(R.id.et_search_ref_no);
        txt_method_value = (TextView) findViewById(R.id.txt_method_value);
        ll_btm_paynow_search = (LinearLayout) findViewById(R.id.ll_btm_paynow_search);
        rl_card_type_parent_search = (RelativeLayout) findViewById(R.id.rl_card_type_parent_search);
        rl_btm_menu1_search = (RelativeLayout) findViewById(R.id.rl_btm_menu1_search);
        rl_btm_menu11_search = (RelativeLayout) findViewById(R.id.rl_btm_menu11_search);
        findViewById(R.id.btn_settings).setOnClickListener(new Search_Filter$1(this));
        findViewById(R.id.btn_toast).setOnClickListener(new Search_Filter$2(this));
        findViewById(R.id.btn_hamburger).setOnClickListener(new Search_Filter$3(this));
        findViewById(R.id.btn_back).setOnClickListener(new Search_Filter$4(this));
        findViewById(R.id.btn_search).setOnClickListener(new Search_Filter$5(this));
        txt_method_value.setOnClickListener(new Search_Filter$6(this));
        findViewById(R.id.img_method_arrow).setOnClickListener(new Search_Filter$7(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new Search_Filter$8(this));
        findViewById(R.id.btn_done).setOnClickListener(new Search_Filter$9(this));
    }
}
