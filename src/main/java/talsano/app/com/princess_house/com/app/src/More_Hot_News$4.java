/*
 * Click handler that shows a short toast with a custom view; the text is Utils.get_insp_message(),
 * inflated into the custom_toast layout.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

class More_Hot_News$4
	implements android.view.View.OnClickListener
{

	public void onClick(View v)
	{

		LayoutInflater inflater = activity.getLayoutInflater();
		// inflate attaches the view to a non-null root; if findViewById returns null, the layout
		// comes back unattached.
		View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.customLayout));

		TextView txt = (TextView) layout.findViewById(R.id.toastTextView);
		txt.setText(Utils.get_insp_message());

		// A Toast given its view through setView shows the inflated layout instead of the standard
		// text view.
		Toast toast = new Toast(activity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	More_Hot_News$4(More_Hot_News more_hot_news)
	{
		activity = more_hot_news;

	}

	final More_Hot_News activity;

}
