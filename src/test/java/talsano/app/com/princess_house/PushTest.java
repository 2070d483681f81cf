/*
 * Tests how GCMPushReceiverService turns a push message into a notification and where tapping it
 * leads. push delivers one message through a Robolectric-built service, checks the posted title
 * and text, and unwraps the notification's PendingIntent. The tests compare that intent's target
 * class, which depends on the goto extra and on whether a user ID is stored, then open
 * More_Hot_News with it to check that the body reaches the screen.
 */
package talsano.app.com.princess_house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static talsano.app.com.princess_house.TestSupport.app;
import static talsano.app.com.princess_house.TestSupport.text;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import talsano.app.com.princess_house.com.app.src.GCMPushReceiverService;
import talsano.app.com.princess_house.com.app.src.Login;
import talsano.app.com.princess_house.com.app.src.More_Hot_News;
import talsano.app.com.princess_house.com.app.src.Payment_MainScreen;
import talsano.app.com.princess_house.com.app.src.Splash;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/** A push message becomes a notification that opens the screen its goto names, or the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** Pushes a message and returns the posted notification's intent. */
    private static Intent push(String go_to, String body) {
        // The title and body go under the gcm.notification.* keys, and goto picks the target
        // screen.
        Intent message = new Intent(app(), GCMPushReceiverService.class).putExtra("from", "sender")
                .putExtra("gcm.notification.title", "Hearthware").putExtra("gcm.notification.body", body).putExtra("goto", go_to);
        // create then startCommand(0, 1) runs the service's onStartCommand with flags 0 and start
        // ID 1, delivering the message intent.
        Robolectric.buildService(GCMPushReceiverService.class, message).create().startCommand(0, 1);
        // Reads the notification posted under ID 0. A later push posted under the same ID replaces
        // the earlier one, which is why each call's title and text check sees its own body.
        Notification notification = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(List.of("Hearthware", body), List.of(shadowOf(notification).getContentTitle(), shadowOf(notification).getContentText()));
        // getSavedIntent yields the Intent wrapped in the content PendingIntent, which is what a
        // tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void signedInUsersAreRoutedByGotoAndOthersToLogin() {
        // No user ID is stored yet in this test's fresh preferences, so even a HOT NEWS push leads
        // to Login.
        assertEquals(Login.class.getName(), push("HOT NEWS", "Sign in to read").getComponent().getClassName());
        Preferences.set_User_ID(app(), "1001");
        assertEquals(Payment_MainScreen.class.getName(), push("PAYMENT", "Your order shipped").getComponent().getClassName());
        // An empty goto falls back to Splash.
        assertEquals(Splash.class.getName(), push("", "Welcome back").getComponent().getClassName());

        Intent news = push("HOT NEWS", "Catalogue out now");
        assertEquals(More_Hot_News.class.getName(), news.getComponent().getClassName());
        // setup() drives the screen through create, start and resume with the notification's
        // intent, so the screen reads that intent's extras.
        More_Hot_News screen = Robolectric.buildActivity(More_Hot_News.class, news).setup().get();
        assertEquals("Catalogue out now", text(screen, R.id.txt_hotnews_item));
    }

    /** The notification tapped after the process ended: the application alone sets what the screen reads. */
    @Test
    public void hotNewsOpensInANewProcess() {
        Preferences.set_User_ID(app(), "1001");
        Preferences.set_language(app(), "es");
        Intent news = push("HOT NEWS", "Nuevo catálogo");
        // Clearing Utils.context and setting selected_language back to en mimics the statics of a
        // fresh process. app().onCreate() must then restore the stored es on its own, as the last
        // assertion checks.
        Utils.context = null;
        Utils.selected_language = "en";
        app().onCreate();
        More_Hot_News screen = Robolectric.buildActivity(More_Hot_News.class, news).setup().get();
        assertEquals("Nuevo catálogo", text(screen, R.id.txt_hotnews_item));
        assertEquals("es", Utils.selected_language);
    }
}
