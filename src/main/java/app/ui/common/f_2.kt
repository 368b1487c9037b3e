package app.ui.common

import dagger.internal.Preconditions

/** dagger.internal.Preconditions under its renamed name: m = checkNotNull(reference, message template, argument). */
object f_2 {
    @JvmStatic
    fun <T : Any> m(reference: T?, errorMessageTemplate: String, errorMessageArg: Any?): T {
        Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg)
        return reference!!
    }
}
