/*
 * Click handler that opens Settings with a slide-in-from-bottom animation; PH_Videos is not
 * finished and stays beneath.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;

class PH_Videos$1
	implements android.view.View.OnClickListener
{

	public void onClick(View v)
	{
		Intent in = new Intent(activity, Settings.class);
		activity.startActivity(in);
		// The enter animation applies to the Settings start just made; 0 means no exit animation.
		activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	PH_Videos$1(PH_Videos ph_videos)
	{
		activity = ph_videos;

	}

	final PH_Videos activity;

}
