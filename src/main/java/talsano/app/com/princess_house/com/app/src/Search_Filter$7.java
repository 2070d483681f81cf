/*
 * Open-or-close handler for the same shipment-method picker, sharing the view_added flag with the
 * other picker handlers. Opening rebuilds ll_btm_paynow_search as divider-plus-label rows, one
 * pair per entry in Utils.shipment_type_Array, and hides both bottom menus. Closing hides the
 * picker and shows the menus. A tap on a row only fills the method text without closing the panel.
 */
package talsano.app.com.princess_house.com.app.src;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

class Search_Filter$7 implements View.OnClickListener {
    final Search_Filter searchFilter;

    Search_Filter$7(Search_Filter searchFilter) {
this.searchFilter = searchFilter;
    }


    @Override
    public void onClick(View v) {
        // view_added is flipped before it is read, so the branch below follows the state after
        // this click.
        if (searchFilter.view_added) {
            searchFilter.view_added = false;
        } else {
            searchFilter.view_added = true;
        }
        if (searchFilter.view_added) {

            // Clearing the container first keeps repeated openings from stacking duplicate rows.
            if (searchFilter.ll_btm_paynow_search.getChildCount() > 0)
                searchFilter.ll_btm_paynow_search.removeAllViews();

            // For two shipment types the loop adds four children in the order divider, label,
            // divider, label.
            for (int i = 0; i < Utils.shipment_type_Array.size(); i++) {
                final TextView valueTV = new TextView(searchFilter);
                // The divider and its label share id i, taken from the loop index.
                Button line = new Button(searchFilter.getApplicationContext());
                line.setId(i);
                line.setBackgroundColor(Color.LTGRAY);

                valueTV.setId(i);
                valueTV.setLayoutParams(new ViewGroup.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));


                // A 1 px high, full-width divider with 10 px vertical margins separates the
                // entries.
                LinearLayout.LayoutParams layoutParams_line = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                valueTV.setGravity(Gravity.CENTER);
                layoutParams_line.setMargins(0, 10, 0, 10);
                line.setLayoutParams(layoutParams_line);

                valueTV.setPadding(0, 10, 0, 10);
                valueTV.setTextColor(Color.BLACK);
                // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being
                // scaled again.
                valueTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchFilter.getResources().getDimension(R.dimen.order_text));
                valueTV.setText(Utils.shipment_type_Array.get(i));
                // Visibility is only changed once a row exists. An empty array leaves the picker
                // hidden while view_added reads true.
                searchFilter.ll_btm_paynow_search.setVisibility(View.VISIBLE);
                searchFilter.rl_card_type_parent_search.setVisibility(View.VISIBLE);
                searchFilter.ll_btm_paynow_search.addView(line);
                searchFilter.ll_btm_paynow_search.addView(valueTV);
                searchFilter.rl_btm_menu11_search.setVisibility(View.INVISIBLE);
                searchFilter.rl_btm_menu1_search.setVisibility(View.INVISIBLE);

                // Each label gets its own listener bound to itself, so tapping a row copies that
                // row's text.
                valueTV.setOnClickListener(new Search_Filter$7$1(this, valueTV));
            }

        } else {
            // Closing restores the bottom menus that opening made INVISIBLE, and hides the picker
            // with GONE.
            searchFilter.rl_card_type_parent_search.setVisibility(View.GONE);
            searchFilter.ll_btm_paynow_search.setVisibility(View.GONE);
            searchFilter.rl_btm_menu11_search.setVisibility(View.VISIBLE);
            searchFilter.rl_btm_menu1_search.setVisibility(View.VISIBLE);


        }
    }
}
