/*
 * Opens Settings from Article_fullPage, finishes the full-page screen and slides Settings in from
 * the bottom; unlike the Article version, it passes no from_class extra.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;

class ArticleFullPageSettingsListener implements View.OnClickListener {
    private final Article_fullPage activity;
    ArticleFullPageSettingsListener(Article_fullPage activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent in = new Intent(activity, Settings.class);
        activity.startActivity(in);
        activity.finish();
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
