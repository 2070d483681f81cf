/*
 * Home screen with three sales categories (group, trip and user) plus settings, menu and
 * message-toast buttons. Choosing a category stores its name in button_clicked and calls
 * sales_icon_click, which highlights that button and opens sales_screens with the choice. onResume
 * also reopens a category saved in Preferences under "selected_btn", clearing it first so that it
 * fires only once. onCreate writes the hub endpoint into shared preferences and joins the
 * finish-all broadcast, which onDestroy leaves.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Constants;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

public class Dashboard extends AppBaseActivity{
    ImageView base_layout;
    Button btn_setting,btn_hamburger;
    ImageButton btn_group,btn_trip,btn_user;
    RelativeLayout mainscreen_bg;
    TextView btn_group_txt,btn_trip_txt,btn_user_txt,btn_toast;
    /**
     * Name of the chosen category. sales_icon_click reads it and throws NullPointerException if it
     * has not been set.
     */
    String button_clicked;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        registerBaseActivityReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.bg_color_green));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_color_green));
                }
            }
        // Stores Constants.hub_endpoint under "end_point" in the private "Princess_House"
        // preferences each time the activity is created. apply writes in the background, so the
        // value is visible in memory at once but reaches disk later.
        SharedPreferences prefs = getSharedPreferences("Princess_House", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString("end_point", Constants.hub_endpoint);
        ed.apply();
        base_layout = (ImageView) findViewById(R.id.base_layout);
        btn_setting = (Button) findViewById(R.id.btn_settings);
        btn_setting.setOnClickListener(new DashboardSettingsListener(Dashboard.this));

        btn_hamburger = (Button) findViewById(R.id.btn_hamburger);
        btn_hamburger.setOnClickListener(new DashboardHamburgerListener(Dashboard.this));

        btn_toast = (TextView) findViewById(R.id.btn_toast);
        btn_toast.setOnClickListener(new DashboardToastListener(Dashboard.this));
        btn_group = (ImageButton) findViewById(R.id.btn_group);
        btn_group_txt = (TextView) findViewById(R.id.btn_group_txt);
        btn_group.setOnClickListener(new DashboardGroupListener(Dashboard.this));

        btn_trip = (ImageButton) findViewById(R.id.btn_trip);
        btn_trip_txt = (TextView) findViewById(R.id.btn_trip_txt);
        btn_trip.setOnClickListener(new DashboardTripListener(Dashboard.this));

        btn_user = (ImageButton) findViewById(R.id.btn_user);
        btn_user_txt = (TextView) findViewById(R.id.btn_user_txt);
        btn_user.setOnClickListener(new DashboardUserListener(Dashboard.this));
        mainscreen_bg = (RelativeLayout) findViewById(R.id.mainscreen_bg);
        // Offline on API 21 and above uses a separate drawable; otherwise the splash image is
        // shown. Because && short-circuits, isOnline is called only on API 21 and above.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && !Utils.isOnline(Dashboard.this)){
            base_layout.setImageResource(R.drawable.dashboard_bg_m2);
        }
        else{base_layout.setImageResource(R.drawable.splash_bg);
        }
    }

    /**
     * Runs each time the dashboard comes to the foreground, including right after onCreate.
     */
    public void onResume(){
        super.onResume();
        // Reopen the sales screen that was selected before, then clear the saved selection
        if(Preferences.get_selected_sales_btn(Dashboard.this,"selected_btn").length()>0){
            button_clicked = Preferences.get_selected_sales_btn(Dashboard.this,"selected_btn");
            // The saved choice is cleared before navigating, so coming back to the dashboard does
            // not open the sales screen a second time.
            Preferences.save_selected_sales_btn(Dashboard.this, "selected_btn", "");
            sales_icon_click();
        }
    }
    /**
     * Resets all three category buttons to their off image, padding, colour and label, then turns
     * on only the one that matches button_clicked. matches takes a regular expression that must
     * cover the whole string, so "group" matches only that exact word. An unknown value leaves all
     * three off but still opens sales_screens.
     */
    void sales_icon_click(){

        Intent sel_sales_item = new Intent(Dashboard.this, sales_screens.class);

        btn_group.setImageResource(R.drawable.home_group_btn);
        btn_group.setPadding(4, 4, 4, 4);
        btn_group.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btn_group_txt.setTextColor(getResources().getColor(R.color.tab_off_txt));
        btn_group_txt.setText("Group \n Activities \n Sale");

        btn_trip.setImageResource(R.drawable.home_trip_btn);
        btn_trip.setPadding(4,4,4,4);
        btn_trip.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btn_trip_txt.setTextColor(getResources().getColor(R.color.tab_off_txt));
        btn_trip_txt.setText("Trip & Join \n Code Sales");

        btn_user.setImageResource(R.drawable.home_user_btn);
        // The user button keeps 2-pixel padding in both states, while group and trip go from 4
        // when off to 2 when on.
        btn_user.setPadding(2,2,2,2);
        btn_user.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btn_user_txt.setTextColor(getResources().getColor(R.color.tab_off_txt));
        btn_user_txt.setText("User \n Code\nSales");

        if(button_clicked.matches("group")){
            btn_group.setImageResource(R.drawable.home_group_btn_on);
            btn_group.setPadding(2,2,2,2);
            btn_group.setScaleType(ImageView.ScaleType.FIT_CENTER);
            btn_group_txt.setTextColor(getResources().getColor(R.color.text_color_brown));
            btn_group_txt.setText("Group\nActivities\nSales");}
            else if(button_clicked.matches("trip")){
                btn_trip.setImageResource(R.drawable.home_trip_btn_on);
                btn_trip.setPadding(2, 2, 2, 2);
                btn_trip.setScaleType(ImageView.ScaleType.FIT_CENTER);
                btn_trip_txt.setTextColor(getResources().getColor(R.color.text_color_brown));
                btn_trip_txt.setText("Trip & Join\nCode Sales");}
                else if(button_clicked.matches("user")){
                    btn_user.setImageResource(R.drawable.home_user_btn_on);
                    btn_user.setPadding(2, 2, 2, 2);
                    btn_user.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    btn_user_txt.setTextColor(getResources().getColor(R.color.text_color_brown));
                    btn_user_txt.setText("User\nCode\nSales");
                }

        // sales_screens receives the category under "selected_btn" and "Dashboard" as from_class.
        sel_sales_item.putExtra("selected_btn", button_clicked);
        sel_sales_item.putExtra("from_class", "Dashboard");
        startActivity(sel_sales_item);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBaseActivityReceiver();
    }
}
