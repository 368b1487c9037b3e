/*
 * Exposes a FirebaseRemoteConfig instance as a RemoteConfig, with an empty body.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigSource(
    val remoteConfig: FirebaseRemoteConfig,
) : RemoteConfig {
}
