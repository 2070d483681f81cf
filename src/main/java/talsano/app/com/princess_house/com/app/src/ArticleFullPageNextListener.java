/*
 * Moves Article_fullPage forward one entry in Utils.blog_url_Array, redraws it through next_prev
 * and adjusts the prev and next buttons.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class ArticleFullPageNextListener implements View.OnClickListener {
    private final Article_fullPage activity;
    ArticleFullPageNextListener(Article_fullPage activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // With three entries and index 1, a click sets index to 2, shows entry 2 and shows prev;
        // it also hides next, because 2 equals size minus one.
        if (activity.index < Utils.blog_url_Array.size()) {
            activity.index++;
            // An increment past the end is undone, so index never goes beyond the last entry, and
            // next is hidden.
            if (activity.index >= Utils.blog_url_Array.size()) {
                activity.index--;
                activity.btn_next.setVisibility(View.GONE);
            }
            else {
                activity.next_prev(activity.index);
                activity.btn_prev.setVisibility(View.VISIBLE);
                if (activity.index == Utils.blog_url_Array.size() - 1)
                    activity.btn_next.setVisibility(View.GONE);
            }
        }
        else if (activity.index == Utils.blog_url_Array.size()) {
            activity.btn_next.setVisibility(View.GONE);
        }
    }
}
