/*
 * Feeds SignupErrorHandler application errors and other exceptions, then checks where each one
 * went through test observers on four of its event streams. The observers are subscribed as the
 * class is built, before any handleError call, so every emission in a test is recorded.
 */
package app.registration

import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.data.common.model.ErrorResponse
import error.ErrorModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The signup form's error routing: field errors to their fields, the rest as alerts. */
class SignupErrorHandlerTest {

    private val handler = SignupErrorHandler()
    private val alerts = handler.alertEvents.test()
    private val emails = handler.emailErrorEvents.test()
    private val names = handler.nameErrorEvents.test()
    private val prohibited = handler.countryProhibitedEvents.test()

    /**
     * Wraps the given errors in an application ResponseException with status 400.
     */
    private fun application(vararg errors: ErrorDO) = ResponseException.Application(ErrorResponse(400, errors.toList()))

    @Test
    fun fieldErrorsGoToTheirFieldsAndOthersAreIgnored() {
        handler.handleError(application(
            ErrorDO(8401, "email", null, "taken"),
            ErrorDO(8402, "name", null, "too short"),
            ErrorDO(8403, "phone", null, "ignored"),
        ))
        emails.assertValues("taken")
        names.assertValues("too short")
        // The phone error reaches no field stream and does not become an alert either.
        alerts.assertNoValues()
    }

    @Test
    fun prohibitedCountryWinsOverSystemUpdating() {
        handler.handleError(application(ErrorDO(8229, "country", null, "no"), ErrorDO(6001, "root", "Update", "later")))
        prohibited.assertValueCount(1)
        alerts.assertNoValues()
    }

    @Test
    fun systemUpdatingShowsTheFirstErrorAndOfflineItsMessage() {
        handler.handleError(application(ErrorDO(6001, "root", null, "later")))
        handler.handleError(ResponseException.NoConnectivity("offline"))
        handler.handleError(IllegalStateException())
        // Each alert has an empty title. The offline error shows its message, and an exception of
        // neither kind leaves the message empty too.
        alerts.assertValues(ErrorModel("", "later"), ErrorModel("", "offline"), ErrorModel("", ""))
        assertEquals(0, emails.values().size)
    }
}
