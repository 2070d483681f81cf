/*
 * Pay handler: when online, it sends a Payment screen view and a Payment Initiated event through
 * the application's default tracker, then starts AsyncCallWS_check_status. When offline it only
 * shows the activity's connection error toast.
 */
package talsano.app.com.princess_house.com.app.src;

import android.util.Log;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

import talsano.app.com.princess_house.utils.Utils;

class Order_Details$5
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{
		if (Utils.isOnline(activity.getApplicationContext()))
		{
			AnalyticsApplication application = (AnalyticsApplication) activity.getApplication();
			// The tracker is stored in the activity's mTracker field, and the three calls that
			// follow use that field.
			activity.mTracker = application.getDefaultTracker();

			Log.i(activity.TAG, "Setting screen name: " + "Payment");
			activity.mTracker.setScreenName("Payment");
			activity.mTracker.send(new HitBuilders.ScreenViewBuilder().build());

			// setValue(1L) gives the event a value of 1 for each payment start sent.
			activity.mTracker.send(new HitBuilders.EventBuilder().setAction("Payment Initiated").setLabel("Payment Initiated").setValue(1L).build());
			/** Calling Web Service for checking order status **/
			activity.new AsyncCallWS_check_status().execute();
		}
		else
		{
			activity.connection_error_toast();
		}
	}

	Order_Details$5(Order_Details order_details)
	{
		activity = order_details;

	}

	final Order_Details activity;

}
