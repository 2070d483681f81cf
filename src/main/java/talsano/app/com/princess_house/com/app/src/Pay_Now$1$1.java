/*
 * Puts the choice from the card type dialog into the Pay_Now form.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.DialogInterface;

import talsano.app.com.princess_house.R;

class Pay_Now$1$1 implements DialogInterface.OnClickListener {
    final Pay_Now$1 listener;

    Pay_Now$1$1(Pay_Now$1 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Pay_Now activity = listener.activity;
        // which is the tapped row. Pay_Now$1 builds the dialog from the same card_types array, so
        // row 0 maps to the array's first entry.
        activity.txt_paynow_cardtype_value.setText(activity.getResources().getStringArray(R.array.card_types)[which]);
    }
}
