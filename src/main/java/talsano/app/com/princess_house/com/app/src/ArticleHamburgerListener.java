/*
 * Click handler for Article that clears Utils.sel_blog_item, opens Hamburger_menu, finishes
 * Article so it leaves the back stack, and slides the menu in from the bottom.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

class ArticleHamburgerListener implements View.OnClickListener {
    private final Article activity;
    ArticleHamburgerListener(Article activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Utils.sel_blog_item = "";
        Intent in = new Intent(activity, Hamburger_menu.class);
        activity.startActivity(in);
        activity.finish();
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
