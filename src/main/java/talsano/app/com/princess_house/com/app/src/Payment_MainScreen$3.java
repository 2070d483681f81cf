/*
 * Click handler that opens Hamburger_menu and finishes Payment_MainScreen, with no custom
 * transition.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class Payment_MainScreen$3
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{

		Intent in = new Intent(activity, Hamburger_menu.class);
		activity.startActivity(in);
		activity.finish();

	}

	Payment_MainScreen$3(Payment_MainScreen payment_mainscreen)
	{
		activity = payment_mainscreen;

	}

	final Payment_MainScreen activity;

}
