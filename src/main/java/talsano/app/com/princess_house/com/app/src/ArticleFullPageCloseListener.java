/*
 * Click handler that finishes its Article_fullPage activity and returns to whichever screen
 * started it.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class ArticleFullPageCloseListener implements View.OnClickListener {
    private final Article_fullPage activity;
    ArticleFullPageCloseListener(Article_fullPage activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
