/*
 * Runs the same year-mode toggle as the year label listener: it hides the keyboard, sets a
 * localized title and selects year, then shows the list filled by Add_year or hides it, depending
 * on is_year_visible.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class ExpiryYearTitleClickListener implements View.OnClickListener {
	private final Pay_Now activity;

	ExpiryYearTitleClickListener(Pay_Now pay_Now) {
		this.activity = pay_Now;
	}

	public void onClick(View arg0) {
		this.activity.hide_keyboard(this.activity.et_expiry_month);
		if (!this.activity.done_clicked) {
			this.activity.txt_expiry_drpdwn_title.setText("");
			// String.matches needs the whole value to match, so only the exact value en selects
			// the English title.
			if (Utils.selected_language.matches("en")) {
				this.activity.txt_expiry_drpdwn_title.setText("YEAR");
			} else {
				this.activity.txt_expiry_drpdwn_title.setText("año");
			}

			this.activity.month_selected = false;
			this.activity.year_selected = true;

			// The toggle flips is_year_visible and leaves is_list_visible untouched.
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
