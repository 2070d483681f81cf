/*
 * Click handler that opens Hamburger_menu, finishes PH_Videos and slides the menu in from the
 * bottom.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;

class PH_Videos$2
	implements android.view.View.OnClickListener
{

	public void onClick(View v)
	{
		Intent in = new Intent(activity, Hamburger_menu.class);
		activity.startActivity(in);
		activity.finish();
		// Called after startActivity and finish so the slide applies to this change of screen.
		activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	PH_Videos$2(PH_Videos ph_videos)
	{
		activity = ph_videos;

	}

	final PH_Videos activity;

}
