package talsano.app.com.princess_house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import talsano.app.com.princess_house.com.app.src.Select_language;
import talsano.app.com.princess_house.com.app.src.Splash;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void emptyPreferencesOpenTheLanguageScreen() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Select_language.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
