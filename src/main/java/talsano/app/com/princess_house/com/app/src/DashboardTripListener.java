/*
 * Click handler that marks the trip category as chosen on the Dashboard and opens its sales screen
 * through sales_icon_click.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class DashboardTripListener implements View.OnClickListener {
    private final Dashboard activity;
    DashboardTripListener(Dashboard activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.button_clicked = "trip";
        activity.sales_icon_click();
    }
}
