/*
 * Click handler that marks the group category as chosen on the Dashboard and opens its sales
 * screen through sales_icon_click.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class DashboardGroupListener implements View.OnClickListener {
    private final Dashboard activity;
    DashboardGroupListener(Dashboard activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.button_clicked = "group";
        activity.sales_icon_click();
    }
}
