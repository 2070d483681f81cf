/*
 * Sign-in button handler: checks the two fields and the connection, then starts the background
 * sign-in.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;
import android.widget.Toast;

import talsano.app.com.princess_house.utils.Utils;

class Login$1 implements View.OnClickListener {
    final Login login;

    Login$1(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so input of only spaces counts as empty.
        String user_name = login.et_username.getText().toString().trim();
        String password = login.et_password.getText().toString().trim();
        if (user_name.length() == 0 || password.length() == 0) {
            // The prompt is English only when selected_language is exactly "en"; any other code
            // gets the Spanish text.
            Toast.makeText(login.getApplicationContext(), Utils.selected_language.equals("en") ? "Enter your user name and password" : "Ingrese su usuario y contraseña", Toast.LENGTH_SHORT).show();
        } else if (!Utils.isOnline(login.getApplicationContext())) {
            Utils.connection_error_toast(login.getApplicationContext());
        } else {
            // Disabled until AsyncCallWS_login.onPostExecute turns it back on, so repeated taps
            // cannot start a second sign-in.
            login.btn_login.setClickable(false);
            login.new AsyncCallWS_login().execute(user_name, password);
        }
    }
}
