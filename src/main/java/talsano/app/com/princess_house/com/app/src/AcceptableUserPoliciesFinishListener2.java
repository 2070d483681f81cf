package talsano.app.com.princess_house.com.app.src;

import android.view.View;

/**
 * Does the same as the first finish listener: any click closes the policies screen.
 */
class AcceptableUserPoliciesFinishListener2 implements View.OnClickListener {
    private final Acceptable_user_policies activity;
    AcceptableUserPoliciesFinishListener2(Acceptable_user_policies activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
