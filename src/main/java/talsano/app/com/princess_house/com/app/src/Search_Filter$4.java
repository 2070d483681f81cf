/*
 * Click handler that clears Utils.from_orderDetails and returns to Payment_MainScreen without
 * applying any filter, then finishes the filter screen.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class Search_Filter$4 implements View.OnClickListener {
    final Search_Filter searchFilter;

    Search_Filter$4(Search_Filter searchFilter) {
this.searchFilter = searchFilter;
    }

    @Override
    public void onClick(View v) {
        Utils.from_orderDetails = false;

        Intent intent = new Intent(searchFilter, Payment_MainScreen.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing Payment_MainScreen in the task is brought
        // forward and the activities above it are closed, instead of a new copy being stacked on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        searchFilter.startActivity(intent);
        searchFilter.finish();
    }
}
