/*
 * Closes the expiry dropdown: done_clicked and both visibility flags are cleared, so the next
 * month or year click opens the list again, and the container and list_expiry are hidden.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class ExpiryDropdownCloseListener implements View.OnClickListener {
    private final Pay_Now activity;

    ExpiryDropdownCloseListener(Pay_Now pay_Now) {
        this.activity = pay_Now;
    }

    public void onClick(View v) {
        this.activity.done_clicked = false;
        this.activity.is_year_visible = false;
        this.activity.is_list_visible = false;
        this.activity.rl_expiry_drpdwn_parent.setVisibility(View.GONE);
        this.activity.list_expiry.setVisibility(View.GONE);
    }
}
