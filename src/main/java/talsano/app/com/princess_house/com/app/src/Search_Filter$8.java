/*
 * Closes the shipment-method picker without changing txt_method_value or str_card_type. It hides
 * the panel, shows the bottom menus and resets view_added, so the next toggle click opens the
 * picker again.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class Search_Filter$8 implements View.OnClickListener {
    final Search_Filter searchFilter;

    Search_Filter$8(Search_Filter searchFilter) {
this.searchFilter = searchFilter;
    }
    @Override
    public void onClick(View v) {
        searchFilter.rl_card_type_parent_search.setVisibility(View.GONE);
        searchFilter.ll_btm_paynow_search.setVisibility(View.GONE);
        searchFilter.rl_btm_menu11_search.setVisibility(View.VISIBLE);
        searchFilter.rl_btm_menu1_search.setVisibility(View.VISIBLE);
        searchFilter.view_added = false;
    }
}
