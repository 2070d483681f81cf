/*
 * Opens the card scanner; SCAN_REQUEST lets Pay_Now.onActivityResult recognise the result and fill
 * the card fields.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class Pay_Now$4 implements View.OnClickListener {
    final Pay_Now activity;

    Pay_Now$4(Pay_Now pay_Now) {
        activity = pay_Now;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, Scan_Card.class), Pay_Now.SCAN_REQUEST);
    }
}
