/*
 * Click handler that opens Hamburger_menu, finishes More_Hot_News and slides the menu in from the
 * bottom.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;

class More_Hot_News$2
	implements android.view.View.OnClickListener
{

	public void onClick(View v)
	{
		Intent in = new Intent(activity, Hamburger_menu.class);
		activity.startActivity(in);
		activity.finish();
		// The transition is set after startActivity and finish so it applies to this screen
		// change; 0 means no exit animation.
		activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	More_Hot_News$2(More_Hot_News more_hot_news)
	{
		activity = more_hot_news;

	}

	final More_Hot_News activity;

}
