/*
 * Decides whether bonds v2 is on by reading the bonds_v2_local stored value, using the remote
 * bonds_v2 flag as its fallback.
 */
package app.zalviza

import storage.KeyValueStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class BondsV2Config(
    val remoteConfig: FirebaseRemoteConfig,
    val storage: KeyValueStorage
) {
    fun isBondsV2Enabled(): Boolean {
        val remoteValue = remoteConfig.getBoolean("bonds_v2")
        return storage.getBoolean("bonds_v2_local", remoteValue)
    }
}
