/*
 * Implements the steps of UserRepository's reactive chains in one function, with the kind number
 * choosing the step. The steps are authenticated API calls built from an access token, error steps
 * that delegate to the repository's global error handler, analytics identification of a loaded
 * user, and the notification-list cache. Repository methods create instances with a fixed kind and
 * wrap them for the operators. Kind 2 builds its own chain from kinds 5, 6 and 7.
 */
package app.account

import app.data.api.ApiRequestTransformer as RequestHelper
import app.events.AuthErrorMapper as DefaultGlobalErrorHandler
import com.pritatec.data.user.model.notifications.NotificationResponseDO
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.UserDO
import errors.handleError
import push.BrazeManager
import push.BrazeUserSync
import io.reactivex.rxjava3.core.Single
import hf.d_2 as SinglePeek
import hf.f_2 as SingleTransform
import converters.FunctionWrapper

// Each kind selects one operation of the repository.
class UserActionFunction(val repository: UserRepository, val kind: Int) : (Any?) -> Any? {

    /**
     * The argument type depends on kind: a token String for request kinds, a Throwable for error
     * kinds, a UserDO for 1, a Boolean for 2 and a List for 7. Any other type throws
     * ClassCastException at its cast.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Each request kind builds the same header and bearer authorization from the token.
            // This one sends isSignUpForNewsletter as true, whatever the input.
            0 -> {
                val token = o as String
                val apiClient = repository.apiClient
                val requestHelper = apiClient.requestHelper
                val header = requestHelper.headerValue()
                val authorization = RequestHelper.bearer(token)
                val body = mapOf("isSignUpForNewsletter" to true)
                requestHelper.execute(apiClient.service.updateUser(header, authorization, body))
            }
            // Identifies the user to Crashlytics and Firebase by id but to Braze by
            // brazeExternalId. It then asks Braze for its current user with a BrazeUserSync
            // carrying the current locale's language.
            1 -> {
                val user = o as UserDO
                FirebaseCrashlytics.getInstance().setUserId(user.id)
                val analyticsManager = repository.analyticsManager
                val id = user.id
                val brazeExternalId = user.brazeExternalId
                val firebaseAnalytics = analyticsManager.firebaseAnalytics
                firebaseAnalytics.setUserProperty("user_id", id)
                firebaseAnalytics.setUserId(id)
                val brazeManager = analyticsManager.pushManager as BrazeManager
                val braze = brazeManager.braze
                braze.value.changeUser(brazeExternalId)
                val language = analyticsManager.localeProvider.current().language
                braze.value.getCurrentUser(BrazeUserSync(language, 0))
                Unit
            }
            // Serves the cache without a request only when notifications are off and the cache is
            // non-empty. For example, false with two cached items emits those two, while true, or
            // false with an empty cache, fetches.
            2 -> {
                val isEnabled = o as Boolean
                if (!isEnabled) {
                    val itemsSubject = repository.itemsSubject
                    val cached: Collection<*>? = itemsSubject.value
                    if (cached != null && !cached.isEmpty()) {
                        return Single.just<Any>(cached).toObservable()
                    }
                }
                // The token is mapped through kind 5, which fetches and caches, and any failure
                // goes to kind 6.
                val tokenSingle = (repository.session as SessionManager).accessTokenSingle
                val itemsFunction = UserActionFunction(repository, 5)
                val itemsMapper = FunctionWrapper(itemsFunction, 29)
                val request = SingleTransform(tokenSingle, itemsMapper, 0)
                val errorFunction = UserActionFunction(repository, 6)
                val errorMapper = FunctionWrapper(errorFunction, 0)
                SingleTransform(request, errorMapper, 3).toObservable()
            }
            3 -> {
                val token = o as String
                val apiClient = repository.apiClient
                val requestHelper = apiClient.requestHelper
                val header = requestHelper.headerValue()
                val authorization = RequestHelper.bearer(token)
                requestHelper.execute(apiClient.service.getAuthorization(header, authorization))
            }
            4 -> repository.globalErrorHandler.handleSingleError<Any>(o as Throwable)
            // Keeps only the response's notifications list and, in the peek step, hands it to kind
            // 7, so itemsSubject holds the latest list for later kind 2 calls.
            5 -> {
                val token = o as String
                val apiClient = repository.apiClient
                val requestHelper = apiClient.requestHelper
                val header = requestHelper.headerValue()
                val authorization = RequestHelper.bearer(token)
                val response = requestHelper.execute(apiClient.service.getNotifications(header, authorization))
                val mapFunction = Function<Any, Any> { (it as NotificationResponseDO).notifications }
                val mapped = SingleTransform(response, mapFunction, 1)
                val storeFunction = UserActionFunction(repository, 7)
                val storeConsumer = Consumer<Any> { storeFunction(it) }
                SinglePeek(mapped, storeConsumer, 2)
            }
            6 -> repository.globalErrorHandler.handleSingleError<Any>(o as Throwable)
            // BehaviorSubject keeps this list as its current value, replacing the previous one.
            7 -> {
                repository.itemsSubject.onNext(o as List<*>)
                Unit
            }
            8 -> {
                val token = o as String
                val apiClient = repository.apiClient
                val requestHelper = apiClient.requestHelper
                val header = requestHelper.headerValue()
                val authorization = RequestHelper.bearer(token)
                // Unlike the other requests, this one goes through withNetworkCheckCompletable.
                requestHelper.withNetworkCheckCompletable(apiClient.service.resendVerificationEmail(header, authorization))
            }
            // Kinds 4, 6 and 12 return the handler's Single recovery. This one returns
            // handleError's result, which resendVerificationEmail uses as its Completable
            // fallback.
            9 -> repository.globalErrorHandler.handleError(o as Throwable)
            // Requires the handler to be the app's DefaultGlobalErrorHandler.
            10 -> (repository.globalErrorHandler as DefaultGlobalErrorHandler).handleError(o as Throwable)
            11 -> {
                val token = o as String
                val apiClient = repository.apiClient
                val requestHelper = apiClient.requestHelper
                val header = requestHelper.headerValue()
                val authorization = RequestHelper.bearer(token)
                requestHelper.execute(apiClient.service.getWebappAccessToken(header, authorization))
            }
            12 -> repository.globalErrorHandler.handleSingleError<Any>(o as Throwable)
            else -> {
                // Kind 13 and any unlisted kind fetch the user record.
                val token = o as String
                val apiClient = repository.apiClient
                val requestHelper = apiClient.requestHelper
                val header = requestHelper.headerValue()
                val authorization = RequestHelper.bearer(token)
                requestHelper.execute(apiClient.service.getUser(header, authorization))
            }
        }
    }
}
