/*
 * Base for activities that must be closable together and that report their start and stop to the
 * monitoring agent. A subclass registers the shared receiver in onCreate and unregisters it in
 * onDestroy. closeAllActivities broadcasts one action, and each registered instance finishes
 * itself when that action arrives.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class AppBaseActivity extends Activity implements TraceFieldInterface {
    public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION = "com.app.talsano."+
            "FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";
    private BaseActivityReceiver baseActivityReceiver = new BaseActivityReceiver();
    /**
     * One static filter that matches only the finish-all action; every subclass instance shares it
     * when registering.
     */
    public static final IntentFilter INTENT_FILTER = createIntentFilter();
    private static IntentFilter createIntentFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION);
        return filter;
    }

    /**
     * Must be paired with unRegisterBaseActivityReceiver on the same instance. Unregistering a
     * receiver that was never registered throws IllegalArgumentException.
     */
    protected void registerBaseActivityReceiver() {
        registerReceiver(baseActivityReceiver,INTENT_FILTER);
    }
    protected void unRegisterBaseActivityReceiver() {
        unregisterReceiver(baseActivityReceiver);
    }
    protected void closeAllActivities() {
        sendBroadcast(new Intent(
                FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION));
    }

    public class BaseActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION)) {
                finish();
            }
        }
    }
    /**
     * The monitoring agent's ApplicationStateMonitor is notified of each start and stop of this
     * activity, after the framework callbacks have run.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
        }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
        }


    }
