/*
 * Pairs an enabled flag with the ErrorManager held as apiErrorManager.
 */
package app.errors

import error.response.ErrorManager

class ErrorPolicyConfig(
    val enabled: Boolean,
    val apiErrorManager: ErrorManager,
)
