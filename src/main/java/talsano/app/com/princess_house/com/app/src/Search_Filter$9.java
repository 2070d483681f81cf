/*
 * Closes the shipment-method picker after applying the last tapped type. It writes str_card_type
 * into txt_method_value, or clears the field when no type has been chosen, then hides the panel,
 * shows the menus and resets view_added.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class Search_Filter$9 implements View.OnClickListener {
    final Search_Filter searchFilter;

    Search_Filter$9(Search_Filter searchFilter) {
this.searchFilter = searchFilter;
    }
    @Override
    public void onClick(View v) {

        // str_card_type is null-checked and must be non-empty. If no row was tapped, or the stored
        // text is "", the method field is cleared instead.
        if (searchFilter.str_card_type != null && (searchFilter.str_card_type.length() > 0)) {
            searchFilter.txt_method_value.setText("");
            searchFilter.txt_method_value.setText(searchFilter.str_card_type);
        } else
            searchFilter.txt_method_value.setText("");

        searchFilter. rl_card_type_parent_search.setVisibility(View.GONE);
        searchFilter.ll_btm_paynow_search.setVisibility(View.GONE);
        searchFilter.rl_btm_menu11_search.setVisibility(View.VISIBLE);
        searchFilter.rl_btm_menu1_search.setVisibility(View.VISIBLE);
        searchFilter.view_added = false;
    }
}
