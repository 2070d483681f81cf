/*
 * Gathers app-wide helpers and the shared static state that screens read and write: server address
 * constants, lists of loaded blog, sales and payment items, and the current user and language
 * values. sign_in sends the typed credentials through http_call and, on success, saves the user
 * and the returned texts through Preferences; clear_user_data blanks the identity keys again.
 * load_payments turns an order answer into list_payment and shipment_type_Array by copying JSON
 * values into public String fields by name. get_expand_list rebuilds blog_url_Array and selGroup_t
 * from the blog data. Every language-dependent method here compares selected_language with en and
 * uses Spanish for any other value. get_insp_message and screen_Size also need context to be set
 * first.
 */
package talsano.app.com.princess_house.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.couchbase.lite.Document;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.com.app.src.ExpandListGroup;
import talsano.app.com.princess_house.objects.Obj_Dash_Hotnews;
import talsano.app.com.princess_house.objects.Obj_Dashboard;
import talsano.app.com.princess_house.objects.Obj_SalesData;
import talsano.app.com.princess_house.objects.Obj_SalesData_New;
import talsano.app.com.princess_house.objects.Obj_blog_data;
import talsano.app.com.princess_house.objects.Obj_blog_url;
import talsano.app.com.princess_house.objects.Obj_blogpost;
import talsano.app.com.princess_house.objects.Obj_blogpost_data;
import talsano.app.com.princess_house.objects.Obj_fullPage;
import talsano.app.com.princess_house.objects.Obj_payment;
import talsano.app.com.princess_house.objects.Obj_payment_cc;
import talsano.app.com.princess_house.objects.Obj_sort;
import talsano.app.com.princess_house.objects.Obj_tags;

public class Utils {

    /**
     * Root for the sign-in request. sign_in appends login to it, so it must end with a slash.
     */
    public static String base_URL = "https://sync.hearthware.example:3005/";
    public static String base_sync_URL = "https://sync.hearthware.example:14984/ph-sync";
    public static String base_URL_payment ="https://ws.hearthware.example/PH_MFT_API/api/";
    public static String gcm_Sender_ID = "YOUR_GCM_SENDER_ID";
    public static String Base_url = "https://10.0.1.113:3000/";
    public static ArrayList<Obj_Dashboard> dashboard_items =  new ArrayList<Obj_Dashboard>();

    public static ArrayList<Obj_SalesData> sales_data =  new ArrayList<Obj_SalesData>();

    public static ArrayList<Obj_Dash_Hotnews> hot_news =  new ArrayList<Obj_Dash_Hotnews>();

    public static ArrayList<Obj_tags> tags_list =  new ArrayList<Obj_tags>();

    public static ArrayList<Obj_fullPage> fullpage_list =  new ArrayList<Obj_fullPage>();

    public static ArrayList<Obj_fullPage> specials_fullpage_list =  new ArrayList<Obj_fullPage>();

    public static ArrayList<Obj_blogpost_data> blog_data_list =  new ArrayList<Obj_blogpost_data>();

    public static ArrayList<Obj_blog_data> blog_data =  new ArrayList<Obj_blog_data>();

    /**
     * Refilled by get_expand_list with one entry per blog post whose lookup returned text.
     */
    public static ArrayList<Obj_blog_url> blog_url_Array = new ArrayList<Obj_blog_url>();

    /**
     * get_expand_list clears this before each post lookup and uses its first entry's date as that
     * post's pub_date.
     */
    public static ArrayList<Obj_sort> list_sorted = new ArrayList<Obj_sort>();

    public static ArrayList<String> full_url_Array = new ArrayList<String>();

    public static ArrayList<String> spinner_Array = new ArrayList<String>();

    /**
     * Rebuilt by load_payments, with one entry per order in the order of the answer.
     */
    public static ArrayList<Obj_payment> list_payment = new ArrayList<Obj_payment>();

    public static ArrayList<Obj_payment> list_payment_sorted = new ArrayList<Obj_payment> ();

    public static ArrayList<Obj_SalesData_New> snapshot_data_list = new ArrayList<Obj_SalesData_New> ();

    /**
     * Distinct shipment type texts in first-seen order, built by load_payments.
     */
    public static ArrayList<String> shipment_type_Array = new ArrayList<String>();


    /**
     * Must hold a live Context before get_insp_message or screen_Size runs, since both dereference
     * it.
     */
    public static Context context = null;

    public static String user_ID = "";

    public static String login_name = "";

    public static String login_pass = "";

    public static String selected_period = "";

    public static String sel_hotnews_item = "";

    /**
     * Methods here treat exactly en as English and every other value as Spanish.
     */
    public static String selected_language = "en";

    public static String sel_special_value = "";

    public static boolean Settings = false;

    public static String sel_blog_item = "";

    public static String sel_blog_category = "";

    public static String sel_blog_link = "";

    public static String sel_video = "";

    public static String sel_video_url = "";

   public static int index = 0;

    public static boolean connection_timeout = false;

    public static boolean error_status = false;

    /**
     * Filled by pdialog_title together with the three fields below, in the current language; empty
     * until it is first called.
     */
    public static String p_dialog_message = "";

    public static String p_dialog_title = "";

    public static String nodata_message = "";

    public static String dismis_btn_title = "";

    public static String sales_Url = "";

    public static String create_view_for = "";

    public static Document ph_access_document = null;

    public static String mime_type = "";

    public static String border_color = "#00000000";

    public static String specials_last_lang = "";

    public static String re_login = "no";

    public static boolean from_search_filter = false;

    public static boolean from_search = false;

    public static boolean from_orderDetails = false;

    public static String from_class = "";

    public static String updated_balance = "";

    public static String str_order_no = "";

    public static String str_ref_no = "";

    public static String str_shipping_method = "";

    public static String success_payment_id = "";

    public static String pmnt_additional_msg = "";

    public static int count = 0;

    public static boolean is_sync = false;

    public static ArrayList<ExpandListGroup> ExpListItems;

    public static String sel_date = "";

    /**
     * Group title for the blog list. get_expand_list sets it from the first blog entry and keeps
     * the previous value when there is none.
     */
    public static String selGroup_t = "";

    public static String pos_of_sel_item = "";


    /**
     * True only when an active network exists and reports itself connected. getActiveNetworkInfo
     * gives null when there is no default network, which yields false.
     */
    public static boolean isOnline(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }



    /**
     * Loads the blog document and refills blog_url_Array with each linked post that is visible to
     * the user today. Returns the blog's title mapped to the titles of those posts.
     */
    public static Map<String, List<String>> get_expand_list() {
        // Runs before blog_data is read; only blog_data's first entry is used below.
        LiteViews lite_obj = new LiteViews();
        lite_obj.get_blogs();
        // Cleared first so that repeated calls do not pile up entries. With empty blog data the
        // array stays empty.
        blog_url_Array.clear();
        List<String> titles = new ArrayList<String>();
        // With no blog data, selGroup_t keeps whatever value it had, and the map gets that key
        // with an empty title list.
        if (blog_data.size() > 0) {
            selGroup_t = blog_data.get(0).title;
            for (Obj_blogpost post : blog_data.get(0).nextBlogPostLinks) {
                // Emptied before each lookup so the date read below comes only from entries added
                // for this post. With no entries, pub_date is the empty string.
                list_sorted.clear();
                String value = lite_obj.get_searchresult_blog(post.Link);
                // Posts whose lookup text is empty are dropped from both blog_url_Array and
                // titles, so the two stay index-aligned. For three links where the second yields
                // empty text, both hold entries for the first and third.
                if (value.length() > 0) {
                    Obj_blog_url item = new Obj_blog_url();
                    item.title = post.Title;
                    item.pub_date = list_sorted.size() > 0 ? list_sorted.get(0).date : "";
                    item.description = value;
                    blog_url_Array.add(item);
                    titles.add(post.Title);
                }
            }
        }
        // Holds exactly one group, and LinkedHashMap keeps its insertion order for readers that
        // iterate it.
        Map<String, List<String>> expandableListDetail = new LinkedHashMap<String, List<String>>();
        expandableListDetail.put(selGroup_t, titles);
        return expandableListDetail;
    }

    /**
     * Calls a server: a POST of the JSON body when there is one, else a GET. Returns the answer.
     */
    public static String http_call(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take up to 15 seconds and each read may wait up to 30 seconds before a
        // timeout exception ends the call.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        // A null body leaves the request at its GET default; enabling output makes
        // HttpURLConnection send a POST.
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        // Status codes of 400 and above are read from the error stream instead, so a refused
        // request still returns the server's text rather than throwing from getInputStream.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks until read reports the end of the stream. The whole answer is
        // held in memory and then decoded as UTF-8.
        for (int n; (n = in.read(buffer)) > 0; ) {
            answer.write(buffer, 0, n);
        }
        in.close();
        return answer.toString("UTF-8");
    }

    /**
     * Signs in at the sign-in server. Accepted: stores the user, the figures and the login time,
     * and returns null. Refused: returns the server's message.
     */
    public static String sign_in(Context cxt, String user_name, String password) throws IOException, JSONException {
        // Sends username and password as a JSON object to the login path. An answer that is not a
        // JSON object makes the constructor throw JSONException.
        JSONObject answer = new JSONObject(http_call(base_URL + "login", new JSONObject().put("username", user_name).put("password", password).toString()));
        // A missing status reads as empty and counts as refused. A missing message returns the
        // empty string, not null, so null is returned only on success.
        if (!answer.optString("status").equals("success")) {
            return answer.optString("message");
        }
        // userid and role use getString, which throws when the key is absent. userid is written
        // first, so a missing role leaves the user ID, name and password already stored while the
        // other keys keep their old values.
        Preferences.set_User_ID(cxt, answer.getString("userid"));
        Preferences.set_user_name(cxt, user_name);
        Preferences.set_user_pass(cxt, password);
        Preferences.set_user_role(cxt, answer.getString("role"));
        // The optional texts use optString, so an absent field is stored as the empty string, and
        // get_insp_message then shows its fixed greeting.
        Preferences.set_inspmessage(cxt, answer.optString("inspmessage"));
        Preferences.set_inspmessage_es(cxt, answer.optString("inspmessage_es"));
        Preferences.set_personel(cxt, answer.optString("personal"));
        Preferences.set_personel_es(cxt, answer.optString("personal_es"));
        Preferences.set_group(cxt, answer.optString("group"));
        Preferences.set_group_es(cxt, answer.optString("group_es"));
        Preferences.set_incentive(cxt, answer.optString("incentives"));
        Preferences.set_incentive_es(cxt, answer.optString("incentives_es"));
        // Stored last, in milliseconds since the epoch, and only after every earlier write
        // completed.
        Preferences.set_login_timestamp(cxt, System.currentTimeMillis());
        return null;
    }

    /**
     * Writes the same values the getters return as defaults, so afterwards these keys read as
     * never set. The message, group and incentive texts stay stored.
     */
    public static void clear_user_data(Context cxt) {
        Preferences.set_User_ID(cxt, "");
        Preferences.set_user_name(cxt, "");
        Preferences.set_user_pass(cxt, "");
        Preferences.set_user_role(cxt, "");
        Preferences.set_login_timestamp(cxt, 0L);
    }

    /**
     * Fills list_payment and shipment_type_Array from the order server's answer: each order's
     * fields by name, and its card charges from "CreditCards".
     */
    public static void load_payments(String json) throws JSONException {
        // Parsed before anything is cleared, so input that is not a JSON array leaves both lists
        // untouched. A bad element later throws with the lists only partly rebuilt.
        JSONArray orders = new JSONArray(json);
        list_payment.clear();
        shipment_type_Array.clear();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            Obj_payment payment = new Obj_payment();
            fill_fields(payment, order);
            // optJSONArray gives null when CreditCards is absent or is not an array, and the loop
            // condition treats that as no cards.
            JSONArray cards = order.optJSONArray("CreditCards");
            for (int j = 0; cards != null && j < cards.length(); j++) {
                Obj_payment_cc card = new Obj_payment_cc();
                fill_fields(card, cards.getJSONObject(j));
                payment.list_payment_cc_details.add(card);
            }
            list_payment.add(payment);
            // Keeps each shipment type once, in first-seen order: orders with types A, B, A give
            // the list A, B.
            if (!shipment_type_Array.contains(payment.ShipmentTypeText)) {
                shipment_type_Array.add(payment.ShipmentTypeText);
            }
        }
    }

    private static void fill_fields(Object target, JSONObject source) {
        // getFields lists public fields, inherited ones included. Fields of other types keep their
        // values, and a String field whose name has no key in the JSON gets the empty string.
        for (Field field : target.getClass().getFields()) {
            if (field.getType() == String.class) {
                try {
                    // optString turns non-string JSON values into text, so a number 12.5 is stored
                    // as the string 12.5.
                    field.set(target, source.optString(field.getName()));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The texts are fixed here rather than taken from resources; any language other than en gets
     * the Spanish one.
     */
    public static void connection_error_toast(Context cxt) {
        Toast.makeText(cxt, selected_language.equals("en") ? "No internet connection" : "Sin conexión a internet", Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks a string resource id by language, and the Toast resolves that id through cxt.
     */
    public static void exception_toast(Context cxt) {
        Toast.makeText(cxt, selected_language.equals("en") ? R.string.exception_eng : R.string.exception_sp, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the stored message for the current language through the static context, each read
     * hitting Preferences, and returns a fixed greeting when the stored text is empty.
     */
    public static String get_insp_message() {
        return selected_language.equals("en")?
                (Preferences.get_inspmessage(context, "inspmessage").length() > 0? Preferences.get_inspmessage(context, "inspmessage"): "Welcome to Hearthware")
                : (Preferences.get_inspmessage_es(context, "inspmessage_es").length() > 0? Preferences.get_inspmessage_es(context, "inspmessage_es") : "Bienvenido a Hearthware");
    }

    /**
     * Sets the four shared dialog texts for selected_language. Call it again after the language
     * changes so the texts follow it.
     */
    public static void pdialog_title()
    {
        if (selected_language.equals("en")) {
            p_dialog_title = "Please Wait";
            p_dialog_message = "Loading...";
            nodata_message = "No Data Available";
            dismis_btn_title = "Dismiss";
        }
        else
        {
            p_dialog_title = "Por favor, espera";
            p_dialog_message = "Cargando...";
            nodata_message = "No hay datos disponibles";
            dismis_btn_title = "Descartar";
        }
    }

    public static int screen_Size()
    {
        // Keeps only the size bits of the screen layout; this dereferences the static context.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Every size reaches the default branch, so the large text appearance id is returned for
        // all screens.
        switch(screenSize) {
            default:
                return android.R.style.TextAppearance_Large;
        }
    }

    /**
     * Fixed addresses opened from account and help actions. The English and Spanish full-site
     * entries differ only in their lid query value.
     */
    public static String forgetLink = "https://portal.hearthware.example/my_account/help.aspx";
    public static String managepassword = "http://portal.hearthware.example";
    public static String manageContact = "http://portal.hearthware.example";
    /**
     * A tel: URI, the form a dial intent expects.
     */
    public static String call = "tel:555.010.0100";
    public static String email = "webhelp@hearthware.example";
    public static String viewFullSite = "https://portal.hearthware.example/my_account/login.aspx?lid=0";
    public static String viewFullSite_es = "https://portal.hearthware.example/my_account/login.aspx?lid=1";
    public static String forgotPassword = "https://portal.hearthware.example/my_account/login.aspx?returnUrl=/home.aspx";
    public static String register = "https://portal.hearthware.example/my_account/register.aspx";
    public static String viewFull = "http://portal.hearthware.example";
    public static String startNowApp = "http://www.hearthware.example";
    public static String logoStore = "http://logostore.example/";
}
