/*
 * On an editor action from the zip field, it calls the activity's hide_layout, clears focus from
 * et_zip and hides the soft keyboard bound to that field's window token.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class ZipEditorActionListener implements TextView.OnEditorActionListener {
    private final Pay_Now activity;

    ZipEditorActionListener(Pay_Now pay_Now) {
        this.activity = pay_Now;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        this.activity.hide_layout();
        this.activity.et_zip.clearFocus();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.et_zip.getWindowToken(), 0);
        // Returning false leaves the action unconsumed by this listener.
        return false;
    }
}
