/*
 * Pairs a connectivity flag with an ErrorManager instance.
 */
package app.errors

import error.response.ErrorManager

class ErrorHandlingConfig(
    val isConnected: Boolean,
    val errorManager: ErrorManager,
)
