/*
 * Back handler that clears the selected hot-news item and the activity's adapter, then finishes
 * More_Hot_News.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class More_Hot_News$1
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{
		Utils.sel_hotnews_item = "";
		activity.my_adapter.clear();
		activity.finish();
	}

	More_Hot_News$1(More_Hot_News more_hot_news)
	{
		activity = more_hot_news;

	}

	final More_Hot_News activity;

}
