/*
 * Groups a Firebase Remote Config instance with a KeyValueStorage so both pass together.
 */
package app.remoteconfig2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import storage.KeyValueStorage

class RemoteConfigBundle(
    val remoteConfig: FirebaseRemoteConfig,
    val storage: KeyValueStorage,
)
