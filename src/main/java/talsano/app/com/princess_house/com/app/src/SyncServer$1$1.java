/*
 * Carries one replication change event onto the UI thread, where run hands it to
 * SyncServer.sync_changed; SyncServer$1 posts one per change.
 */
package talsano.app.com.princess_house.com.app.src;

import com.couchbase.lite.replicator.Replication;

class SyncServer$1$1 implements Runnable {
    final SyncServer$1 listener;
    final Replication.ChangeEvent event;

    SyncServer$1$1(SyncServer$1 listener, Replication.ChangeEvent event) {
        this.listener = listener;
        this.event = event;
    }

    public void run() {
        listener.syncServer.sync_changed(event);
    }
}
