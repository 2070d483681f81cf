package talsano.app.com.princess_house.com.app.src;

import com.couchbase.lite.replicator.Replication;

class SyncServer$1 implements Replication.ChangeListener {
    final SyncServer syncServer;

    SyncServer$1(SyncServer syncServer) {
        this.syncServer = syncServer;
    }

    /** Called on the replicator's thread, so the screen is updated on the UI thread. */
    @Override
    public void changed(Replication.ChangeEvent event) {
        syncServer.runOnUiThread(new SyncServer$1$1(this, event));
    }
}
