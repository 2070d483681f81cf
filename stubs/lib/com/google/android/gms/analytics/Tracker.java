// Stand-in for Google Analytics (not served): a tracker that logs each hit with its screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String tracking_id;
    private String screen_name;

    Tracker(String tracking_id) {
        this.tracking_id = tracking_id;
    }

    public void setScreenName(String screen_name) {
        this.screen_name = screen_name;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", tracking_id + " " + screen_name + " " + hit);
    }
}
