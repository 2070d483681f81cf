package talsano.app.com.princess_house.com.app.src;

import android.view.View;

import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

class Settings$1 implements View.OnClickListener {
    final Settings settings;
    final String language;

    Settings$1(Settings settings, String language) {
        this.settings = settings;
        this.language = language;
    }

    /** Saved like Select_language does: to preferences for the next start and to Utils for this run. */
    @Override
    public void onClick(View v) {
        Preferences.set_language(settings.getApplicationContext(), language);
        Utils.selected_language = language;
    }
}
