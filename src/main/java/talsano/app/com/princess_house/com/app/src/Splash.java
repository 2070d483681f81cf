/*
 * Waits two seconds on the splash layout, then Splash$1 picks the next screen. login_check's task
 * opens Dashboard or Login and finishes the splash, so Back does not return to it.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/**
 * Launcher: shows the splash image, then Splash$1 routes to the first screen.
 */
public class Splash extends Activity {
    String language, userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The Handler is bound to the main thread's looper, so Splash$1 runs on the UI thread
        // after 2000 ms.
        new Handler().postDelayed(new Splash$1(this), 2000);
    }

    /**
     * Signs in again with the stored user name and password: accepted opens Dashboard, anything
     * else clears the user and opens Login.
     */
    void login_check() {
        new AsyncCallWS_login_check().execute(Preferences.get_user_name(getApplicationContext(), "user_name"),
                Preferences.get_user_pass(getApplicationContext(), "user_pass"));
    }

    void clear_user_data() {
        Utils.clear_user_data(getApplicationContext());
    }

    class AsyncCallWS_login_check extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // Only a null result from Utils.sign_in counts as accepted; any returned value,
                // and any exception such as a network failure, counts as refused.
                return Utils.sign_in(getApplicationContext(), params[0], params[1]) == null;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean accepted) {
            if (!accepted) {
                clear_user_data();
            }
            startActivity(new Intent(Splash.this, accepted ? Dashboard.class : Login.class));
            finish();
        }
    }
}
