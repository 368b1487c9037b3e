package app.dradanor

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import storage.KeyValueStorage

/** The remote flag of the automated-strategy creation and the local storage where settings override it. */
class DradaNorConfig(
    val remoteConfig: FirebaseRemoteConfig,
    val storage: KeyValueStorage
)
