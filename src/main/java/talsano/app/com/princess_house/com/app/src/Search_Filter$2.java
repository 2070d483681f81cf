/*
 * Click handler that shows a short custom-layout toast over the search filter screen, with its
 * text taken from Utils.get_insp_message(). It changes no shared state and starts no activity.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

class Search_Filter$2 implements View.OnClickListener {
    final Search_Filter searchFilter;

    Search_Filter$2(Search_Filter searchFilter) {
this.searchFilter = searchFilter;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = searchFilter.getLayoutInflater();
        // The custom_toast layout is inflated against the activity's customLayout view, and its
        // toastTextView is filled. The Toast is then given this view, so it replaces the default
        // toast look.
        View layout = inflater.inflate(R.layout.custom_toast,
                (ViewGroup)searchFilter. findViewById(R.id.customLayout));
        TextView txt = (TextView) layout.findViewById(R.id.toastTextView);
        txt.setText(Utils.get_insp_message());
        Toast toast = new Toast(searchFilter.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
