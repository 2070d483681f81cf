/*
 * Click handler that empties the shared Utils.sel_blog_item text and then finishes the Article
 * screen it was built with.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class ArticleCloseListener implements View.OnClickListener {
    private final Article activity;
    ArticleCloseListener(Article activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Utils.sel_blog_item = "";
        activity.finish();
    }
}
