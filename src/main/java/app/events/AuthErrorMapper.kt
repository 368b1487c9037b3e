/*
 * Maps a throwable to a Completable by checking it against authentication and response error kinds
 * in a fixed order, where the first matching branch wins and later ones are never tried.
 * GlobalTriggers supplies the reactions (PIN request, messages, error popups, account removal),
 * Authenticator supplies the session refresh and StringResources the texts of the system-update
 * message. Each matched reaction is passed to df.b_2 together with Completable.error(throwable),
 * while skipped, unmatched or non-Application errors yield only Completable.error(throwable).
 */
package app.events

import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.AuthenticationException
import common.getDefaultEntry
import common.showErrorMessage
import error.ErrorModel
import app.session.Authenticator
import app.events.SignalCallable as TriggerCallable
import theme.StringResources

/**
 * Runs the global triggers that match an error and then re-emits the error.
 */
class AuthErrorMapper(
    val authenticator: Authenticator,
    val globalTriggers: GlobalTriggers,
    val strings: StringResources,
) : GlobalErrorHandler {

    /**
     * The one-argument form passes showError as true, so an Application error that matches no
     * specific kind still asks for the general error message.
     */
    override fun handleError(throwable: Throwable): io.reactivex.rxjava3.core.Completable = handleError(throwable, true)

    /**
     * Order decides the outcome: an Application error whose flags report both systemUpdating and
     * logoutNeeded only gets the system-update message, and the session is not refreshed. With
     * showError false, an Application error that matches none of the kinds falls through to the
     * plain error.
     */
    override fun handleError(throwable: Throwable, showError: Boolean): io.reactivex.rxjava3.core.Completable {
        return when {
            throwable is AuthenticationException.EmailLoginNeeded ->
                df.b_2(
                    0,
                    df.b_2(0, authenticator.refreshSession(), globalTriggers.getDefaultEntry()),
                    io.reactivex.rxjava3.core.Completable.error(throwable),
                )

            throwable is AuthenticationException.PinConfirmationNeeded ->
                df.b_2(0, globalTriggers.requestPinConfirmation(), io.reactivex.rxjava3.core.Completable.error(throwable))

            throwable is ResponseException.NoConnectivity ->
                df.b_2(0, globalTriggers.showErrorMessage(throwable.msg), io.reactivex.rxjava3.core.Completable.error(throwable))

            throwable is ResponseException.Application && throwable.error.systemUpdating() ->
                df.b_2(
                    0,
                    globalTriggers.showMessage(
                        strings.getString(2132017698),
                        strings.getString(2132018960)
                    ),
                    io.reactivex.rxjava3.core.Completable.error(throwable),
                )

            throwable is ResponseException.Application && throwable.error.logoutNeeded() -> {
                // An empty errors list gives null here, and orEmpty then turns the missing title
                // and message into empty strings instead of failing.
                val firstError = throwable.error.errors.firstOrNull()

                // When the error is not humanReadable, the first entry's texts are not used at all
                // and both title and message stay empty.
                val title = if (throwable.error.humanReadable()) {
                    firstError?.title.orEmpty()
                } else {
                    ""
                }
                val message = if (throwable.error.humanReadable()) {
                    firstError?.message.orEmpty()
                } else {
                    ""
                }

                df.b_2(
                    0,
                    df.b_2(0, authenticator.refreshSession(), globalTriggers.showError(ErrorModel(title, message))),
                    io.reactivex.rxjava3.core.Completable.error(throwable),
                )
            }

            throwable is ResponseException.Application && throwable.error.pinConfirmationNeeded() ->
                df.b_2(0, globalTriggers.requestPinConfirmation(), io.reactivex.rxjava3.core.Completable.error(throwable))

            throwable is ResponseException.Application && throwable.error.forceUpdateNeeded() ->
                df.b_2(0, df.d_2(TriggerCallable(globalTriggers, 3), 3), io.reactivex.rxjava3.core.Completable.error(throwable))

            throwable is ResponseException.Application && throwable.error.suicideNeeded() ->
                df.b_2(0, df.d_2(TriggerCallable(globalTriggers, 1), 3), io.reactivex.rxjava3.core.Completable.error(throwable))

            // An account removed at the server opens the account removal screen (the main screen's trigger), as the
            // app's other error mapping (de/UiHelpers) does.
            throwable is ResponseException.Application && throwable.error.accountRemovalNeeded() ->
                df.b_2(0, io.reactivex.rxjava3.core.Completable.fromAction { globalTriggers.accountRemovalTrigger.onNext(Unit) },
                    io.reactivex.rxjava3.core.Completable.error(throwable))

            // skipErrors is checked only after every specific kind, so an error that is flagged
            // both to skip and, for example, logoutNeeded still runs the logout reaction; a
            // skip-only error gets no trigger even when showError is true.
            throwable is ResponseException.Application && throwable.error.skipErrors() ->
                io.reactivex.rxjava3.core.Completable.error(throwable)


            // unhandled
            throwable is ResponseException.Application && showError ->
                df.b_2(0, globalTriggers.showErrorMessage(), io.reactivex.rxjava3.core.Completable.error(throwable))

            // passhtru
            else -> io.reactivex.rxjava3.core.Completable.error(throwable)
        }
    }

}
