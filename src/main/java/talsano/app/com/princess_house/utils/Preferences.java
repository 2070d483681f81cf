/*
 * Stores and reads the app's per-user settings in the default shared preferences, one string or
 * long value per fixed key, through static setter and getter pairs. Each setter opens an editor,
 * writes one key and commits. Each getter reads the same key back with a fixed default. Every
 * method is static synchronized, so they all lock on the class and run one at a time within the
 * process. A getter only sees what its matching setter wrote, so the key text in each pair must
 * stay identical.
 */
package talsano.app.com.princess_house.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {

    /**
     * Writes the string under key first_time. commit blocks the calling thread until the change is
     * written to storage, so the value is saved when this returns. Passing null removes the key,
     * so the getter then yields its default.
     */
    public static synchronized void set_First_time(Context cxt, String first_time) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("first_time", first_time);
        editor.commit();
    }

    /**
     * Returns the empty string when no first_time value has been stored, so callers can test for
     * length zero to detect the never-set case.
     */
    public static synchronized String get_First_time(Context cxt, String first_time) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("first_time", "");
    }

    /**
     * Stores the sync time unchanged as a long under key timestamp; the unit is whatever the
     * caller passes.
     */
    public static synchronized void set_sync_timestamp(Context cxt, long timestamp) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putLong("timestamp", timestamp);
        editor.commit();
    }

    /**
     * Yields 0 when no sync time has been stored.
     */
    public static synchronized long get_sync_timestamp(Context cxt, long timestamp) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getLong("timestamp", 0);
    }

    /**
     * Utils.sign_in writes this from the server's role field. Utils.clear_user_data resets it to
     * the empty string, which is also the getter's default, so a cleared role and a never-set role
     * read alike.
     */
    public static synchronized void set_user_role(Context cxt, String user_role) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("user_role", user_role);
        editor.commit();
    }

    public static synchronized String get_user_role(Context cxt, String user_role) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("user_role", "");
    }

    /**
     * The key is website, not user_website; the getter below must use the same text.
     */
    public static synchronized void set_user_website(Context cxt, String website) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("website", website);
        editor.commit();
    }

    /**
     * Empty string when no website has been stored.
     */
    public static synchronized String get_user_website(Context cxt, String website) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("website", "");
    }

    /**
     * Stored under key role_change; kept apart from the user_role key.
     */
    public static synchronized void set_user_role_changed(Context cxt, String role_change) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("role_change", role_change);
        editor.commit();
    }

    public static synchronized String get_user_role_changed(Context cxt, String role_change) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("role_change", "");
    }

    /**
     * Utils.sign_in stores the name as the user typed it, and Utils.clear_user_data blanks it.
     */
    public static synchronized void set_user_name(Context cxt, String user_name) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("user_name", user_name);
        editor.commit();
    }

    public static synchronized String get_user_name(Context cxt, String user_name) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("user_name", "");
    }

    /**
     * Utils.sign_in stores the typed password here as given, and Utils.clear_user_data writes the
     * empty string.
     */
    public static synchronized void set_user_pass(Context cxt, String user_pass) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("user_pass", user_pass);
        editor.commit();
    }

    public static synchronized String get_user_pass(Context cxt, String user_pass) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("user_pass", "");
    }

    /**
     * The key is the plain word status, not data_status, so any other code writing status shares
     * this entry.
     */
    public static synchronized void set_data_status(Context cxt, String status) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("status", status);
        editor.commit();
    }

    public static synchronized String get_data_status(Context cxt, String status) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("status", "");
    }

    /**
     * Utils.sign_in fills this from the server's inspmessage field, storing the empty string when
     * that field is absent.
     */
    public static synchronized void set_inspmessage(Context cxt, String inspmessage) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("inspmessage", inspmessage);
        editor.commit();
    }

    /**
     * Utils.get_insp_message reads this for English and shows a fixed greeting when the result is
     * empty.
     */
    public static synchronized String get_inspmessage(Context cxt, String inspmessage) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("inspmessage", "");
    }

    /**
     * Spanish counterpart of inspmessage under its own key; sign_in writes both in one pass.
     */
    public static synchronized void set_inspmessage_es(Context cxt, String inspmessage_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("inspmessage_es", inspmessage_es);
        editor.commit();
    }

    /**
     * Read by Utils.get_insp_message for any language other than en, with its own fixed fallback
     * on empty.
     */
    public static synchronized String get_inspmessage_es(Context cxt, String inspmessage_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("inspmessage_es", "");
    }

    /**
     * Stored under key message, separate from inspmessage.
     */
    public static synchronized void set_message(Context cxt, String message) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("message", message);
        editor.commit();
    }

    public static synchronized String get_message(Context cxt, String message) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("message", "");
    }

    /**
     * Spanish counterpart of message under key message_es.
     */
    public static synchronized void set_message_es(Context cxt, String message_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("message_es", message_es);
        editor.commit();
    }

    public static synchronized String get_message_es(Context cxt, String message_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("message_es", "");
    }

    /**
     * The key is userid. sign_in stores the server-assigned ID here, and clear_user_data blanks
     * it.
     */
    public static synchronized void set_User_ID(Context cxt, String userid) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("userid", userid);
        editor.commit();
    }

    public static synchronized String get_User_ID(Context cxt, String userid) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("userid", "");
    }


    /**
     * Saved separately from Utils.selected_language; this method does not change that field.
     */
    public static synchronized void set_language(Context cxt, String language) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("language", language);
        editor.commit();
    }

    public static synchronized String get_language(Context cxt, String language) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("language", "");
    }

    /**
     * Writes key personal, spelled differently from this method's name; get_personal reads the
     * same key.
     */
    public static synchronized void set_personel(Context cxt, String value) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("personal", value);
        editor.commit();
    }

    public static synchronized String get_personal(Context cxt, String value) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("personal", "");
    }

    /**
     * Utils.sign_in fills this from the server's group field.
     */
    public static synchronized void set_group(Context cxt, String value) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("group", value);
        editor.commit();
    }

    public static synchronized String get_group(Context cxt, String value) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("group", "");
    }

    /**
     * The key is the plural incentives, matching the server field name that sign_in copies.
     */
    public static synchronized void set_incentive(Context cxt, String value) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("incentives", value);
        editor.commit();
    }

    public static synchronized String get_incentive(Context cxt, String value) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("incentives", "");
    }

    /**
     * Key personal_es; written by sign_in alongside personal.
     */
    public static synchronized void set_personel_es(Context cxt, String value_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("personal_es", value_es);
        editor.commit();
    }

    public static synchronized String get_personal_es(Context cxt, String value_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("personal_es", "");
    }

    /**
     * Key group_es, the Spanish counterpart of group.
     */
    public static synchronized void set_group_es(Context cxt, String value_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("group_es", value_es);
        editor.commit();
    }

    public static synchronized String get_group_es(Context cxt, String value_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("group_es", "");
    }

    /**
     * Key incentives_es, plural like its English pair.
     */
    public static synchronized void set_incentive_es(Context cxt, String value_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("incentives_es", value_es);
        editor.commit();
    }

    public static synchronized String get_incentive_es(Context cxt, String value_es) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("incentives_es", "");
    }

    /**
     * sign_in passes System.currentTimeMillis(), so the value is milliseconds since the epoch.
     * clear_user_data writes 0.
     */
    public static synchronized void set_login_timestamp(Context cxt, long login_timestamp) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putLong("logintimestamp", login_timestamp);
        editor.commit();
    }

    /**
     * Defaults to 0, the same value clear_user_data writes, so a cleared login and a
     * never-recorded login look identical.
     */
    public static synchronized long get_login_timestamp(Context cxt, long login_timestamp) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getLong("logintimestamp", 0);
    }

    /**
     * Writes key couch. The parameter is named first_time, but it is unrelated to the first_time
     * key.
     */
    public static synchronized void set_installed_couch(Context cxt, String first_time) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("couch", first_time);
        editor.commit();
    }

    public static synchronized String get_installed_couch(Context cxt, String first_time) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("couch", "");
    }

    /**
     * Stored under the short key pymnt_data.
     */
    public static synchronized void set_payment_data(Context cxt, String data) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("pymnt_data", data);
        editor.commit();
    }

    public static synchronized String get_payment_data(Context cxt, String data) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("pymnt_data", "");
    }


    /**
     * Stored under key sales_data; the getter below reads it back.
     */
    public static synchronized void set_sales_data(Context cxt, String data) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("sales_data", data);
        editor.commit();
    }

    /**
     * Unlike the other string getters, this returns null rather than the empty string when nothing
     * is stored, so callers must check for null before using the text.
     */
    public static synchronized String get_sales_data(Context cxt, String data) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("sales_data", null);
    }

    /**
     * Only one selection is kept: the value always goes under key selected_btn, replacing the
     * previous one.
     */
    public static synchronized void save_selected_sales_btn(Context cxt, String key, String value) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor editor = pred.edit();
        editor.putString("selected_btn", value);
        editor.commit();
    }

    /**
     * Reads key selected_btn and returns the empty string when nothing has been saved.
     */
    public static synchronized String get_selected_sales_btn(Context cxt, String key) {
        SharedPreferences pred = PreferenceManager.getDefaultSharedPreferences(cxt);
        return pred.getString("selected_btn", "");
    }

}
