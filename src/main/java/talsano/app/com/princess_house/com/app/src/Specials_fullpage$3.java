/*
 * Click handler that shows a short toast with the custom_toast layout over the specials page,
 * filled with Utils.get_insp_message(). It changes no state and starts no activity.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

class Specials_fullpage$3 implements View.OnClickListener {
    final Specials_fullpage specialsFullpage;


    Specials_fullpage$3(Specials_fullpage specialsFullpage) {
this.specialsFullpage = specialsFullpage;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = specialsFullpage.getLayoutInflater();
        // The custom_toast layout is inflated against the page's customLayout view, and its
        // toastTextView receives the message. The view is then handed to a plain Toast, so the
        // toast shows this layout rather than the default look.
        View layout = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) specialsFullpage.findViewById(R.id.customLayout));
        TextView txt = (TextView) layout.findViewById(R.id.toastTextView);
        txt.setText(Utils.get_insp_message());
        Toast toast = new Toast(specialsFullpage.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();

    }
}
