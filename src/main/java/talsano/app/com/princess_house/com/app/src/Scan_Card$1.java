/*
 * Click handler that passes the clicked view to Scan_Card.onScanPress, where the scan is handled.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class Scan_Card$1
	implements android.view.View.OnClickListener
{

	public void onClick(View v)
	{
		activity.onScanPress(v);
	}

	Scan_Card$1(Scan_Card scan_card)
	{
		activity = scan_card;

	}

	final Scan_Card activity;

}
