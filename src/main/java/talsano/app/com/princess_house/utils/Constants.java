package talsano.app.com.princess_house.utils;

public class Constants {

    // The notification hub endpoint that Dashboard keeps under "end_point" in the app's preferences.
    public static final String hub_endpoint = "https://hub.hearthware.example/";
}
