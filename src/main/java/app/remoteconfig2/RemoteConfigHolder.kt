/*
 * Carries a Firebase Remote Config instance and a KeyValueStorage as one value.
 */
package app.remoteconfig2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import storage.KeyValueStorage

class RemoteConfigHolder(
    val remoteConfig: FirebaseRemoteConfig,
    val storage: KeyValueStorage,
)
