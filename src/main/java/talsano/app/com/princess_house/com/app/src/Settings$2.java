/*
 * Opens whichever activity class it was built with; Settings builds one for each policy screen and
 * stays open underneath.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class Settings$2 implements View.OnClickListener {
    final Settings settings;
    final Class<?> policy;

    Settings$2(Settings settings, Class<?> policy) {
        this.settings = settings;
        this.policy = policy;
    }

    @Override
    public void onClick(View v) {
        settings.startActivity(new Intent(settings, policy));
    }
}
