/*
 * Splash routing step that chooses the first screen from stored preferences. No stored language
 * leads to Select_language; no user id leads to Login; if first_time is not "no", SyncServer
 * opens. Otherwise an online device runs login_check, while an offline one opens Dashboard only if
 * the last login or sync falls within the past 30 days, and else clears user data and opens Login.
 * Every branch except login_check finishes the splash.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

class Splash$1 implements Runnable {
    final Splash splash;

    Splash$1(Splash splash) {
this.splash = splash;
    }

    @Override
    public void run() {

        splash.language = Preferences.get_language(splash.getApplicationContext(), "language");
        splash.userid = Preferences.get_User_ID(splash.getApplicationContext(), "userid");

        // The checks are nested, so a missing language wins even when a user id exists. A stored
        // id is only looked at once a language is set.
        if (!(splash.language.equals(""))) {
            if (splash.userid.length() > 0) {

                // matches() tests the whole string as a pattern, so only a value of exactly "no"
                // passes. Any other value sends the user to SyncServer.
                if (Preferences.get_First_time(splash.getApplicationContext(), "first_time").matches("no")) {
                    Date today = new Date();
                    Calendar cal = new GregorianCalendar();
                    cal.setTime(today);
                    // new_val is the cutoff in milliseconds, 30 days before now. A login stored 10
                    // days ago is larger than new_val and counts as recent, while one from 40 days
                    // ago is smaller and does not.
                    cal.add(Calendar.DAY_OF_MONTH, -30);
                    Date today30 = cal.getTime();
                    long old_val = Preferences.get_login_timestamp(splash.getApplicationContext(), 0L);
                    long new_val = today30.getTime();

                    // When online, the routing decision is handed to splash.login_check, and
                    // neither timestamp is consulted.
                    if (Utils.isOnline(splash.getApplicationContext())) {
                        splash.login_check();
                    } else {
                        // Offline, a recent login opens Dashboard. If the login is old, a recent
                        // sync timestamp is tried next, with the same 30-day cutoff.
                        if(old_val>new_val)
                        {
                            Intent in = new Intent(splash, Dashboard.class);
                            splash.startActivity(in);
                            splash.finish();
                        }
                        else  if(Preferences.get_sync_timestamp(splash.getApplicationContext(), 0L)>new_val)
                        {
                            Intent in = new Intent(splash, Dashboard.class);
                            splash.startActivity(in);
                            splash.finish();
                        }
                        else {
                            // Neither timestamp is recent, so stored user data is cleared before
                            // Login opens, and the user must sign in again.
                            splash.clear_user_data();
                            Intent in = new Intent(splash, Login.class);
                            splash.startActivity(in);
                            splash.finish();
                        }
                    }


                } else {
                    Intent in = new Intent(splash, SyncServer.class);
                    splash.startActivity(in);
                    splash.finish();
                }
            } else {
                Intent in = new Intent(splash, Login.class);
                splash.startActivity(in);
                splash.finish();
            }
        } else {
            Intent in = new Intent(splash, Select_language.class);
            splash.startActivity(in);
            splash.finish();
        }

    }
}
