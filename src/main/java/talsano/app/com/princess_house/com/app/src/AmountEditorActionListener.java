/*
 * Handles an editor action on the amount field: it calls the activity's hide_layout, clears focus
 * from et_Amount and hides the soft keyboard using that field's window token.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class AmountEditorActionListener implements TextView.OnEditorActionListener {
	private final Pay_Now activity;

	AmountEditorActionListener(Pay_Now pay_Now) {
		this.activity = pay_Now;
	}

	public boolean onEditorAction(TextView view, int arg1, KeyEvent arg2) {
		this.activity.hide_layout();
		this.activity.et_Amount.clearFocus();
		((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.et_Amount.getWindowToken(), 0);
		// Returning false leaves the action unconsumed.
		return false;
	}
}
