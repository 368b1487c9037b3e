/*
 * Same shape as ErrorHandlingConfig: a connectivity flag and an ErrorManager.
 */
package app.errors

import error.response.ErrorManager

class ErrorReportingConfig(
    val isConnected: Boolean,
    val errorManager: ErrorManager
)
