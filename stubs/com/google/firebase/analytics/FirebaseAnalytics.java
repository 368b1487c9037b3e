// Stand-in for Firebase Analytics: the events and user properties it is given are recorded in the Android log (tag FA) instead of being sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The measurement client that takes the events (named a, as the app reads it). */
    public final MeasurementClient a = new MeasurementClient();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        a.o(null, "user_id", id, false);
    }

    public void setUserProperty(String name, String value) {
        a.o(null, name, value, false);
    }

    public static final class MeasurementClient {
        /** Logs an event with its parameters. */
        public void n(String origin, String name, Bundle params, boolean fromApp) {
            Log.i("FA", "Event " + name + (params == null ? "" : " " + params));
        }

        /** Sets a user property. */
        public void o(String origin, String name, Object value, boolean fromApp) {
            Log.i("FA", "User property " + name + "=" + value);
        }
    }
}
