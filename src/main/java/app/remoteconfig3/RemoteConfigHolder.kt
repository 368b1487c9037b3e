/*
 * Bundles a Firebase Remote Config instance with a key-value storage.
 */
package app.remoteconfig3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import storage.KeyValueStorage

class RemoteConfigHolder(
    val remoteConfig: FirebaseRemoteConfig,
    val storage: KeyValueStorage
)
