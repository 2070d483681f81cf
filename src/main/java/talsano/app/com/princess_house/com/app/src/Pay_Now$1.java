package talsano.app.com.princess_house.com.app.src;

import android.app.AlertDialog;
import android.view.View;

import talsano.app.com.princess_house.R;

class Pay_Now$1 implements View.OnClickListener {
    final Pay_Now activity;

    Pay_Now$1(Pay_Now pay_Now) {
        activity = pay_Now;
    }

    /** The card type is picked from the list of card types. */
    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setItems(R.array.card_types, new Pay_Now$1$1(this)).show();
    }
}
