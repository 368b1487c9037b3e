package app.feedback

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import storage.KeyValueStorage

/**
 * Sources of the feedback flag: the remote "show_feedback_settings" value, which a stored local
 * "feedback_enabled_in_app" value overrides.
 */
class FeedbackConfig(
    val remoteConfig: FirebaseRemoteConfig,
    val storage: KeyValueStorage
)
