/*
 * Click handler that leaves the search filter screen for Settings. It first clears the shared
 * Utils.from_orderDetails flag, then finishes the filter so it is not left on the back stack.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class Search_Filter$1 implements View.OnClickListener {
    final Search_Filter searchFilter;

    Search_Filter$1(Search_Filter searchFilter) {
this.searchFilter = searchFilter;
    }

    @Override
    public void onClick(View v) {
        Utils.from_orderDetails = false;
        Intent in = new Intent(searchFilter, Settings.class);
        searchFilter.startActivity(in);
        searchFilter.finish();
    }
}
