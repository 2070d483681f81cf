/*
 * Puts the value tapped in the shared expiry list into the month or year field.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;
import android.widget.AdapterView;

class Pay_Now$2 implements AdapterView.OnItemClickListener {
    final Pay_Now activity;

    Pay_Now$2(Pay_Now pay_Now) {
        activity = pay_Now;
    }

    /** A tapped month or year goes into its field and the list closes. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String value = (String) parent.getItemAtPosition(position);
        // One list shows either months or years, so the selection flags choose the field. Month
        // wins if both flags are set, and with neither set nothing is written.
        if (activity.month_selected) {
            activity.et_expiry_month.setText(value);
        } else if (activity.year_selected) {
            activity.et_expiry_year.setText(value);
        }
        // The list closes whether or not a field was written.
        activity.hide_layout();
    }
}
