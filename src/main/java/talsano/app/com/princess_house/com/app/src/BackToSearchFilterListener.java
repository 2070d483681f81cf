package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class BackToSearchFilterListener implements View.OnClickListener {
    private final Pay_Now activity;

    BackToSearchFilterListener(Pay_Now pay_Now) {
        this.activity = pay_Now;
    }

    public void onClick(View arg0) {
        Intent in = new Intent(this.activity, Search_Filter.class);
        // An existing Search_Filter is brought forward and the activities above it are closed.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(in);
        this.activity.finish();
    }
}
