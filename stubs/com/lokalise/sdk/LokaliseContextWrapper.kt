// Stand-in for the Lokalise SDK's context wrapper (not served here): gives a context whose resources use the locale set on Lokalise.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Configuration

object LokaliseContextWrapper {

    @JvmStatic
    fun wrap(base: Context): Context {
        val locale = Lokalise.locale ?: return base
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }
}
