// Stand-in for the Lokalise SDK (not served here): strings come from the app's own resources, in the locale it is given; no translations are downloaded.
package com.lokalise.sdk

import android.content.Context
import java.util.Locale

object Lokalise {

    /** The locale set through setLocale, or null for the system locale. */
    @Volatile
    internal var locale: Locale? = null
        private set

    /** Keeps nothing of the project credentials: the stand-in reaches no translation server. */
    fun init(
        context: Context,
        sdkToken: String,
        projectId: String,
        fallbackStrategy: LokaliseFallbackStrategy,
        preloadedLocales: List<Any>,
        updateCallbacks: List<Any>,
    ) {
    }

    fun setLocale(language: String) {
        locale = Locale(language)
    }

    fun setPreRelease(preRelease: Boolean) {
    }

    /** There are no remote translations here; the bundled resources are the translations. */
    fun updateTranslations() {
    }
}
