package app.locale

import android.content.Context

class LocalePreferences(private val context: Context) {

    /**
     * This is lazy, so the migration handler only runs on the first preference read, not when the
     * class is constructed.
     */
    private val preferences by lazy {
        SharedPreferencesMigrationHandler(
            preferencesName = "PREFS_APP_LOCALE",
        ).provide(context)
    }

    private val locales = AppLocale.entries

    /**
     * Get saved locale from preferences or resolve from system
     * fallback to [AppLocale.EN] app default.
     */
    fun getSavedLocale(): AppLocale {
        val languageCode = preferences.getString(KEY_LOCALE_LANGUAGE, null)
        // A missing key (null) or a code that no entry matches falls back to the system locale,
        // and then to EN.
        return locales.firstOrNull { locale ->
            locale.languageCode == languageCode
        } ?: SystemLocaleResolver.resolveSystemLocale()
    }

    /** The app's language as a Locale. */
    fun current(): java.util.Locale = java.util.Locale(getSavedLocale().languageCode)

    companion object {
        private const val KEY_LOCALE_LANGUAGE = "KEY_LOCALE_LANGUAGE"
    }
}
