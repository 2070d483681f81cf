/*
 * When the CVV field reports an editor action, focus leaves et_cvv and the soft keyboard is hidden
 * through that field's window token; unlike the amount and zip listeners, it does not call
 * hide_layout.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class CvvEditorActionListener implements TextView.OnEditorActionListener {
    private final Pay_Now activity;

    CvvEditorActionListener(Pay_Now pay_Now) {
        this.activity = pay_Now;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        this.activity.et_cvv.clearFocus();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.et_cvv.getWindowToken(), 0);
        return false;
    }
}
