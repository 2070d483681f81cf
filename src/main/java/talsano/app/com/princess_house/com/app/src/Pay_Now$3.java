package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class Pay_Now$3 implements View.OnClickListener {
    final Pay_Now activity;
    final Class<?> screen;

    Pay_Now$3(Pay_Now pay_Now, Class<?> screen) {
        activity = pay_Now;
        this.screen = screen;
    }

    /** Settings or the menu; this screen finishes, as the other order screens do. */
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
