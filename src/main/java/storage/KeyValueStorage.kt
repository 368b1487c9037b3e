package storage

import android.content.SharedPreferences

/**
 * Key-value storage of the app's settings and session data (tokens, keys, the API URL override,
 * theme, dismissed ids and feature flags), kept in [preferences].
 */
class KeyValueStorage(val preferences: SharedPreferences) {

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>? = preferences.getStringSet(key, defaultValue)

    fun putStringSet(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, value).apply()
    }

    /**
     * Saves the time, on the elapsed-realtime clock, at which the access token was stored.
     */
    fun putTimestamp(elapsedRealtime: Long) {
        preferences.edit().putLong(KEY_TIMESTAMP, elapsedRealtime).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        const val KEY_TIMESTAMP = "KEY_TIMESTAMP"
    }
}
