/*
 * Click handler that opens Settings and finishes Order_Details, so Order_Details is not left on
 * the back stack.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class Order_Details$1
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{
		Intent in = new Intent(activity, Settings.class);
		activity.startActivity(in);
		activity.finish();
	}

	Order_Details$1(Order_Details order_details)
	{
		activity = order_details;

	}

	final Order_Details activity;

}
