/*
 * Search button handler: when at least one of order number, reference number or shipping method is
 * filled in, it publishes the trimmed values through Utils statics and reopens Payment_MainScreen.
 * The flags it sets there tell the receiving screen to filter.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import talsano.app.com.princess_house.utils.Utils;

class Search_Filter$5 implements View.OnClickListener {
    final Search_Filter searchFilter;

    Search_Filter$5(Search_Filter searchFilter) {
this.searchFilter = searchFilter;
    }

    @Override
    public void onClick(View v) {
        // Each field is trimmed before the length test. An order number of "   " with the other
        // two fields empty therefore counts as empty and falls to the toast.
        if ((searchFilter.et_search_order_no.getText().toString().trim().length()) > 0 || (searchFilter.et_search_ref_no.getText().toString().trim().length()) > 0 || (searchFilter.txt_method_value.getText().toString().trim().length() > 0)) {

            // All three values are copied, even the empty ones, so an unused filter overwrites any
            // earlier value with "".
            Utils.str_order_no = searchFilter.et_search_order_no.getText().toString().trim();
            Utils.str_ref_no = searchFilter.et_search_ref_no.getText().toString().trim();
            Utils.str_shipping_method = searchFilter.txt_method_value.getText().toString().trim();
            Intent intent = new Intent(searchFilter, Payment_MainScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The from_search and from_search_filter flags are raised and from_orderDetails is
            // cleared before startActivity, so the flags are set by the time the next screen is
            // started.
            Utils.from_search = true;
            Utils.from_search_filter = true;
            Utils.from_orderDetails = false;
            searchFilter.startActivity(intent);
            searchFilter.finish();
        } else
            Toast.makeText(searchFilter.getApplicationContext(), "Add filter to Search", Toast.LENGTH_SHORT).show();
    }
}
