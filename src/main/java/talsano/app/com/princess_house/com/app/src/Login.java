/*
 * Login screen that checks a user name and password against the server and then moves on. Login$1
 * validates the input and runs AsyncCallWS_login, which calls Utils.sign_in off the UI thread. The
 * result leads either to a toast or to Dashboard or SyncServer, depending on whether the first
 * sync was recorded.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

public class Login extends Activity {
    EditText et_username, et_password;
    Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new Login$1(this));
    }

    class AsyncCallWS_login extends AsyncTask<String, Void, String> {
        /**
         * Set only when sign_in throws. doInBackground returns null both for an accepted sign-in
         * and for a failure, and only this flag tells them apart.
         */
        boolean failed;

        /** Returns null when the sign-in is accepted, else the server's message. */
        @Override
        protected String doInBackground(String... params) {
            try {
                return Utils.sign_in(getApplicationContext(), params[0], params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String refusal) {
            btn_login.setClickable(true);
            // The flag is checked first, so an exception is never treated as an accepted sign-in.
            if (failed) {
                Utils.exception_toast(getApplicationContext());
            } else if (refusal != null) {
                Toast.makeText(getApplicationContext(), refusal, Toast.LENGTH_SHORT).show();
            } else {
                // Only the stored value "no" counts as synced; any other value sends the user to
                // SyncServer first.
                boolean synced = Preferences.get_First_time(getApplicationContext(), "first_time").equals("no");
                startActivity(new Intent(Login.this, synced ? Dashboard.class : SyncServer.class));
                // Finishing removes the login screen, so Back does not return to it.
                finish();
            }
        }
    }
}
