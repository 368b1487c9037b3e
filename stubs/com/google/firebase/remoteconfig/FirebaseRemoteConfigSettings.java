// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not served here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.a;
    }

    public static class Builder {
        /** Minimum fetch interval in seconds (the app sets it by this field). */
        public long a = 43200L;

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
