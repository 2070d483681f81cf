/*
 * Click listener for one generated shipment-type row; it holds the row's TextView so the Runnable
 * can read the label that was tapped.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;
import android.widget.TextView;

class Search_Filter$7$1 implements View.OnClickListener {
    final Search_Filter$7 outer;
    final TextView valueTV;

    Search_Filter$7$1(Search_Filter$7 outer, TextView view) {
this.outer = outer;
this.valueTV = view;
    }

    @Override
    public void onClick(View v) {
        // Called from onClick on the UI thread, so runOnUiThread runs the Runnable at once.
        outer.searchFilter.runOnUiThread(new Search_Filter$7$1$1(this));
    }
}
