package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds the FirebaseRemoteConfig instance it was given as its backing source.
 */
class RemoteConfigSource(
    private val remoteConfig: FirebaseRemoteConfig,
) : RemoteConfig {
}
