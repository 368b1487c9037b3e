/*
 * Wraps a FirebaseRemoteConfig instance so it can be passed around as one value.
 */
package app.remoteconfig4

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHolder(val remoteConfig: FirebaseRemoteConfig)
