/*
 * Click handler that finishes Privacy_policy, the same action as Privacy_policy$1.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class Privacy_policy$2
	implements android.view.View.OnClickListener
{

	public void onClick(View arg0)
	{
		activity.finish();

	}

	Privacy_policy$2(Privacy_policy privacy_policy)
	{
		activity = privacy_policy;

	}

	final Privacy_policy activity;

}
