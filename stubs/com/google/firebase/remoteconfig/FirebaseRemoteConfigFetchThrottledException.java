// Stand-in for Firebase Remote Config's throttled-fetch exception (com.google.firebase:firebase-config, not served here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
