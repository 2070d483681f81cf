package talsano.app.com.princess_house.com.app.src;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/**
 * The application, holding the one analytics tracker. It sets the context and language every
 * screen reads, whichever screen the process starts with.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.context = getApplicationContext();
        String saved_language = Preferences.get_language(getApplicationContext(), "language");
        Utils.selected_language = saved_language.length() > 0 ? saved_language : "en";
    }

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker("app-tracker");
        }
        return mTracker;
    }
}
