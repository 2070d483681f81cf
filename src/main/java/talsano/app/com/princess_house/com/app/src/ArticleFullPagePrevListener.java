/*
 * Moves Article_fullPage back one entry in Utils.blog_url_Array, redraws it through next_prev and
 * resets the button visibility.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class ArticleFullPagePrevListener implements View.OnClickListener {
    private final Article_fullPage activity;
    ArticleFullPagePrevListener(Article_fullPage activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.index >= 0) {
            activity.index--;
        }
        if (activity.index >= 0) {
            activity.next_prev(activity.index);
        }
        // Reaching index 0 hides prev and shows next, and any higher index shows both. Moving back
        // from index 1, for example, lands on 0 and hides prev.
        if (activity.index == 0) {
            activity.btn_prev.setVisibility(View.GONE);
            activity.btn_next.setVisibility(View.VISIBLE);
        }
        else if (activity.index > 0) {
            activity.btn_prev.setVisibility(View.VISIBLE);
            activity.btn_next.setVisibility(View.VISIBLE);
        }
    }
}
