/*
 * Exercises the orders screens against the order service that TestSupport.start provides before
 * each test, with user id 1001 stored so requests ask for that user's orders. Loading can finish
 * after setup returns, so tests poll with until or awaitNext before reading. Loaded orders go to
 * Utils.list_payment_sorted, and Utils.index marks the current one, which the list, details and
 * pay screens share. Search sets a filter and reopens the list, details steps through the sorted
 * orders, and Pay_Now checks its form, charges the card and returns to the list, which then shows
 * the lower balance. A card.io scan result passes through Scan_Card back into Pay_Now.
 */
package talsano.app.com.princess_house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talsano.app.com.princess_house.TestSupport.app;
import static talsano.app.com.princess_house.TestSupport.awaitNext;
import static talsano.app.com.princess_house.TestSupport.next;
import static talsano.app.com.princess_house.TestSupport.text;
import static talsano.app.com.princess_house.TestSupport.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import talsano.app.com.princess_house.com.app.src.Order_Details;
import talsano.app.com.princess_house.com.app.src.Pay_Now;
import talsano.app.com.princess_house.com.app.src.Payment_MainScreen;
import talsano.app.com.princess_house.com.app.src.Scan_Card;
import talsano.app.com.princess_house.com.app.src.Search_Filter;
import talsano.app.com.princess_house.objects.Obj_payment;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/** Orders, search, details, card payment and card scan. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * The color the pay form gives a missing field's label or hint.
     */
    private static final int ERROR = Color.parseColor("#B8222F");

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        Preferences.set_User_ID(app(), "1001");
        // Cleared so each test starts from an unfiltered list; the search test expects the list to
        // reset it after use.
        Utils.from_search = false;
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /** Opens the orders list, waits for it, and returns the listed order ids. */
    private static List<String> orders() throws Exception {
        // Waits for the list adapter as the sign loading finished, then returns the ids from
        // Utils.list_payment_sorted, the order the list shows.
        Payment_MainScreen screen = Robolectric.setupActivity(Payment_MainScreen.class);
        until(() -> ((ListView) screen.findViewById(R.id.list_payment)).getAdapter() != null);
        List<String> ids = new ArrayList<String>();
        for (Obj_payment payment : Utils.list_payment_sorted) ids.add(payment.OrderId);
        return ids;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void ordersListShowsTheUsersOrdersKeepsThemForOfflineAndOpensTheTappedOne() throws Exception {
        assertEquals(List.of("70001", "70002", "70003"), orders());
        // The same load also fills the shipping method choices the search screen offers.
        assertEquals(List.of("Ground", "Express"), Utils.shipment_type_Array);
        Payment_MainScreen screen = Robolectric.setupActivity(Payment_MainScreen.class);
        ListView list = screen.findViewById(R.id.list_payment);
        until(() -> list.getAdapter() != null);
        // A row shows order id and hostess on the first line and amount and status on the second.
        assertEquals("70001  Laura Gomez\n$120.00  Payment pending", list.getAdapter().getItem(0));
        // Clicking position 1 sets Utils.index to 1 and opens that order's details.
        list.performItemClick(null, 1, 1);
        assertEquals(1, Utils.index);
        assertEquals(Order_Details.class.getName(), next());

        TestSupport.offline();
        TestSupport.orders.stop();
        // With the service stopped, the list comes from the copy kept in Preferences by the
        // earlier load.
        assertEquals(List.of("70001", "70002", "70003"), orders());
        // With the saved copy cleared as well, the list shows the no-data text.
        Preferences.set_payment_data(app(), "");
        Payment_MainScreen empty = Robolectric.setupActivity(Payment_MainScreen.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_nodata).getVisibility());
        assertEquals("No Data Available", text(empty, R.id.txt_nodata));
        TestSupport.orders = null;
    }

    /**
     * Types the three filters, taps Search and returns the next started screen.
     */
    private static String search(String order_no, String ref_no, String method) {
        Search_Filter filter = Robolectric.setupActivity(Search_Filter.class);
        type(filter, R.id.et_search_order_no, order_no);
        type(filter, R.id.et_search_ref_no, ref_no);
        type(filter, R.id.txt_method_value, method);
        filter.findViewById(R.id.btn_search).performClick();
        return next();
    }

    @Test
    public void searchFiltersByEachFieldAndByTwoAtOnceAndAnEmptySearchAsksForAFilter() throws Exception {
        // Each case is order number, web ref, method, then the ids expected. The lowercase ref
        // "w5003" still finds 70003, so ref matching ignores case, and two filters must both
        // match: 70002 is not Ground, so the last case finds nothing.
        String[][] cases = {{"70002", "", "", "70002"}, {"", "w5003", "", "70003"}, {"", "", "Ground", "70001,70003"},
                {"70003", "", "Ground", "70003"}, {"70002", "", "Ground", ""}};
        for (String[] c : cases) {
            assertEquals(Payment_MainScreen.class.getName(), search(c[0], c[1], c[2]));
            // The case joined with "|" is the message, so a failure names its case.
            assertEquals(String.join("|", c), c[3], String.join(",", orders()));
            assertEquals(false, Utils.from_search);
        }
        // A number of only a space counts as no filter: no screen starts and a toast asks for one.
        assertNull(search(" ", "", ""));
        assertEquals("Add filter to Search", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shippingMethodListOpensPicksAndCloses() {
        Utils.shipment_type_Array.clear();
        Utils.shipment_type_Array.addAll(List.of("Ground", "Express"));
        Search_Filter filter = Robolectric.setupActivity(Search_Filter.class);
        LinearLayout rows = filter.findViewById(R.id.ll_btm_paynow_search);
        View list = filter.findViewById(R.id.rl_card_type_parent_search), menu = filter.findViewById(R.id.rl_btm_menu1_search);
        filter.findViewById(R.id.txt_method_value).performClick();
        // With two methods the list has four rows, so the methods sit at rows 1 and 3.
        assertEquals(List.of(View.VISIBLE, View.INVISIBLE, 4), List.of(list.getVisibility(), menu.getVisibility(), rows.getChildCount()));
        rows.getChildAt(3).performClick();
        // Tapping a row fills the field at once; Done then hides the list and shows the bottom
        // menu again.
        assertEquals("Express", text(filter, R.id.txt_method_value));
        filter.findViewById(R.id.btn_done).performClick();
        assertEquals(List.of("Express", View.GONE, View.VISIBLE), List.of(text(filter, R.id.txt_method_value), list.getVisibility(), menu.getVisibility()));

        filter.findViewById(R.id.img_method_arrow).performClick();
        rows.getChildAt(1).performClick();
        filter.findViewById(R.id.btn_cancel).performClick();
        // Cancel only hides the list and keeps the method already picked, here "Ground".
        assertEquals(List.of("Ground", View.GONE), List.of(text(filter, R.id.txt_method_value), list.getVisibility()));
        filter.findViewById(R.id.img_method_arrow).performClick();
        filter.findViewById(R.id.txt_method_value).performClick();
        // Tapping the field while the list is open closes it, so the field and the arrow toggle
        // the same list.
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Loads the orders straight from the service, copies them into the sorted list in load order
     * and sets the current index, so details and pay screens open without the list screen.
     */
    private static void loadOrders(int index) throws Exception {
        Utils.load_payments(Utils.http_call(Utils.base_URL_payment + "orders?userid=1001", null));
        Utils.list_payment_sorted.clear();
        Utils.list_payment_sorted.addAll(Utils.list_payment);
        Utils.index = index;
    }

    @Test
    public void detailsStepWithPrevAndNextAndStopAtBothEnds() throws Exception {
        loadOrders(0);
        Order_Details details = Robolectric.setupActivity(Order_Details.class);
        assertTrue(text(details, R.id.txt_order_details).startsWith("Order: 70001\nWeb ref: W5001\nHostess: Laura Gomez\nShipping: Ground"));
        // Prev on the first order stays there.
        details.findViewById(R.id.btn_prev).performClick();
        assertTrue(text(details, R.id.txt_order_details).startsWith("Order: 70001"));
        details.findViewById(R.id.btn_next).performClick();
        assertTrue(text(details, R.id.txt_order_details).contains("Balance: $85.50\nTotal due: $85.50\nStatus: Payment pending\nVisa ending in 1111: $40.00 Approved 12/09/2026"));
        details.findViewById(R.id.btn_next).performClick();
        // From 70001 three taps on Next reach 70003 and stay there, since it is the last order.
        details.findViewById(R.id.btn_next).performClick();
        assertTrue(text(details, R.id.txt_order_details).startsWith("Order: 70003"));
        details.findViewById(R.id.btn_prev).performClick();
        assertTrue(text(details, R.id.txt_order_details).startsWith("Order: 70002"));
    }

    @Test
    public void payOpensThePaymentOnlyForAPayableOrder() throws Exception {
        loadOrders(1);
        Order_Details details = Robolectric.setupActivity(Order_Details.class);
        // Next from index 1 shows 70003, which is already paid: Pay shows "Paid" and starts
        // nothing.
        details.findViewById(R.id.btn_next).performClick();
        details.findViewById(R.id.btn_pay).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Paid", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        details.findViewById(R.id.btn_prev).performClick();
        details.findViewById(R.id.btn_pay).performClick();
        assertEquals(Pay_Now.class.getName(), awaitNext());
        // For 70002, Pay opens Pay_Now with its balance in Utils.updated_balance and keeps
        // Utils.index at 1.
        assertEquals(List.of("85.50", 1), List.of(Utils.updated_balance, Utils.index));

        TestSupport.offline();
        details.findViewById(R.id.btn_pay).performClick();
        // Offline, Pay shows a toast instead of opening the form.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    private static Pay_Now payNow(String balance) {
        // Pay_Now reads this balance at start and shows it with a "$" in front.
        Utils.updated_balance = balance;
        return Robolectric.setupActivity(Pay_Now.class);
    }

    private static void fill(Pay_Now pay, String amount) {
        pay.findViewById(R.id.txt_paynow_cardtype_value).performClick();
        // Item 0 of the card type dialog is Visa, the type the charge later records.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(pay, R.id.et_name, "Maria Lopez");
        type(pay, R.id.et_creditcard, "4242 4242 4242 4242");
        type(pay, R.id.et_expiry_month, "09");
        type(pay, R.id.et_expiry_year, "2030");
        type(pay, R.id.et_zip, "10001");
        type(pay, R.id.et_Amount, amount);
        type(pay, R.id.et_cvv, "123");
    }

    @Test
    public void payFormChecksEachFieldInOrder() {
        Pay_Now pay = payNow("10.00");
        assertEquals("$10.00", text(pay, R.id.et_Amount));
        int[] fields = {R.id.txt_paynow_cardtype_value, R.id.et_name, R.id.et_creditcard, R.id.et_expiry_month, R.id.et_expiry_year, R.id.et_zip, R.id.et_Amount, R.id.et_cvv};
        String[] values = {"Visa", "Maria Lopez", "4242", "09", "2030", "10001", "10.00", "123"};
        // Amount starts filled from the balance, so it is cleared to make every field empty.
        type(pay, R.id.et_Amount, "");
        // Each round taps Pay with this field and all later ones empty. This field must turn the
        // error color, the card type through its label and the others through their hint, and the
        // scan error label must show; the field is then filled so the next round moves on.
        for (int missing = 0; missing < fields.length; missing++) {
            pay.findViewById(R.id.btn_recharge).performClick();
            TextView field = pay.findViewById(fields[missing]);
            int shown = missing == 0 ? ((TextView) pay.findViewById(R.id.txt_paynow_cardtype_label)).getCurrentTextColor() : field.getCurrentHintTextColor();
            assertEquals("field " + missing, ERROR, shown);
            assertEquals(View.VISIBLE, pay.findViewById(R.id.txt_scan_ur_card_label_error).getVisibility());
            field.setText(values[missing]);
            // An amount without a leading "$" is still refused, so "$10.00" is typed before moving
            // on.
            if (fields[missing] == R.id.et_Amount) {
                pay.findViewById(R.id.btn_recharge).performClick();
                assertEquals("amount without $", ERROR, field.getCurrentHintTextColor());
                field.setText("$10.00");
            }
        }
    }

    @Test
    public void acceptedPaymentLowersTheBalanceAndListsTheChargeAndTooMuchIsRefused() throws Exception {
        loadOrders(1);
        Pay_Now pay = payNow("85.50");
        // $500 is more than the balance of 85.50, so a toast refuses it, the card number stays and
        // the button stays clickable.
        fill(pay, "$500.00");
        pay.findViewById(R.id.btn_recharge).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The amount must be more than 0 and at most the balance of $85.50", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("4242 4242 4242 4242", true), List.of(text(pay, R.id.et_creditcard), pay.findViewById(R.id.btn_recharge).isClickable()));

        type(pay, R.id.et_Amount, "$50.00");
        // The card type dialog from fill, kept so the wait below can tell when a new dialog opens.
        AlertDialog card_types = ShadowAlertDialog.getLatestAlertDialog();
        pay.findViewById(R.id.btn_recharge).performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != card_types);
        // The accepted $50 leaves 85.50 - 50.00 = 35.50 as the new balance, along with the payment
        // id and the approval message.
        assertEquals(List.of("PAY-1", "35.50", "Payment of $50.00 approved"), List.of(Utils.success_payment_id, Utils.updated_balance, Utils.pmnt_additional_msg));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog click posted before checking which screen started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Payment_MainScreen.class.getName(), next());
        assertTrue(pay.isFinishing());

        orders();
        Obj_payment paid = Utils.list_payment_sorted.get(1);
        // Reloaded, order 70002 shows balance and total due of 35.50 and a second card entry for
        // the charge, ending in the last four digits of the card number.
        assertEquals(List.of("35.50", "35.50", 2), List.of(paid.Balance, paid.TotalDue, paid.list_payment_cc_details.size()));
        assertEquals(List.of("Visa", "50.00", "4242"), List.of(paid.list_payment_cc_details.get(1).Type, paid.list_payment_cc_details.get(1).Amount, paid.list_payment_cc_details.get(1).EndingIn));
    }

    @Test
    public void expiryListsOfferTheMonthsAndTheNextYearsAndFillTheirField() {
        Pay_Now pay = payNow("10.00");
        ListView list = pay.findViewById(R.id.list_expiry);
        pay.findViewById(R.id.et_expiry_month).performClick();
        // The month list has 12 entries, 01 to 12, and opens its dropdown; position 2 gives "03"
        // and hides the list.
        assertEquals(List.of("MONTH", 12, "01", "12", View.VISIBLE), List.of(text(pay, R.id.txt_expiry_drpdwn_title), list.getAdapter().getCount(),
                list.getAdapter().getItem(0), list.getAdapter().getItem(11), pay.findViewById(R.id.rl_expiry_drpdwn_parent).getVisibility()));
        list.performItemClick(null, 2, 2);
        assertEquals(List.of("03", View.GONE), List.of(text(pay, R.id.et_expiry_month), list.getVisibility()));

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The year field and its label open the same list of 11 years, from this year to ten years
        // later; position 1 picks next year.
        for (int opener : new int[]{R.id.et_expiry_year, R.id.txt_expiry_year_label}) {
            pay.findViewById(opener).performClick();
            assertEquals(List.of("YEAR", 11, "" + year, "" + (year + 10)), List.of(text(pay, R.id.txt_expiry_drpdwn_title), list.getAdapter().getCount(),
                    list.getAdapter().getItem(0), list.getAdapter().getItem(10)));
            list.performItemClick(null, 1, 1);
            assertEquals("" + (year + 1), text(pay, R.id.et_expiry_year));
        }
        pay.findViewById(R.id.et_expiry_month).performClick();
        // Close hides the dropdown, and opening the month list again shows it again.
        pay.findViewById(R.id.btn_expiry_close).performClick();
        assertEquals(View.GONE, pay.findViewById(R.id.rl_expiry_drpdwn_parent).getVisibility());
        pay.findViewById(R.id.et_expiry_month).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void scannedCardFillsTheFormAndLeavesAMissingExpiryEmpty() {
        Pay_Now pay = payNow("10.00");
        // Pay_Now starts Scan_Card for a result, and Scan_Card starts the card.io scanner for a
        // result of its own.
        pay.findViewById(R.id.txt_scan_ur_card_label).performClick();
        Intent to_scan = shadowOf(pay).getNextStartedActivityForResult().intent;
        Scan_Card scan = Robolectric.buildActivity(Scan_Card.class, to_scan).setup().get();
        scan.findViewById(R.id.btn_scan).performClick();
        Intent to_scanner = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), to_scanner.getComponent().getClassName());
        CreditCard card = new CreditCard();
        card.cardNumber = "5555444433331111";
        card.expiryMonth = 4;
        card.expiryYear = 2031;
        card.cvv = "987";
        // The scanner's result finishes Scan_Card, whose result code and intent are then handed
        // back to Pay_Now.
        shadowOf(scan).receiveResult(to_scanner, Activity.RESULT_OK, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card));
        assertTrue(scan.isFinishing());
        shadowOf(pay).receiveResult(to_scan, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The month is padded to two digits, so 4 is shown as "04".
        assertEquals(List.of("5555444433331111", "04", "2031", "987"),
                List.of(text(pay, R.id.et_creditcard), text(pay, R.id.et_expiry_month), text(pay, R.id.et_expiry_year), text(pay, R.id.et_cvv)));

        Pay_Now no_expiry = payNow("10.00");
        no_expiry.findViewById(R.id.txt_scan_ur_card_label).performClick();
        // Here the result goes straight to Pay_Now with month and year 0, and both expiry fields
        // stay empty.
        card.expiryMonth = 0;
        card.expiryYear = 0;
        shadowOf(no_expiry).receiveResult(shadowOf(no_expiry).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card));
        assertEquals(List.of("5555444433331111", "", ""), List.of(text(no_expiry, R.id.et_creditcard), text(no_expiry, R.id.et_expiry_month), text(no_expiry, R.id.et_expiry_year)));
    }
}
