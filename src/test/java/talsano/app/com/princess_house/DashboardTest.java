/*
 * Checks the dashboard's three sales buttons, the sales figures screen they open, the saved choice
 * that makes the dashboard reopen that screen, and the inspiration toast shown on many screens.
 * BUTTONS and NAMES pair each button's view ids and drawables with the "selected_btn" extra the
 * sales screen receives. Figures and toast messages are stored per language through Preferences
 * before the screens open, and Utils.selected_language picks which one is shown.
 */
package talsano.app.com.princess_house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talsano.app.com.princess_house.TestSupport.app;
import static talsano.app.com.princess_house.TestSupport.next;
import static talsano.app.com.princess_house.TestSupport.text;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import talsano.app.com.princess_house.com.app.src.Article;
import talsano.app.com.princess_house.com.app.src.Article_fullPage;
import talsano.app.com.princess_house.com.app.src.Dashboard;
import talsano.app.com.princess_house.com.app.src.More_Hot_News;
import talsano.app.com.princess_house.com.app.src.Order_Details;
import talsano.app.com.princess_house.com.app.src.PH_Videos;
import talsano.app.com.princess_house.com.app.src.Payment_MainScreen;
import talsano.app.com.princess_house.com.app.src.Search_Filter;
import talsano.app.com.princess_house.com.app.src.Settings;
import talsano.app.com.princess_house.com.app.src.Specials_fullpage;
import talsano.app.com.princess_house.com.app.src.sales_screens;
import talsano.app.com.princess_house.objects.Obj_blog_url;
import talsano.app.com.princess_house.objects.Obj_payment;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/** Dashboard, sales figures and inspiration toasts. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Each row holds the button id, label id, normal drawable and highlighted drawable, in the
     * same order as NAMES, so row 1 is the trip button that sends "trip".
     */
    private static final int[][] BUTTONS = {
            {R.id.btn_group, R.id.btn_group_txt, R.drawable.home_group_btn, R.drawable.home_group_btn_on},
            {R.id.btn_trip, R.id.btn_trip_txt, R.drawable.home_trip_btn, R.drawable.home_trip_btn_on},
            {R.id.btn_user, R.id.btn_user_txt, R.drawable.home_user_btn, R.drawable.home_user_btn_on}};
    private static final String[] NAMES = {"group", "trip", "user"};

    /**
     * Returns the resource id the button's current drawable was made from, which tells the normal
     * image from the highlighted one.
     */
    private static int image(Activity screen, int id) {
        return shadowOf(((ImageButton) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachSalesButtonHighlightsOnlyItselfAndOpensItsFigures() {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        // After clicking button chosen, only that row uses column 3 and the brown text, while the
        // other two use column 2 and the off color; for chosen 1 the sales screen also receives
        // "trip" and "Dashboard".
        for (int chosen = 0; chosen < 3; chosen++) {
            dashboard.findViewById(BUTTONS[chosen][0]).performClick();
            for (int b = 0; b < 3; b++) {
                assertEquals(BUTTONS[b][b == chosen ? 3 : 2], image(dashboard, BUTTONS[b][0]));
                assertEquals(app().getColor(b == chosen ? R.color.text_color_brown : R.color.tab_off_txt),
                        ((TextView) dashboard.findViewById(BUTTONS[b][1])).getCurrentTextColor());
            }
            Intent started = shadowOf(app()).getNextStartedActivity();
            assertEquals(sales_screens.class.getName(), started.getComponent().getClassName());
            assertEquals(NAMES[chosen], started.getStringExtra("selected_btn"));
            assertEquals("Dashboard", started.getStringExtra("from_class"));
        }
    }

    /**
     * Builds the sales screen with the same two extras the dashboard sends and returns the figures
     * text shown.
     */
    private static String figures(String button) {
        Intent intent = new Intent(app(), sales_screens.class).putExtra("selected_btn", button).putExtra("from_class", "Dashboard");
        sales_screens screen = Robolectric.buildActivity(sales_screens.class, intent).setup().get();
        return text(screen, R.id.txt_sales_data);
    }

    @Test
    public void salesScreenShowsTheButtonsFigureInTheLanguageOrNoData() {
        // The personal figure is stored as HTML, and the screen shows it without the tag, so
        // "<b>P</b> en" reads "P en".
        Preferences.set_personel(app(), "<b>P</b> en");
        Preferences.set_personel_es(app(), "<b>P</b> es");
        Preferences.set_group(app(), "G en");
        Preferences.set_group_es(app(), "G es");
        Preferences.set_incentive(app(), "I en");
        assertEquals(java.util.List.of("P en", "G en", "I en"), java.util.List.of(figures("user"), figures("group"), figures("trip")));
        Utils.selected_language = "es";
        assertEquals(java.util.List.of("P es", "G es"), java.util.List.of(figures("user"), figures("group")));
        // No Spanish incentive is stored, so trip shows the Spanish no-data text.
        assertEquals("No hay datos disponibles", figures("trip"));
        Utils.selected_language = "en";
        // An empty stored figure also counts as no data.
        Preferences.set_group(app(), "");
        assertEquals("No Data Available", figures("group"));
    }

    @Test
    public void salesScreenSettingsKeepsTheChoiceWhichDashboardReopensOnResume() {
        Intent intent = new Intent(app(), sales_screens.class).putExtra("selected_btn", "trip").putExtra("from_class", "Dashboard");
        sales_screens screen = Robolectric.buildActivity(sales_screens.class, intent).setup().get();
        // Settings saves the chosen button and leaves the sales screen. A new Dashboard then
        // reopens sales_screens with that choice, highlights it and clears the saved value to an
        // empty string.
        screen.findViewById(R.id.btn_settings).performClick();
        assertEquals(Settings.class.getName(), next());
        assertTrue(screen.isFinishing());

        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        Intent reopened = shadowOf(app()).getNextStartedActivity();
        assertEquals("trip", reopened.getStringExtra("selected_btn"));
        assertEquals(R.drawable.home_trip_btn_on, image(dashboard, R.id.btn_trip));
        assertEquals("", Preferences.get_selected_sales_btn(app(), "selected_btn"));

        // Close starts no screen, unlike Settings.
        Robolectric.buildActivity(sales_screens.class, intent).setup().get().findViewById(R.id.btn_close).performClick();
        assertEquals(null, next());
    }

    private static String toast(Class<? extends Activity> screen) {
        // One empty blog entry, one empty payment and index 0 are put in place first, so screens
        // that read a blog entry or the payment at Utils.index have an entry to open with.
        Utils.blog_url_Array.clear();
        Utils.blog_url_Array.add(new Obj_blog_url());
        Utils.list_payment_sorted.clear();
        Utils.list_payment_sorted.add(new Obj_payment());
        Utils.index = 0;
        Activity activity = Robolectric.setupActivity(screen);
        activity.findViewById(R.id.btn_toast).performClick();
        // Reads the message from the toast's custom view, not from plain toast text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastTextView)).getText().toString();
    }

    @Test
    public void everyToastButtonShowsTheStoredMessageOrTheLanguagesDefault() {
        TestSupport.offline();
        java.util.List<Class<? extends Activity>> screens = java.util.List.of(Dashboard.class, Article.class, Article_fullPage.class,
                More_Hot_News.class, Specials_fullpage.class, PH_Videos.class, Payment_MainScreen.class, Search_Filter.class, Order_Details.class);
        for (Class<? extends Activity> screen : screens) {
            // The screen name is the assertion message, so a failure names the screen.
            assertEquals(screen.getSimpleName(), "Welcome to Hearthware", toast(screen));
        }
        Utils.selected_language = "es";
        // With no message stored, each language has a default. Once both messages are stored, the
        // one for the current language wins.
        assertEquals("Bienvenido a Hearthware", toast(Dashboard.class));
        Preferences.set_inspmessage(app(), "Sell!");
        Preferences.set_inspmessage_es(app(), "¡Vende!");
        assertEquals("¡Vende!", toast(Dashboard.class));
        Utils.selected_language = "en";
        assertEquals("Sell!", toast(Dashboard.class));
    }
}
