/*
 * Close button of sales_screens: finishes the activity without saving anything or opening another
 * screen.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class sales_screens$1 implements View.OnClickListener {
    final sales_screens activity;

    sales_screens$1(sales_screens activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
