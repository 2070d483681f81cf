/*
 * Touch listener that sets the fragment's user_interation flag on each touch, which lets
 * MFragment$1 open the next non-local URL outside the app.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.MotionEvent;
import android.view.View;

class MFragment$2
	implements android.view.View.OnTouchListener
{

	public boolean onTouch(View arg0, MotionEvent arg1)
	{
		fragment.user_interation=true;
		// Returning false leaves the touch for the view's own handling.
		return false;
	}

	MFragment$2(MFragment fragment1)
	{
		fragment = fragment1;

	}

	final MFragment fragment;

}
