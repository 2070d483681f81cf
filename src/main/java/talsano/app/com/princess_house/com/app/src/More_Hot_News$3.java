/*
 * Click handler that opens Settings with a slide-in-from-bottom animation and keeps More_Hot_News
 * on the back stack.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;

class More_Hot_News$3
	implements android.view.View.OnClickListener
{

	public void onClick(View v)
	{
		Intent in = new Intent(activity, Settings.class);
		activity.startActivity(in);
		// Only the enter animation is given; 0 means no exit animation.
		activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	More_Hot_News$3(More_Hot_News more_hot_news)
	{
		activity = more_hot_news;

	}

	final More_Hot_News activity;

}
