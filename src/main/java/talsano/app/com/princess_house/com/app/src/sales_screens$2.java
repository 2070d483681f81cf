/*
 * Settings button of sales_screens: opens Settings and finishes the sales screen.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.utils.Preferences;

class sales_screens$2 implements View.OnClickListener {
    final sales_screens activity;

    sales_screens$2(sales_screens activity) {
        this.activity = activity;
    }

    /** Saves the choice, so that Dashboard.onResume reopens this screen after Settings. */
    @Override
    public void onClick(View v) {
        Preferences.save_selected_sales_btn(activity, "selected_btn", activity.selected_btn);
        Intent in = new Intent(activity, Settings.class);
        // Passed on unchanged; Settings$4 reopens Article on close only when this value is
        // "Article", and a null extra just closes Settings.
        in.putExtra("from_class", activity.from_class);
        activity.startActivity(in);
        activity.finish();
    }
}
