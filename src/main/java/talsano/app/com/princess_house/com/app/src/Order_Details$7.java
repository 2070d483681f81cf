/*
 * Next-button handler that sets next_prev to true, highlights the next border in purple, greys the
 * previous border, increments index and calls balance_Check_next.
 */
package talsano.app.com.princess_house.com.app.src;

import android.graphics.Color;
import android.view.View;

class Order_Details$7
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{
		if (activity.next_prev)
		{
			activity.next_prev = false;
		}
		// next_prev ends up true whatever it was before, so the styling block below always runs.
		activity.next_prev = true;

		if (activity.next_prev)
		{
			activity.btn_prev_brdr.setBackgroundColor(Color.GRAY);
			activity.btn_next_brdr.setBackgroundColor(Color.parseColor("#702082"));
			activity.ll_next_prev_border1.setVisibility(View.VISIBLE);
			activity.ll_next_prev_border.setVisibility(View.INVISIBLE);
		}

		activity.index++;
		// balance_Check_next runs after the increment and sees the new index.
		activity.balance_Check_next();

	}

	Order_Details$7(Order_Details order_details)
	{
		activity = order_details;

	}

	final Order_Details activity;

}
