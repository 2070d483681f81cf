/*
 * Picks one of three stored figure sets by the "selected_btn" extra and the current language, sets
 * an English title for it and renders the stored HTML. The two buttons are handled by
 * sales_screens$1 and sales_screens$2, which read selected_btn and from_class from this activity.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/**
 * The sales figures of the Dashboard button in the "selected_btn" extra: user = personal, group =
 * group, trip = incentives, in Spanish when that is the language.
 */
public class sales_screens extends Activity {
    TextView txt_sales_title, txt_sales_data;
    Button btn_close, btn_setting;
    String selected_btn, from_class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_screens);
        // Must be present: selected_btn.equals below has no null guard.
        selected_btn = getIntent().getStringExtra("selected_btn");
        from_class = getIntent().getStringExtra("from_class");
        txt_sales_title = (TextView) findViewById(R.id.txt_sales_title);
        txt_sales_data = (TextView) findViewById(R.id.txt_sales_data);
        btn_close = (Button) findViewById(R.id.btn_close);
        btn_setting = (Button) findViewById(R.id.btn_settings);
        btn_close.setOnClickListener(new sales_screens$1(this));
        btn_setting.setOnClickListener(new sales_screens$2(this));

        // Only "es" picks the Spanish copies; any other language value, "en" included, uses the
        // English ones.
        boolean es = Utils.selected_language.equals("es");
        String figures;
        if (selected_btn.equals("group")) {
            txt_sales_title.setText("Group Activities Sales");
            figures = es ? Preferences.get_group_es(this, "group_es") : Preferences.get_group(this, "group");
        } else if (selected_btn.equals("trip")) {
            txt_sales_title.setText("Trip & Join Code Sales");
            figures = es ? Preferences.get_incentive_es(this, "incentives_es") : Preferences.get_incentive(this, "incentives");
        } else {
            // Any other button value, "user" included, falls through to the personal figures.
            txt_sales_title.setText("User Code Sales");
            figures = es ? Preferences.get_personal_es(this, "personal_es") : Preferences.get_personal(this, "personal");
        }
        Utils.pdialog_title();
        // Stored text such as "<b>Trip points:</b> 320 of 500" is shown with its label in bold; an
        // empty string shows the no-data message instead.
        txt_sales_data.setText(figures.length() > 0 ? Html.fromHtml(figures) : Utils.nodata_message);
    }
}
