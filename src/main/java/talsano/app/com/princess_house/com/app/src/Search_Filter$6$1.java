/*
 * Click listener bound to one generated shipment-type row; it keeps that row's TextView so the
 * posted Runnable can read its text.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;
import android.widget.TextView;

class Search_Filter$6$1 implements View.OnClickListener {
    final Search_Filter$6 outer;
    final TextView valueTV;

    Search_Filter$6$1(Search_Filter$6 outer, TextView view) {
this.outer = outer;
this.valueTV = view;
    }

    @Override
    public void onClick(View v) {
        // onClick already runs on the UI thread, so runOnUiThread runs the Runnable immediately
        // rather than queuing it.
        outer.searchFilter.runOnUiThread(new Search_Filter$6$1$1(this));
    }
}
