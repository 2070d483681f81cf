/*
 * Shows a short custom toast for the Article screen with the text returned by
 * Utils.get_insp_message, read again on every click.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

class ArticleToastListener implements View.OnClickListener {
    private final Article activity;
    ArticleToastListener(Article activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        LayoutInflater inflater = activity.getLayoutInflater();

        // custom_toast is inflated with the activity view found by the customLayout id as the
        // parent argument, and the result becomes the toast's view.
        View layout = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) activity.findViewById(R.id.customLayout));

        TextView txt = (TextView) layout.findViewById(R.id.toastTextView);
        txt.setText(Utils.get_insp_message());

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
