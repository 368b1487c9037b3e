// Stand-in for Firebase Crashlytics: records the logs, non-fatal exceptions and user id it is given in the Android log (tag FirebaseCrashlytics) instead of sending them.
package com.google.firebase.crashlytics;

import android.util.Log;
import com.google.firebase.FirebaseApp;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "User id: " + identifier);
    }
}
