package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class Settings$3 implements View.OnClickListener {
    final Settings settings;

    Settings$3(Settings settings) {
        this.settings = settings;
    }

    /** Log out: the user is blanked, every open screen closes, and Login opens. */
    @Override
    public void onClick(View v) {
        Utils.clear_user_data(settings.getApplicationContext());
        settings.closeAllActivities();
        settings.startActivity(new Intent(settings, Login.class));
    }
}
