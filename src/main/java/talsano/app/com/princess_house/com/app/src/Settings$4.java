/*
 * Close button of Settings: finishes it, first reopening Article when Settings was opened from
 * there.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

class Settings$4 implements View.OnClickListener {
    final Settings settings;

    Settings$4(Settings settings) {
        this.settings = settings;
    }

    /** Article finished itself before opening Settings, so closing reopens it. */
    @Override
    public void onClick(View v) {
        // A missing extra yields null, which the constant-first equals turns into false.
        if ("Article".equals(settings.getIntent().getStringExtra("from_class"))) {
            settings.startActivity(new Intent(settings, Article.class));
        }
        settings.finish();
    }
}
