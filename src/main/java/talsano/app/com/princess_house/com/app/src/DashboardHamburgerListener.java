/*
 * Opens Hamburger_menu from the Dashboard with a slide-in from the bottom. Unlike the article
 * handlers, it does not finish the Dashboard, so back returns to it.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;

class DashboardHamburgerListener implements View.OnClickListener {
    private final Dashboard activity;
    DashboardHamburgerListener(Dashboard activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity, Hamburger_menu.class);
        activity.startActivity(in);
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
