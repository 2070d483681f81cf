package talsano.app.com.princess_house.com.app.src;

import android.view.View;

/**
 * The close button's listener: like the finish listener on the background, a click closes the
 * policies screen.
 */
class AcceptableUserPoliciesCloseListener implements View.OnClickListener {
    private final Acceptable_user_policies activity;
    AcceptableUserPoliciesCloseListener(Acceptable_user_policies activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
