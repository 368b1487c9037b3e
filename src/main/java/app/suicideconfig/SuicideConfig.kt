package app.suicideconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote kill switch: WelcomeActivity reads "kill_switch_enabled" from [remoteConfig]. */
class SuicideConfig(val remoteConfig: FirebaseRemoteConfig)
