/*
 * Click handler that opens Hamburger_menu and finishes the search filter screen, so back from the
 * menu does not return here. Unlike the Settings handler, it leaves the Utils flags as they are.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class Search_Filter$3 implements View.OnClickListener {
    final Search_Filter searchFilter;

    Search_Filter$3(Search_Filter searchFilter) {
this.searchFilter = searchFilter;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(searchFilter, Hamburger_menu.class);
        searchFilter.startActivity(in);
        searchFilter.finish();
    }
}
