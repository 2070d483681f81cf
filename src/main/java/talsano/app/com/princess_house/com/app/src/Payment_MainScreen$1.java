/*
 * Click handler that opens Settings and finishes Payment_MainScreen, so back does not return to
 * it.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class Payment_MainScreen$1
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{
		Intent in = new Intent(activity, Settings.class);
		activity.startActivity(in);
		activity.finish();
	}

	Payment_MainScreen$1(Payment_MainScreen payment_mainscreen)
	{
		activity = payment_mainscreen;

	}

	final Payment_MainScreen activity;

}
