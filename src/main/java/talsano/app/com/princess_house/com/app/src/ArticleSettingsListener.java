/*
 * Clears Utils.sel_blog_item, then opens Settings with a from_class extra of "Article" that names
 * this screen as the caller. It finishes Article and slides Settings in from the bottom.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

class ArticleSettingsListener implements View.OnClickListener {
    private final Article activity;
    ArticleSettingsListener(Article activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Utils.sel_blog_item = "";
        Intent in = new Intent(activity, Settings.class);
        in.putExtra("from_class", "Article");
        activity.startActivity(in);
        activity.finish();
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
