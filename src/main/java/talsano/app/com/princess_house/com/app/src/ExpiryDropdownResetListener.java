/*
 * Resets the expiry dropdown on click with the same steps as the close listener: done_clicked,
 * is_year_visible and is_list_visible become false, and the container and list_expiry are hidden.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class ExpiryDropdownResetListener implements View.OnClickListener {
    private final Pay_Now activity;

    ExpiryDropdownResetListener(Pay_Now pay_Now) {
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
