package handlers

import app.account.UserRepository
import io.reactivex.rxjava3.core.Single

/**
 * The error path of [UserRepository.refreshUser]: the global handler reacts to the failure (session refresh,
 * PIN confirmation, popups); once it completes the user is fetched again, else its error ends the chain.
 * [kind] 2 is the only one its callers use.
 */
class RefreshHandler(val isSignUpNewsletter: Boolean, val kind: Int, val repository: UserRepository) : (Any?) -> Any? {
    override fun invoke(error: Any?): Single<Any> =
        repository.globalErrorHandler.handleError(error as Throwable, repository.refreshUser(isSignUpNewsletter))
}
