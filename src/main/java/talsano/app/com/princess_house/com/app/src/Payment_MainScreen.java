/*
 * Lists the signed-in user's orders: onCreate fetches them with AsyncCallWS_payment_list when
 * online, or reads the stored copy when offline, and both paths end in show_orders on the UI
 * thread. show_orders parses the JSON into Utils.list_payment and copies the entries that pass the
 * search filter into Utils.list_payment_sorted. It then builds one two-line row per copied entry,
 * so that list's indexes match the rows' positions. Utils.from_search is read once per display and
 * then reset.
 */
package talsano.app.com.princess_house.com.app.src;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.objects.Obj_payment;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/**
 * The signed-in user's orders from the order server (the last answer is kept for offline use),
 * filtered by the Search_Filter values when a search opened this screen.
 */
public class Payment_MainScreen extends AppBaseActivity {
    ListView list_payment;
    TextView txt_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_mainscreen);
        // Paired with the unregister call in onDestroy; the tests show log out from Settings
        // finishing this screen while it is open.
        registerBaseActivityReceiver();
        findViewById(R.id.btn_settings).setOnClickListener(new Payment_MainScreen$1(this));
        findViewById(R.id.btn_toast).setOnClickListener(new Payment_MainScreen$2(this));
        findViewById(R.id.btn_hamburger).setOnClickListener(new Payment_MainScreen$3(this));
        findViewById(R.id.btn_search).setOnClickListener(new Payment_MainScreen$4(this));
        list_payment = (ListView) findViewById(R.id.list_payment);
        list_payment.setOnItemClickListener(new Payment_MainScreen$5(this));
        txt_nodata = (TextView) findViewById(R.id.txt_nodata);
        Utils.pdialog_title();
        if (Utils.isOnline(getApplicationContext())) {
            // The user id comes from preferences; AsyncTask runs the call off the UI thread and
            // delivers the answer to show_orders back on it.
            new AsyncCallWS_payment_list().execute(Preferences.get_User_ID(getApplicationContext(), "userid"));
        } else {
            show_orders(Preferences.get_payment_data(getApplicationContext(), "pymnt_data"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBaseActivityReceiver();
    }

    void show_orders(String json) {
        try {
            // An empty string is parsed as an empty array; if parsing throws, a toast is shown and
            // the rows are built from whatever Utils.list_payment already holds.
            Utils.load_payments(json.length() > 0 ? json : "[]");
        } catch (Exception e) {
            e.printStackTrace();
            Utils.exception_toast(getApplicationContext());
        }
        Utils.list_payment_sorted.clear();
        for (Obj_payment payment : Utils.list_payment) {
            // Without a search every order is kept; with one, all three fields must match, e.g.
            // with only the shipping method set, just the orders with that method text remain.
            if (!Utils.from_search || (matches(Utils.str_order_no, payment.OrderId) && matches(Utils.str_ref_no, payment.WebRef)
                    && matches(Utils.str_shipping_method, payment.ShipmentTypeText))) {
                Utils.list_payment_sorted.add(payment);
            }
        }
        // Reset so the next display lists every order unless the flag is set again.
        Utils.from_search = false;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        for (Obj_payment payment : Utils.list_payment_sorted) {
            adapter.add(payment.OrderId + "  " + payment.HostessName + "\n$" + payment.TotalDue + "  " + payment.StatusText);
        }
        list_payment.setAdapter(adapter);
        txt_nodata.setText(Utils.nodata_message);
        txt_nodata.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private static boolean matches(String wanted, String value) {
        // An empty criterion matches anything; otherwise case is ignored, so "w12" matches "W12",
        // and a null value never matches.
        return wanted.length() == 0 || wanted.equalsIgnoreCase(value);
    }

    class AsyncCallWS_payment_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                String answer = Utils.http_call(Utils.base_URL_payment + "orders?userid=" + params[0], null);
                Preferences.set_payment_data(getApplicationContext(), answer);
                return answer;
            } catch (Exception e) {
                e.printStackTrace();
                return Preferences.get_payment_data(getApplicationContext(), "pymnt_data");
            }
        }

        @Override
        protected void onPostExecute(String json) {
            show_orders(json);
        }
    }
}
