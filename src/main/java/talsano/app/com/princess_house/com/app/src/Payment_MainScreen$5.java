/*
 * Row tap on the orders list, which opens that order's details.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import talsano.app.com.princess_house.utils.Utils;

class Payment_MainScreen$5 implements AdapterView.OnItemClickListener {
    final Payment_MainScreen activity;

    Payment_MainScreen$5(Payment_MainScreen payment_mainscreen) {
        activity = payment_mainscreen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position becomes the index into Utils.list_payment_sorted that Order_Details
        // reads at start, so the rows must follow that list's order; tapping row 4 opens the fifth
        // order.
        Utils.index = position;
        activity.startActivity(new Intent(activity, Order_Details.class));
    }
}
