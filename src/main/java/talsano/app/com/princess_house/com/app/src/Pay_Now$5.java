/*
 * OK button of the payment success dialog, which returns to the orders list.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.DialogInterface;
import android.content.Intent;

class Pay_Now$5 implements DialogInterface.OnClickListener {
    final Pay_Now activity;

    Pay_Now$5(Pay_Now pay_Now) {
        activity = pay_Now;
    }

    /** After an accepted payment the orders list is loaded again. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent in = new Intent(activity, Payment_MainScreen.class);
        // CLEAR_TOP removes the screens stacked above an existing Payment_MainScreen, such as
        // Order_Details, so Back cannot return to a paid form.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(in);
        activity.finish();
    }
}
