package app.deposits

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import storage.KeyValueStorage

/** The remote flags of the card deposits and the local storage where settings override them. */
class RemoteConfigHolder(
    val remoteConfig: FirebaseRemoteConfig,
    val storage: KeyValueStorage
)
