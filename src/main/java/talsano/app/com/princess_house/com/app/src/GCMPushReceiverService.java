/*
 * Receives push messages through GcmListenerService and turns each one into a system notification.
 * onMessageReceived pulls the body, title and goto values out of the message bundle and hands them
 * to showForegroundNotification. That method picks the screen to open from the stored user id and
 * the goto value. sendNotification follows the same routing and adds a running message count to
 * its title. Both post under notification id 0, so a new notification replaces the one shown
 * before.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

public class GCMPushReceiverService extends GcmListenerService {
    private static final int NOTIFICATION_ID = 1;
    /**
     * Counts the notifications built by sendNotification in this service instance; it starts at 0
     * whenever the instance is created.
     */
    int count=0;
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Logs the whole data bundle at error level and stores the application context in the
        // static Utils.context before the notification is built.
        Log.e("Notification",data.toString());
        Utils.context = getApplicationContext();
        // The body and title come from the notification payload's keys. goto is a custom data key
        // and may be absent, in which case it is null.
        String message = data.getString("gcm.notification.body");
        String title = data.getString("gcm.notification.title");
        String go_to = data.getString("goto");
        showForegroundNotification(message,title,go_to);
    }


    private void sendNotification(String message,String title,String go_to) {
        Intent intent=new Intent(this, Splash.class);
        // Users with no stored user id are sent to Login. Everyone else is routed by the goto
        // value, and with no goto the app opens at its start.
        if(Preferences.get_User_ID(getApplicationContext(), "userid").length() <=0){
             intent = new Intent(this, Login.class);
        }
        else{
            if(go_to!=null && go_to.length()>0){
                if(go_to.matches("HOT NEWS")){
                     intent = new Intent(this, More_Hot_News.class);
                }
                else{
                     intent = new Intent(this, Payment_MainScreen.class);
                }
            }
        }
        // CLEAR_TOP reuses an existing instance of the target activity and closes the activities
        // above it in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("title",title);
        intent.putExtra("from_class","notification");
        intent.putExtra("message",message);
        String tit = title;
        // The first notification uses the plain title. When count is 2, a title of "News" becomes
        // "2 New Messages from News".
        if(count>0)
            tit = count +" New Messages from "+title;
        int requestCode = 0;
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this);
                noBuilder.setSmallIcon(R.drawable.app_icon)
                .setContentTitle(tit)
                .setContentText(message).setAutoCancel(true)
                .setContentIntent(pendingIntent);

        count++;
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, noBuilder.build());
    }

    private void showForegroundNotification(String contentText,String title,String go_to) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // With no goto, a signed-in user's notification opens the app at its start.
        Intent showTaskIntent=new Intent(this, Splash.class);
        if(Preferences.get_User_ID(getApplicationContext(), "userid").length() <=0){
            showTaskIntent = new Intent(this, Login.class);
        }
        else{
            if(go_to!=null && go_to.length()>0){
                // matches requires the whole goto text to equal HOT NEWS; any other non-empty
                // value opens Payment_MainScreen.
                if(go_to.matches("HOT NEWS")){
                    showTaskIntent = new Intent(this, More_Hot_News.class);
                }
                else{
                    showTaskIntent = new Intent(this, Payment_MainScreen.class);
                }
            }
        }
         // The intent is marked as a launcher main action and given NEW_TASK, which is required
         // when an activity is started from a service context.
         showTaskIntent.setAction(Intent.ACTION_MAIN);
         showTaskIntent.addCategory(Intent.CATEGORY_LAUNCHER);
         showTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         showTaskIntent.putExtra("from_class","notification");
         showTaskIntent.putExtra("message",contentText);
        // FLAG_UPDATE_CURRENT with the fixed request code 0 means each new notification rewrites
        // the extras of the earlier pending intent for the same target.
        PendingIntent contentIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, showTaskIntent , PendingIntent.FLAG_UPDATE_CURRENT);
        // Each alert is set to maximum priority with the default notification sound and default
        // vibration.
        Notification notification = new Notification.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.app_icon)
                .setContentIntent(contentIntent)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSound(soundUri)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notification);
    }
}
