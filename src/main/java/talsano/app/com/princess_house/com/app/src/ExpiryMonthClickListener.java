/*
 * Toggles the expiry dropdown in month mode: after hiding the keyboard, it sets the title from
 * Utils.selected_language and marks month as the active choice, then either fills the list through
 * add_month and shows it or hides it, tracked by is_list_visible.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class ExpiryMonthClickListener implements View.OnClickListener {

    private final Pay_Now activity;

    ExpiryMonthClickListener(Pay_Now pay_Now) {
        this.activity = pay_Now;
    }

    public void onClick(View arg0) {
        this.activity.hide_keyboard(this.activity.et_expiry_month);
        // While done_clicked is true, the click only hides the keyboard.
        if (!this.activity.done_clicked) {
            this.activity.txt_expiry_drpdwn_title.setText("");
            if (Utils.selected_language.matches("en")) {
                this.activity.txt_expiry_drpdwn_title.setText("MONTH");
            } else {
                this.activity.txt_expiry_drpdwn_title.setText("MES");
            }

            this.activity.month_selected = true;
            this.activity.year_selected = false;

            // Only is_list_visible is checked, so a list opened in year mode is refilled with
            // months instead of being closed.
            if (!this.activity.is_list_visible) {
                this.activity.is_list_visible = true;
                this.activity.add_month();
                this.activity.rl_expiry_drpdwn_parent.setVisibility(View.VISIBLE);
                this.activity.list_expiry.setVisibility(View.VISIBLE);
            } else {
                this.activity.is_list_visible = false;
                this.activity.rl_expiry_drpdwn_parent.setVisibility(View.GONE);
                this.activity.list_expiry.setVisibility(View.GONE);
            }
        }
    }
}
