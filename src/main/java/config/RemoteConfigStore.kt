/*
 * Holds a FirebaseRemoteConfig and a KeyValueStorage together; it defines no behaviour.
 */
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import storage.KeyValueStorage

class RemoteConfigStore(
    val remoteConfig: FirebaseRemoteConfig,
    val storage: KeyValueStorage
) {
}
