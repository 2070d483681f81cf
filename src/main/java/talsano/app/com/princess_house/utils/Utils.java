package talsano.app.com.princess_house.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.couchbase.lite.Document;

import java.util.ArrayList;

import talsano.app.com.princess_house.com.app.src.ExpandListGroup;
import talsano.app.com.princess_house.objects.Obj_Dash_Hotnews;
import talsano.app.com.princess_house.objects.Obj_Dashboard;
import talsano.app.com.princess_house.objects.Obj_SalesData;
import talsano.app.com.princess_house.objects.Obj_SalesData_New;
import talsano.app.com.princess_house.objects.Obj_blog_data;
import talsano.app.com.princess_house.objects.Obj_blogpost_data;
import talsano.app.com.princess_house.objects.Obj_fullPage;
import talsano.app.com.princess_house.objects.Obj_payment;
import talsano.app.com.princess_house.objects.Obj_sort;
import talsano.app.com.princess_house.objects.Obj_tags;

public class Utils {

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

    public static ArrayList<String> blog_url_Array = new ArrayList<String>();

    public static ArrayList<Obj_sort> list_sorted = new ArrayList<Obj_sort>();

    public static ArrayList<String> full_url_Array = new ArrayList<String>();

    public static ArrayList<String> spinner_Array = new ArrayList<String>();

    public static ArrayList<Obj_payment> list_payment = new ArrayList<Obj_payment>();

    public static ArrayList<Obj_payment> list_payment_sorted = new ArrayList<Obj_payment> ();

    public static ArrayList<Obj_SalesData_New> snapshot_data_list = new ArrayList<Obj_SalesData_New> ();

    public static ArrayList<String> shipment_type_Array = new ArrayList<String>();


    public static Context context = null;

    public static String user_ID = "";

    public static String login_name = "";

    public static String login_pass = "";

    public static String selected_period = "";

    public static String sel_hotnews_item = "";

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


    public static boolean isOnline(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }



    public static String get_insp_message() {
        return selected_language.equals("en")?
                (Preferences.get_inspmessage(context, "inspmessage").length() > 0? Preferences.get_inspmessage(context, "inspmessage"): "Welcome to Hearthware")
                : (Preferences.get_inspmessage_es(context, "inspmessage_es").length() > 0? Preferences.get_inspmessage_es(context, "inspmessage_es") : "Bienvenido a Hearthware");
    }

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
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch(screenSize) {
            default:
                return android.R.style.TextAppearance_Large;
        }
    }

    public static String forgetLink = "https://portal.hearthware.example/my_account/help.aspx";
    public static String managepassword = "http://portal.hearthware.example";
    public static String manageContact = "http://portal.hearthware.example";
    public static String call = "tel:555.010.0100";
    public static String email = "webhelp@hearthware.example";
    public static String viewFullSite = "https://portal.hearthware.example/my_account/login.aspx?lid=0";
    public static String viewFullSite_es = "https://portal.hearthware.example/my_account/login.aspx?lid=1";
    public static String forgotPassword = "http://portal.hearthware.example/my_account/login.aspx?returnUrl=/home.aspx";
    public static String register = "https://portal.hearthware.example/my_account/register.aspx";
    public static String viewFull = "http://portal.hearthware.example";
    public static String startNowApp = "http://www.hearthware.example";
    public static String logoStore = "http://logostore.example/";
}
