/*
 * Click handler that clears Utils.from_orderDetails, then opens Payment_MainScreen and finishes
 * Order_Details.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class Order_Details$4
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{

		// The static flag is cleared before startActivity, so it already reads false when the new
		// activity is created.
		Utils.from_orderDetails = false;
		Intent in = new Intent(activity, Payment_MainScreen.class);
		activity.startActivity(in);
		activity.finish();
	}

	Order_Details$4(Order_Details order_details)
	{
		activity = order_details;

	}

	final Order_Details activity;

}
