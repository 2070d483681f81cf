/*
 * Toggles the shipment-method picker on the search filter screen, using the shared view_added flag
 * to track whether it is open. When opening, it rebuilds ll_btm_paynow_search from
 * Utils.shipment_type_Array and hides the two bottom menus. When closing, it hides the picker and
 * brings the menus back. Tapping a row only pre-fills the method text, and the other handlers that
 * close the panel reset view_added.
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

class Search_Filter$6 implements View.OnClickListener {
    final Search_Filter searchFilter;

    Search_Filter$6(Search_Filter searchFilter) {
this.searchFilter = searchFilter;
    }


    @Override
    public void onClick(View v) {
        // Flips view_added, so the next branch acts on the new state: a click while the panel is
        // closed opens it, and a click while it is open closes it.
        if (searchFilter.view_added) {
            searchFilter.view_added = false;
        } else {
            searchFilter.view_added = true;
        }
        if (searchFilter.view_added) {

            // Old rows are removed first, so reopening the panel does not append a second copy of
            // every entry.
            if (searchFilter.ll_btm_paynow_search.getChildCount() > 0)
                searchFilter.ll_btm_paynow_search.removeAllViews();

            // Each array entry adds two children: a divider then a label. Three shipment types
            // give six children.
            for (int i = 0; i < Utils.shipment_type_Array.size(); i++) {
                final TextView valueTV = new TextView(searchFilter);
                // The divider is a Button used as a plain line. Both it and its label get id i.
                Button line = new Button(searchFilter.getApplicationContext());
                line.setId(i);
                line.setBackgroundColor(Color.LTGRAY);

                valueTV.setId(i);
                valueTV.setLayoutParams(new ViewGroup.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));


                // The divider is MATCH_PARENT wide and 1 px high, with 10 px margins above and
                // below.
                LinearLayout.LayoutParams layoutParams_line = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                valueTV.setGravity(Gravity.CENTER);
                layoutParams_line.setMargins(0, 10, 0, 10);
                line.setLayoutParams(layoutParams_line);

                valueTV.setPadding(0, 10, 0, 10);
                valueTV.setTextColor(Color.BLACK);
                // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                valueTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchFilter.getResources().getDimension(R.dimen.order_text));
                valueTV.setText(Utils.shipment_type_Array.get(i));
                // The visibility changes sit inside the loop, so with an empty array no row is
                // added and nothing is shown. view_added still stays true, so the next click takes
                // the hiding branch.
                searchFilter.ll_btm_paynow_search.setVisibility(View.VISIBLE);
                searchFilter.rl_card_type_parent_search.setVisibility(View.VISIBLE);
                searchFilter.ll_btm_paynow_search.addView(line);
                searchFilter.ll_btm_paynow_search.addView(valueTV);
                searchFilter.rl_btm_menu11_search.setVisibility(View.INVISIBLE);
                searchFilter.rl_btm_menu1_search.setVisibility(View.INVISIBLE);

                // The listener keeps this row's TextView, so a tap copies its own label.
                valueTV.setOnClickListener(new Search_Filter$6$1(this, valueTV));
            }

        } else {
            // GONE removes the picker from layout, while the menus become VISIBLE again, reversing
            // the INVISIBLE set on opening.
            searchFilter.rl_card_type_parent_search.setVisibility(View.GONE);
            searchFilter.ll_btm_paynow_search.setVisibility(View.GONE);
            searchFilter.rl_btm_menu11_search.setVisibility(View.VISIBLE);
            searchFilter.rl_btm_menu1_search.setVisibility(View.VISIBLE);


        }


    }
}
