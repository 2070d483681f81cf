/*
 * Card payment form for the order at Utils.index in Utils.list_payment_sorted, with
 * Utils.updated_balance as the starting amount. The card type comes from a dialog, and the expiry
 * month and year come from one shared list that add_month or Add_year loads. Card number, expiry
 * and cvv can also come from a card.io scan through onActivityResult. AsyncCallWS_payment_service
 * posts the str_ fields and paying_amount as JSON to the payment endpoint. On success it updates
 * the shared balance and shows a dialog that leads back to Payment_MainScreen.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/**
 * Card payment of the order list_payment_sorted[Utils.index]; the amount starts at its balance.
 */
public class Pay_Now extends Activity {
    /**
     * Request code shared with Pay_Now$4, so the scanner's result can be matched.
     */
    static final int SCAN_REQUEST = 200;
    ScrollView paynow_scroll;
    EditText et_Amount, et_name, et_creditcard, et_expiry_month, et_expiry_year, et_zip, et_cvv;
    TextView txt_paynow_cardtype_label, txt_paynow_cardtype_value, txt_scan_ur_card_label_error, txt_expiry_drpdwn_title;
    Button btn_recharge, img_setting_paynow, img_hamb_icon_paynow, img_hamb_menu_icon_paynow;
    RelativeLayout rl_expiry_drpdwn_parent;
    ListView list_expiry;
    /**
     * is_list_visible and is_year_visible track the dropdown and are cleared by hide_layout.
     * month_selected and year_selected tell Pay_Now$2 which field receives the tapped value.
     */
    boolean done_clicked, is_list_visible, is_year_visible, month_selected, year_selected;
    /**
     * The payment task sends these fields rather than the EditText contents, so they must hold the
     * form's values before the task runs.
     */
    String str_card_number, paying_amount, str_card_type, str_name, str_cvv, str_zip, str_expiry_year, str_expiry_month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_now);
        paynow_scroll = (ScrollView) findViewById(R.id.paynow_scroll);
        et_Amount = (EditText) findViewById(R.id.et_Amount);
        et_name = (EditText) findViewById(R.id.et_name);
        et_creditcard = (EditText) findViewById(R.id.et_creditcard);
        et_expiry_month = (EditText) findViewById(R.id.et_expiry_month);
        et_expiry_year = (EditText) findViewById(R.id.et_expiry_year);
        et_zip = (EditText) findViewById(R.id.et_zip);
        et_cvv = (EditText) findViewById(R.id.et_cvv);
        txt_paynow_cardtype_label = (TextView) findViewById(R.id.txt_paynow_cardtype_label);
        txt_paynow_cardtype_value = (TextView) findViewById(R.id.txt_paynow_cardtype_value);
        txt_scan_ur_card_label_error = (TextView) findViewById(R.id.txt_scan_ur_card_label_error);
        txt_expiry_drpdwn_title = (TextView) findViewById(R.id.txt_expiry_drpdwn_title);
        btn_recharge = (Button) findViewById(R.id.btn_recharge);
        img_setting_paynow = (Button) findViewById(R.id.img_setting_paynow);
        img_hamb_icon_paynow = (Button) findViewById(R.id.img_hamb_icon_paynow);
        img_hamb_menu_icon_paynow = (Button) findViewById(R.id.img_hamb_menu_icon_paynow);
        rl_expiry_drpdwn_parent = (RelativeLayout) findViewById(R.id.rl_expiry_drpdwn_parent);
        list_expiry = (ListView) findViewById(R.id.list_expiry);

        // Shows the balance with a dollar sign, so "25.00" becomes "$25.00".
        et_Amount.setText("$" + Utils.updated_balance);
        txt_paynow_cardtype_value.setOnClickListener(new Pay_Now$1(this));
        et_expiry_month.setOnClickListener(new ExpiryMonthClickListener(this));
        et_expiry_year.setOnClickListener(new ExpiryYearTitleClickListener(this));
        findViewById(R.id.txt_expiry_year_label).setOnClickListener(new ExpiryYearLabelClickListener(this));
        findViewById(R.id.btn_expiry_close).setOnClickListener(new ExpiryDropdownCloseListener(this));
        rl_expiry_drpdwn_parent.setOnClickListener(new ExpiryDropdownResetListener(this));
        list_expiry.setOnItemClickListener(new Pay_Now$2(this));
        et_Amount.setOnEditorActionListener(new AmountEditorActionListener(this));
        et_zip.setOnEditorActionListener(new ZipEditorActionListener(this));
        et_cvv.setOnEditorActionListener(new CvvEditorActionListener(this));
        btn_recharge.setOnClickListener(new PayButtonClickListener(this));
        img_hamb_icon_paynow.setOnClickListener(new BackToSearchFilterListener(this));
        // One listener class serves both settings and the menu; it opens the given screen and
        // finishes this form.
        img_setting_paynow.setOnClickListener(new Pay_Now$3(this, Settings.class));
        img_hamb_menu_icon_paynow.setOnClickListener(new Pay_Now$3(this, Hamburger_menu.class));
        findViewById(R.id.txt_scan_ur_card_label).setOnClickListener(new Pay_Now$4(this));
    }

    /**
     * Twelve entries padded to two digits with a fixed locale, so 3 becomes "03" whatever the
     * device language.
     */
    void add_month() {
        ArrayAdapter<String> months = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        for (int month = 1; month <= 12; month++) {
            months.add(String.format(Locale.US, "%02d", month));
        }
        // Replaces the list's current adapter, because months and years share list_expiry.
        list_expiry.setAdapter(months);
    }

    /**
     * Eleven years starting with the current one: for current year Y the list runs Y, Y+1 and on
     * up to Y+10.
     */
    void Add_year() {
        ArrayAdapter<String> years = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 10; i++) {
            years.add(String.valueOf(year + i));
        }
        list_expiry.setAdapter(years);
    }

    /**
     * Hides the dropdown and clears its visibility flags; month_selected and year_selected keep
     * their values.
     */
    void hide_layout() {
        is_list_visible = false;
        is_year_visible = false;
        rl_expiry_drpdwn_parent.setVisibility(View.GONE);
        list_expiry.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    void hide_keyboard(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    void connection_error_toast() {
        Utils.connection_error_toast(getApplicationContext());
    }

    /** A scanned card fills the number, the expiry and the cvv. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code, an OK result and a present intent fill the form; another code, a
        // cancelled scan or a missing intent leaves it untouched.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK && data != null) {
            CreditCard card = (CreditCard) data.getSerializableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            et_creditcard.setText(card.cardNumber);
            // Expiry is copied only when the month is above 0, so a scan without a month keeps
            // both expiry fields as typed. Month 7 is written as "07".
            if (card.expiryMonth > 0) {
                et_expiry_month.setText(String.format(Locale.US, "%02d", card.expiryMonth));
                et_expiry_year.setText(String.valueOf(card.expiryYear));
            }
            et_cvv.setText(card.cvv);
        }
    }

    /** Sends the form for the order; accepted shows the payment in a dialog, refused its message. */
    class AsyncCallWS_payment_service extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // The user id comes from preferences and the order id from the order at
                // Utils.index. All card values are sent as strings from the str_ fields and
                // paying_amount.
                JSONObject request = new JSONObject()
                        .put("UserId", Preferences.get_User_ID(getApplicationContext(), "userid"))
                        .put("OrderId", Utils.list_payment_sorted.get(Utils.index).OrderId)
                        .put("CardType", str_card_type).put("NameOnCard", str_name).put("CardNumber", str_card_number)
                        .put("ExpiryMonth", str_expiry_month).put("ExpiryYear", str_expiry_year)
                        .put("Zip", str_zip).put("Cvv", str_cvv).put("Amount", paying_amount);
                // The request body is the JSON text. Any failure in building, sending or parsing
                // returns null.
                return new JSONObject(Utils.http_call(Utils.base_URL_payment + "payment", request.toString()));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject answer) {
            // The buttons are turned back on before the outcome is checked, so the form is usable
            // again after a failure or a refusal.
            btn_recharge.setClickable(true);
            img_setting_paynow.setClickable(true);
            img_hamb_icon_paynow.setClickable(true);
            img_hamb_menu_icon_paynow.setClickable(true);
            if (answer == null) {
                Utils.exception_toast(getApplicationContext());
            } else if (answer.optString("Status").equals("Success")) {
                Utils.success_payment_id = answer.optString("PaymentId");
                // Overwrites the shared balance that prefilled this form with the balance the
                // server returns.
                Utils.updated_balance = answer.optString("Balance");
                Utils.pmnt_additional_msg = answer.optString("Message");
                // The dialog cannot be cancelled, so the only way out is OK, which Pay_Now$5
                // handles by returning to the orders list.
                new AlertDialog.Builder(Pay_Now.this)
                        .setMessage(Utils.pmnt_additional_msg + "\nPayment id: " + Utils.success_payment_id + "\nBalance: $" + Utils.updated_balance)
                        .setCancelable(false)
                        .setPositiveButton("OK", new Pay_Now$5(Pay_Now.this))
                        .show();
            } else {
                Toast.makeText(getApplicationContext(), answer.optString("Message"), Toast.LENGTH_LONG).show();
            }
        }
    }
}
