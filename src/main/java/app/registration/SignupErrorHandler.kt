/*
 * Sorts a signup failure into UI events: a prohibited-country signal, a general alert, or
 * per-field messages, each pushed to its own subject. The checks run in a fixed order and each
 * match returns early, so a prohibited-country error never reaches the alert or field paths. Views
 * subscribe through the public event properties, which refer to the same subject objects.
 */
package app.registration

import events.EventSubject
import com.pritatec.data.common.error.ResponseException
import error.ErrorModel
import errors.ErrorHandler
import events.emit

class SignupErrorHandler : ErrorHandler {

    private val alertsSubject = EventSubject.create<ErrorModel>()
    private val emailErrorSubject = EventSubject.create<String>()
    private val nameErrorSubject = EventSubject.create<String>()
    private val surnameErrorSubject = EventSubject.create<String>()
    private val countryProhibitedSubject = EventSubject.create<Unit>()
    private val promoCodeErrorSubject = EventSubject.create<String>()

    /**
     * Each property is the same object as the private subject above it, so subscribers see every
     * emit made here.
     */
    val alertEvents: EventSubject<ErrorModel> = alertsSubject
    val emailErrorEvents: EventSubject<String> = emailErrorSubject
    val nameErrorEvents: EventSubject<String> = nameErrorSubject
    val surnameErrorEvents: EventSubject<String> = surnameErrorSubject
    val countryProhibitedEvents: EventSubject<Unit> = countryProhibitedSubject
    val promoCodeErrorEvents: EventSubject<String> = promoCodeErrorSubject

    override fun handleError(throwable: Throwable) {
        // Handle country prohibited error
        if (throwable is ResponseException.Application && throwable.error.countryProhibited()) {
            countryProhibitedSubject.emit(Unit)
            return
        }
        
        // Handle system updating error
        if (throwable is ResponseException.Application && throwable.error.systemUpdating()) {
            // Only the first error entry is shown, and a missing title becomes an empty string.
            // With an empty list nothing is emitted, but the method still returns.
            throwable.error.errors.firstOrNull()?.let {
                alertsSubject.emit(
                    ErrorModel(
                        title = it.title ?: "",
                        message = it.message
                    )
                )
            }
            return
        }
        
        // Handle no connectivity
        if (throwable !is ResponseException.Application) {
            // Every throwable that is not an application response becomes an alert. Its message is
            // empty unless the throwable is a connectivity failure.
            if (throwable is ResponseException.NoConnectivity) {
                alertsSubject.emit(
                    ErrorModel(
                        title = "",
                        message = throwable.msg
                    )
                )
            } else {
                // Default error
                alertsSubject.emit(
                    ErrorModel(
                        title = "",
                        message = ""
                    )
                )
            }
            return
        }
        
        // Handle validation errors
        val errors = throwable.error.errors
        for (error in errors) {
            // Fields with other names are ignored. Several errors for the same field each emit, in
            // list order.
            when (error.field) {
                "surname" -> surnameErrorSubject.emit(error.message)
                "promoCode" -> promoCodeErrorSubject.emit(error.message)
                "name" -> nameErrorSubject.emit(error.message)
                "email" -> emailErrorSubject.emit(error.message)
            }
        }
    }
}
