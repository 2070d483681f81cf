/*
 * Opens Settings with from_class "Dashboard" and a slide-in from the bottom. The Dashboard keeps
 * running, so pressing back returns to it.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;

class DashboardSettingsListener implements View.OnClickListener {
    private final Dashboard activity;
    DashboardSettingsListener(Dashboard activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity, Settings.class);
        in.putExtra("from_class", "Dashboard");
        activity.startActivity(in);
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
