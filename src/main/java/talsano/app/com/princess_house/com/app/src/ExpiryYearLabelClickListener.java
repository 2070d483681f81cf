/*
 * Toggles the expiry dropdown in year mode: the keyboard is hidden through et_expiry_month, the
 * title is localized and year becomes the active choice, then Add_year fills the list and it is
 * shown, or the list is hidden if is_year_visible says it is open.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class ExpiryYearLabelClickListener implements View.OnClickListener {

    private final Pay_Now activity;

    ExpiryYearLabelClickListener(Pay_Now pay_Now) {
        this.activity = pay_Now;
    }

    public void onClick(View v) {
        this.activity.hide_keyboard(this.activity.et_expiry_month);
        // Nothing past hiding the keyboard happens while done_clicked is true.
        if (!this.activity.done_clicked) {
            this.activity.txt_expiry_drpdwn_title.setText("");
            if (Utils.selected_language.matches("en")) {
                this.activity.txt_expiry_drpdwn_title.setText("YEAR");
            } else {
                this.activity.txt_expiry_drpdwn_title.setText("año");
            }

            this.activity.month_selected = false;
            this.activity.year_selected = true;

            // Only is_year_visible is consulted, so a list opened for months is refilled with
            // years on this click.
            if (!this.activity.is_year_visible) {
                this.activity.is_year_visible = true;
                this.activity.Add_year();
                this.activity.rl_expiry_drpdwn_parent.setVisibility(View.VISIBLE);
                this.activity.list_expiry.setVisibility(View.VISIBLE);
            } else {
                this.activity.is_year_visible = false;
                this.activity.rl_expiry_drpdwn_parent.setVisibility(View.GONE);
                this.activity.list_expiry.setVisibility(View.GONE);
            }
        }
    }
}
