/*
 * Shows one order from Utils.list_payment_sorted and lets the user step between orders and pay.
 * The starting position comes from Utils.index, but stepping changes only the local index, which
 * is copied back when payment opens. show_order renders the order and its card payments as text;
 * balance_Check and balance_Check_next clamp index into range before rendering.
 * AsyncCallWS_check_status asks the payment server for the order's current status. It opens
 * Pay_Now only for an order with no error and a positive balance.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.objects.Obj_payment;
import talsano.app.com.princess_house.objects.Obj_payment_cc;
import talsano.app.com.princess_house.utils.Utils;

/**
 * One order of Utils.list_payment_sorted, stepped with prev / next; pay checks its status first.
 */
public class Order_Details extends AppBaseActivity {
    final String TAG = "Order_Details";
    Tracker mTracker;
    /**
     * Position in Utils.list_payment_sorted. It must stay from 0 to size-1, since show_order and
     * the status task both read the list at it.
     */
    int index;
    boolean next_prev;
    TextView txt_order_details;
    View btn_prev_brdr, btn_next_brdr, ll_next_prev_border, ll_next_prev_border1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details);
        registerBaseActivityReceiver();
        findViewById(R.id.btn_settings).setOnClickListener(new Order_Details$1(this));
        findViewById(R.id.btn_toast).setOnClickListener(new Order_Details$2(this));
        findViewById(R.id.btn_hamburger).setOnClickListener(new Order_Details$3(this));
        findViewById(R.id.btn_back).setOnClickListener(new Order_Details$4(this));
        findViewById(R.id.btn_pay).setOnClickListener(new Order_Details$5(this));
        findViewById(R.id.btn_prev).setOnClickListener(new Order_Details$6(this));
        findViewById(R.id.btn_next).setOnClickListener(new Order_Details$7(this));
        findViewById(R.id.btn_search).setOnClickListener(new Order_Details$8(this));
        txt_order_details = (TextView) findViewById(R.id.txt_order_details);
        btn_prev_brdr = findViewById(R.id.btn_prev_brdr);
        btn_next_brdr = findViewById(R.id.btn_next_brdr);
        ll_next_prev_border = findViewById(R.id.ll_next_prev_border);
        ll_next_prev_border1 = findViewById(R.id.ll_next_prev_border1);
        // Copied so that stepping does not move Utils.index; it is written back only when Pay_Now
        // is opened.
        index = Utils.index;
        show_order();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBaseActivityReceiver();
    }

    void show_order() {
        Obj_payment order = Utils.list_payment_sorted.get(index);
        StringBuilder text = new StringBuilder()
                .append("Order: ").append(order.OrderId).append("\nWeb ref: ").append(order.WebRef)
                .append("\nHostess: ").append(order.HostessName).append("\nShipping: ").append(order.ShipmentTypeText)
                .append("\nReceived: ").append(order.OrderReceivedDate).append("\nDue: ").append(order.DueDate)
                .append("\nBalance: $").append(order.Balance).append("\nTotal due: $").append(order.TotalDue)
                .append("\nStatus: ").append(order.StatusText);
        // One line per card payment, so an order with an empty card list shows only the summary
        // lines.
        for (Obj_payment_cc card : order.list_payment_cc_details) {
            // A card with Type "A", EndingIn "1234" and Amount "20" gives "A ending in 1234: $20 "
            // followed by its status and authorized date.
            text.append("\n").append(card.Type).append(" ending in ").append(card.EndingIn).append(": $").append(card.Amount)
                    .append(" ").append(card.Status).append(" ").append(card.AuthorizedDate);
        }
        txt_order_details.setText(text);
    }

    /** Keeps index at 0 or more after prev, then shows that order. */
    void balance_Check() {
        // Index -1 becomes 0, so stepping back from the first order shows it again.
        if (index < 0) {
            index = 0;
        }
        show_order();
    }

    /** Keeps index below the count after next, then shows that order. */
    void balance_Check_next() {
        // With three orders, index 3 becomes 2, so stepping past the last order shows the last one
        // again.
        if (index >= Utils.list_payment_sorted.size()) {
            index = Utils.list_payment_sorted.size() - 1;
        }
        show_order();
    }

    void connection_error_toast() {
        Utils.connection_error_toast(getApplicationContext());
    }

    /** Asks the order server for the order's status; a payable order opens Pay_Now. */
    class AsyncCallWS_check_status extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // Queries the order at the local index, which is the one on screen.
                return new JSONObject(Utils.http_call(Utils.base_URL_payment + "orderstatus?orderid=" + Utils.list_payment_sorted.get(index).OrderId, null));
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, in the network call or the JSON parse, returns null and ends in the
                // generic exception toast.
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject status) {
            if (status == null) {
                Utils.exception_toast(getApplicationContext());
            } else if (status.optString("ErrorStatus").length() == 0 && Double.parseDouble(status.optString("Balance", "0")) > 0) {
                // Pay_Now reads the order at Utils.index and prefills its amount from
                // updated_balance, so both are set before it starts.
                Utils.index = index;
                Utils.updated_balance = status.optString("Balance");
                startActivity(new Intent(Order_Details.this, Pay_Now.class));
            } else {
                Toast.makeText(getApplicationContext(), status.optString("StatusText"), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
