/*
 * Holds a session string and derives a java.util.Locale from the app locale's code.
 */
package com.pritatec.garsavex.ui.garsavex

import app.locale.AppLocale
import java.util.Locale

data class GarsavexArgs(
    val session: String,
    private val language: AppLocale
) {
    val locale: Locale = Locale(language.code)
}
