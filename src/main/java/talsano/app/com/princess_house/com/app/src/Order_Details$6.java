/*
 * Previous-button handler that sets next_prev to false, highlights the previous border in purple,
 * greys the next border, decrements index and calls balance_Check.
 */
package talsano.app.com.princess_house.com.app.src;

import android.graphics.Color;
import android.view.View;

class Order_Details$6
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{
		if (activity.next_prev)
		{
			activity.next_prev = false;
		}

		// next_prev is false here on every path, so this styling always runs.
		if (!activity.next_prev)
		{
			activity.btn_prev_brdr.setBackgroundColor(Color.parseColor("#702082"));
			activity.btn_next_brdr.setBackgroundColor(Color.GRAY);
			activity.ll_next_prev_border1.setVisibility(View.INVISIBLE);
			activity.ll_next_prev_border.setVisibility(View.VISIBLE);
		}
		activity.index--;

		// balance_Check runs after the decrement, so it sees the new index.
		activity.balance_Check();

	}

	Order_Details$6(Order_Details order_details)
	{
		activity = order_details;

	}

	final Order_Details activity;

}
