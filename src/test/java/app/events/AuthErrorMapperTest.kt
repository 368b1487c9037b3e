/*
 * Checks how the error mapper turns failures into app-wide triggers and popups. Every test
 * subscribes test observers to a fresh GlobalTriggers, then subscribes to what handleError
 * returns, since nothing is mapped until that subscription runs. The fake authenticator counts
 * refreshSession subscriptions in sessionsCleared, so the count shows how often a mapped error
 * cleared the session. The fake string resources turn id N into "text N", so a popup built from
 * resources can be told apart from the server's own title and message.
 */
package app.events

import app.session.Authenticator
import app.session.StoredCredentials
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.data.common.model.ErrorResponse
import error.ErrorModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import theme.StringResources

class AuthErrorMapperTest {

    /**
     * Only refreshSession increments this, so after two logout-type errors it reads 2.
     */
    private var sessionsCleared = 0
    private val authenticator = object : Authenticator {
        // No path under test needs stored credentials, and a call here throws instead of returning
        // a value.
        override fun loadCredentials(): StoredCredentials = throw UnsupportedOperationException()
        override fun verifyPin(challenge: ChallengeDO, pinCode: String): Completable = Completable.complete()
        override fun validateAccessToken(accessToken: String): Single<*> = Single.just(accessToken)
        override fun requestChallenge(accessToken: String): Single<*> = Single.just(accessToken)
        // Completable.fromAction runs only on subscription, so the counter grows only if the
        // mapper subscribes to the returned Completable, not if it merely calls refreshSession.
        override fun refreshSession(): Completable = Completable.fromAction { sessionsCleared++ }
        override fun logout(accessToken: String): Completable = Completable.complete()
        override fun changePin(accessToken: String, currentPin: String, newPin: String): Completable = Completable.complete()
        override fun registerPin(accessToken: String, pinCode: String): Completable = Completable.complete()
        override fun verifyOneTimePassword(accessToken: String, oneTimePassword: String): Completable = Completable.complete()
    }
    private val triggers = GlobalTriggers()
    private val mapper = AuthErrorMapper(authenticator, triggers, object : StringResources {
        // For example, id 2132017698 becomes "text 2132017698", which is what the first expected
        // popup holds.
        override fun getString(id: Int) = "text $id"
    })

    /**
     * Wraps one ErrorDO under HTTP 400 with defaults "Title" and "Message"; a popup showing other
     * text got it from somewhere else.
     */
    private fun application(code: Int, title: String? = "Title", message: String = "Message") =
        ResponseException.Application(ErrorResponse(400, listOf(ErrorDO(code, "root", title, message))))

    @Test
    fun serverErrorsFireTheMatchingMainScreenTrigger() {
        // The observers attach before any handleError call, so they record every emission those
        // calls cause.
        val signChallenge = triggers.signChallengeTrigger.test()
        val suicide = triggers.suicideTrigger.test()
        val forceUpdate = triggers.forceUpdateTrigger.test()
        val popups = triggers.generalErrorTrigger.test()

        // Each handled error still reaches the caller.
        mapper.handleError(application(4103)).test().assertError(ResponseException.Application::class.java)
        mapper.handleError(application(6003)).test().assertError(ResponseException.Application::class.java)
        mapper.handleError(application(4203)).test().assertError(ResponseException.Application::class.java)
        mapper.handleError(application(6001)).test().assertError(ResponseException.Application::class.java)
        // A connectivity failure becomes a popup with an empty title and the exception's message,
        // "offline", as its body.
        mapper.handleError(ResponseException.NoConnectivity("offline")).test()
        // Code 1 matches no special case; its popup is ErrorModel("", ""), so the server's "Title"
        // and "Message" are not shown.
        mapper.handleError(application(1)).test()

        // Across all six calls, each of these three triggers fires exactly once.
        signChallenge.assertValueCount(1)
        suicide.assertValueCount(1)
        forceUpdate.assertValueCount(1)
        // Popups arrive in call order: the resource-text popup from the coded errors, then the
        // offline one, then the empty one for code 1.
        popups.assertValues(
            ErrorModel("text 2132017698", "text 2132018960"),
            ErrorModel("", "offline"),
            ErrorModel("", ""),
        )
    }

    @Test
    fun logoutClearsTheSessionAndShowsOnlyHumanReadableErrors() {
        val logouts = triggers.logoutTrigger.test()

        // Code 8409 logs out and keeps the server's own title and message.
        mapper.handleError(application(8409, "Blocked", "Call us")).test()
        // Code 4001 also logs out and clears the session, but its "Hidden" text is replaced by an
        // empty ErrorModel.
        mapper.handleError(application(4001, "Hidden", "Hidden")).test()

        // Both logout errors subscribed to refreshSession once each.
        assertEquals(2, sessionsCleared)
        logouts.assertValues(ErrorModel("Blocked", "Call us"), ErrorModel("", ""))
    }

    @Test
    fun otherErrorsPassThroughWithoutTriggers() {
        val popups = triggers.generalErrorTrigger.test()
        val failure = IllegalStateException("boom")

        // A failure that is not a ResponseException comes back as the very same instance.
        mapper.handleError(failure).test().assertError(failure)
        // A caller that passes showError = false gets no popup for an unhandled server error.
        mapper.handleError(application(1), showError = false).test().assertError(ResponseException.Application::class.java)

        // Neither call emitted a popup.
        popups.assertNoValues()
    }
}
