/*
 * Click handler that opens Hamburger_menu and finishes Order_Details, with no custom transition.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class Order_Details$3
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{
		Intent in = new Intent(activity, Hamburger_menu.class);
		activity.startActivity(in);
		activity.finish();
	}

	Order_Details$3(Order_Details order_details)
	{
		activity = order_details;

	}

	final Order_Details activity;

}
