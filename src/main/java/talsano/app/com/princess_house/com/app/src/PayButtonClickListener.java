/*
 * Validates the card form when pay is clicked. If every check passes and the device is online, it
 * copies the cleaned values into the activity's str_ fields and paying_amount and starts
 * AsyncCallWS_payment_service. The checks are nested in a fixed order (card type, name, card
 * number, month, year, zip, amount, CVV), so only the first failing field is marked red.
 */
package talsano.app.com.princess_house.com.app.src;

import android.graphics.Color;
import android.view.View;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import talsano.app.com.princess_house.utils.Utils;

class PayButtonClickListener implements View.OnClickListener {
	private final Pay_Now activity;

	PayButtonClickListener(Pay_Now pay_Now) {
		this.activity = pay_Now;
	}

	public void onClick(View arg0) {
		// Every field's text color is reset to black before validation.
		this.activity.et_Amount.setTextColor(Color.BLACK);
		this.activity.et_expiry_month.setTextColor(Color.BLACK);
		this.activity.et_expiry_year.setTextColor(Color.BLACK);
		// This method never resets hint colors, so a hint turned red by an earlier failed click
		// stays red.
		this.activity.txt_paynow_cardtype_value.setTextColor(Color.BLACK);
		this.activity.et_creditcard.setTextColor(Color.BLACK);
		this.activity.et_cvv.setTextColor(Color.BLACK);
		this.activity.et_expiry_month.setTextColor(Color.BLACK);
		this.activity.et_expiry_year.setTextColor(Color.BLACK);
		this.activity.et_creditcard.setTextColor(Color.BLACK);

		// Validate each field in order; the first empty one is highlighted and the error label shown
		if (this.activity.txt_paynow_cardtype_value.getText().toString().trim().length() > 0) {
			// The card-type label is marked through its text color, not a hint, so it goes back to
			// black once a type is present.
			this.activity.txt_paynow_cardtype_label.setTextColor(Color.BLACK);
			if (this.activity.et_name.getText().toString().trim().length() > 0) {

				if (this.activity.et_creditcard.getText().toString().trim().length() > 0) {

					// The month counts as missing if it is blank or still reads MONTH; the year
					// check below does the same with YEAR.
					if (this.activity.et_expiry_month.getText().toString().trim().length() > 0 && !this.activity.et_expiry_month.getText().toString().trim().equals("MONTH")) {

						if (this.activity.et_expiry_year.getText().toString().trim().length() > 0 && !this.activity.et_expiry_year.getText().toString().trim().equals("YEAR")) {
							if (this.activity.et_zip.getText().toString().trim().length() > 0) {
								// The amount must contain a dollar sign, so 25.00 is rejected,
								// while $25.00 passes and is later stored as 25.00.
								if (this.activity.et_Amount.getText().toString().trim().length() > 0 && this.activity.et_Amount.getText().toString().trim().contains("$")) {
									if (this.activity.et_cvv.getText().toString().trim().length() > 0) {
										// Each value is trimmed, and every space is removed from
										// the card number, e.g. 4111 1111 1111 1111 becomes
										// 4111111111111111.
										this.activity.str_card_number = this.activity.et_creditcard.getText().toString().trim();
										this.activity.str_card_number = this.activity.str_card_number.replace(" ", "");
										this.activity.paying_amount = this.activity.et_Amount.getText().toString().trim();
										this.activity.paying_amount = this.activity.paying_amount.replace("$", "");
										this.activity.str_card_type = this.activity.txt_paynow_cardtype_value.getText().toString().trim();
										this.activity.str_name = this.activity.et_name.getText().toString().trim();
										this.activity.str_cvv = this.activity.et_cvv.getText().toString().trim();
										this.activity.str_zip = this.activity.et_zip.getText().toString().trim();
										this.activity.str_expiry_year = this.activity.et_expiry_year.getText().toString().trim();
										this.activity.str_expiry_month = this.activity.et_expiry_month.getText().toString().trim();


										// When offline, connection_error_toast is shown and
										// nothing is sent, although the str_ fields have already
										// been overwritten.
										if (Utils.isOnline(this.activity.getApplicationContext())) {
											this.activity.paynow_scroll.scrollTo(0, this.activity.paynow_scroll.getTop());
											// btn_recharge and the three img_ views are made
											// unclickable before the task starts; nothing here
											// makes them clickable again.
											this.activity.btn_recharge.setClickable(false);
											this.activity.img_setting_paynow.setClickable(false);
											this.activity.img_hamb_icon_paynow.setClickable(false);
											this.activity.img_hamb_menu_icon_paynow.setClickable(false);
											this.activity.txt_scan_ur_card_label_error.setVisibility(View.GONE);

											// New Relic's AsyncTaskInstrumentation.execute runs the task.
											AsyncTaskInstrumentation.execute(this.activity.new AsyncCallWS_payment_service());
										} else {
											this.activity.connection_error_toast();
										}
									} else {
										// Each failure branch turns that field's hint red and
										// shows txt_scan_ur_card_label_error.
										this.activity.et_cvv.setHintTextColor(Color.parseColor("#B8222F"));
										this.activity.txt_scan_ur_card_label_error.setVisibility(View.VISIBLE);
									}


								} else {
									this.activity.et_Amount.setHintTextColor(Color.parseColor("#B8222F"));
									this.activity.txt_scan_ur_card_label_error.setVisibility(View.VISIBLE);
								}
							} else {
								this.activity.et_zip.setHintTextColor(Color.parseColor("#B8222F"));
								this.activity.txt_scan_ur_card_label_error.setVisibility(View.VISIBLE);
							}

						} else {
							this.activity.et_expiry_year.setHintTextColor(Color.parseColor("#B8222F"));
							this.activity.txt_scan_ur_card_label_error.setVisibility(View.VISIBLE);
						}

					} else {
						this.activity.et_expiry_month.setHintTextColor(Color.parseColor("#B8222F"));
						this.activity.txt_scan_ur_card_label_error.setVisibility(View.VISIBLE);
					}

				} else {
					this.activity.et_creditcard.setHintTextColor(Color.parseColor("#B8222F"));
					this.activity.txt_scan_ur_card_label_error.setVisibility(View.VISIBLE);
				}

			} else {
				this.activity.et_name.setHintTextColor(Color.parseColor("#B8222F"));
				this.activity.txt_scan_ur_card_label_error.setVisibility(View.VISIBLE);
			}

		} else {
			this.activity.txt_paynow_cardtype_label.setTextColor(Color.parseColor("#B8222F"));
			this.activity.txt_scan_ur_card_label_error.setVisibility(View.VISIBLE);
		}
		// Runs on every path, including after the earlier scrollTo on success.
		this.activity.paynow_scroll.smoothScrollTo(0, 0);
	}
}
