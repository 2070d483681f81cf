/*
 * Click handler bound to one Acceptable_user_policies screen; any click on its view finishes that
 * activity and returns to the previous screen.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class AcceptableUserPoliciesFinishListener implements View.OnClickListener {
    private final Acceptable_user_policies activity;
    AcceptableUserPoliciesFinishListener(Acceptable_user_policies activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
