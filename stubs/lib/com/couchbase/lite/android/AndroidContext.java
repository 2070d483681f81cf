// Stand-in for com.couchbase.lite.android.AndroidContext of the couchbase-lite-android AAR, whose
// storage needs a native library that is not served. It keeps the files in the Android context's
// files dir and stores them through SQLiteJdbcStorageEngine (sqlite-jdbc); java-core does the rest.
package com.couchbase.lite.android;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.couchbase.lite.Context;
import com.couchbase.lite.NetworkReachabilityManager;
import com.couchbase.lite.storage.SQLiteStorageEngine;
import com.couchbase.lite.storage.SQLiteStorageEngineFactory;

import java.io.File;

public class AndroidContext implements Context {
    private final android.content.Context wrapped;
    private NetworkReachabilityManager reachability;

    public AndroidContext(android.content.Context wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public File getFilesDir() {
        return wrapped.getFilesDir();
    }

    @Override
    public File getTempDir() {
        return wrapped.getCacheDir();
    }

    @Override
    public void setNetworkReachabilityManager(NetworkReachabilityManager manager) {
        reachability = manager;
    }

    /** Online is what the device's connectivity service says; no broadcasts are watched. */
    @Override
    public NetworkReachabilityManager getNetworkReachabilityManager() {
        if (reachability == null) {
            reachability = new NetworkReachabilityManager() {
                @Override
                public void startListening() {
                }

                @Override
                public void stopListening() {
                }

                @Override
                public boolean isOnline() {
                    ConnectivityManager cm = (ConnectivityManager) wrapped.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    return info != null && info.isConnected();
                }
            };
        }
        return reachability;
    }

    @Override
    public SQLiteStorageEngineFactory getSQLiteStorageEngineFactory() {
        return new SQLiteStorageEngineFactory() {
            @Override
            public SQLiteStorageEngine createStorageEngine() {
                return new SQLiteJdbcStorageEngine();
            }
        };
    }

    @Override
    public String getUserAgent() {
        return "CouchbaseLite/1.4.1 (Java; stand-in storage)";
    }
}
