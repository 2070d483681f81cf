/*
 * Opens Hamburger_menu from Article_fullPage and finishes the full-page screen so it is not left
 * on the back stack.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;

class ArticleFullPageHamburgerListener implements View.OnClickListener {
    private final Article_fullPage activity;
    ArticleFullPageHamburgerListener(Article_fullPage activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent in = new Intent(activity, Hamburger_menu.class);
        activity.startActivity(in);
        activity.finish();
        // The slide-in animation is set after startActivity and finish so that it applies to this
        // transition.
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
