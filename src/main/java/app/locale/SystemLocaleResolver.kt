/*
 * Maps the device's first preferred system locale to an AppLocale with the same language code. It
 * falls back to AppLocale.EN when the list is empty or nothing matches.
 */
package app.locale

import android.content.res.Resources

object SystemLocaleResolver {

    /**
     * Resolve current system locale to [AppLocale]
     */
    fun resolveSystemLocale(): AppLocale {
        val systemLocale = Resources.getSystem().configuration.locales
            .takeIf { it.size() > 0 }
            ?.get(0)
        return AppLocale.entries.firstOrNull { entry ->
            entry.languageCode == systemLocale?.language
        } ?: AppLocale.EN
    }
}
