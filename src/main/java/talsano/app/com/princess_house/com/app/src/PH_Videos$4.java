/*
 * Close handler that empties Utils.sel_video and Utils.sel_video_url before finishing PH_Videos,
 * so the shared static fields keep no selection.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class PH_Videos$4
	implements android.view.View.OnClickListener
{

	public void onClick(View v)
	{
		Utils.sel_video = "";
		Utils.sel_video_url = "";
		activity.finish();
	}

	PH_Videos$4(PH_Videos ph_videos)
	{
		activity = ph_videos;

	}

	final PH_Videos activity;

}
