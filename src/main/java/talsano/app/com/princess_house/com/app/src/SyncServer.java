/*
 * Runs the first pull replication. onCreate opens the "phlite" database, starts a pull from
 * Utils.base_sync_URL and registers SyncServer$1, which moves each change event onto the UI thread
 * into sync_changed. sync_changed updates the progress count and acts only once the replication
 * has stopped.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.couchbase.lite.Manager;
import com.couchbase.lite.android.AndroidContext;
import com.couchbase.lite.replicator.Replication;

import java.net.URL;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

/**
 * First sync: one pull replication from the sync server into "phlite", then Dashboard. On an error
 * it shows the exception toast and stays.
 */
public class SyncServer extends Activity {
    TextView txt_progress;
    /**
     * Kept in a field so sync_changed can ask it for the last error once it stops.
     */
    Replication pull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_server);
        txt_progress = (TextView) findViewById(R.id.txt_progress);
        Utils.pdialog_title();
        txt_progress.setText(Utils.p_dialog_message);
        try {
            Manager manager = new Manager(new AndroidContext(getApplicationContext()), Manager.DEFAULT_OPTIONS);
            pull = manager.getDatabase("phlite").createPullReplication(new URL(Utils.base_sync_URL));
            pull.addChangeListener(new SyncServer$1(this));
            pull.start();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.exception_toast(getApplicationContext());
        }
    }

    /** Runs on the UI thread for each change of the replication. */
    void sync_changed(Replication.ChangeEvent event) {
        // Shows completed over total changes, e.g. the message followed by " 40 / 120".
        txt_progress.setText(Utils.p_dialog_message + " " + event.getCompletedChangeCount() + " / " + event.getChangeCount());
        // The isFinishing check keeps a further stopped event after finish from opening Dashboard
        // a second time.
        if (event.getStatus() != Replication.ReplicationStatus.REPLICATION_STOPPED || isFinishing()) {
            return;
        }
        if (pull.getLastError() == null) {
            Preferences.set_First_time(getApplicationContext(), "no");
            Preferences.set_sync_timestamp(getApplicationContext(), System.currentTimeMillis());
            Utils.is_sync = true;
            startActivity(new Intent(SyncServer.this, Dashboard.class));
            finish();
        } else {
            Utils.exception_toast(getApplicationContext());
        }
    }
}
