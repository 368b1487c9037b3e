/*
 * Builds the account streams: each method takes the session's access token Single, runs one
 * UserActionFunction kind on it, and routes failures to another kind or handler. It also owns
 * itemsSubject, the notification-list cache that UserActionFunction kinds 2, 5 and 7 read and
 * write. Notification settings are combined with dismissed IDs read from the device ID store's
 * storage.
 */
package app.account

import app.data.api.PublicKeyRemoteSource as ApiClient
import app.events.GlobalErrorHandler
import app.provider2.AnalyticsManager
import com.pritatec.data.session.SessionManager
import handlers.RefreshHandler
import reactive.Observable
import app.auth2.UserSession as Session
import hf.d_2 as SinglePeek
import hf.f_2 as SingleTransform
import io.reactivex.rxjava3.subjects.BehaviorSubject
import converters.FunctionWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class UserRepository(
    val apiClient: ApiClient,
    val session: Session,
    val globalErrorHandler: GlobalErrorHandler,
    val analyticsManager: AnalyticsManager,
    val userManager: DeviceIdStore,
    val notificationStateManager: NotificationStateStore
) {

    /**
     * Starts as an empty list, so the first kind 2 call with notifications off still makes a
     * request.
     */
    val itemsSubject: BehaviorSubject<List<*>> = BehaviorSubject.createDefault<List<*>>(emptyList<Any?>())

    // Transform mode 0 chains the token request, mode 3 resumes on error.
    fun observeSessionUser(): SingleTransform {
        // Requires session to be a SessionManager, or the cast throws ClassCastException. Kind 3
        // requests the authorization and kind 4 handles failure.
        val tokenSingle = (session as SessionManager).accessTokenSingle
        val tokenFunction = UserActionFunction(this, 3)
        val tokenMapper = FunctionWrapper(tokenFunction, 26)
        val request = SingleTransform(tokenSingle, tokenMapper, 0)
        val errorFunction = UserActionFunction(this, 4)
        val errorMapper = FunctionWrapper(errorFunction, 28)
        return SingleTransform(request, errorMapper, 3)
    }

    /**
     * Every notification state value, starting with the default true, runs kind 2. flatMap merges
     * all resulting inner streams, so a newer state does not cancel an earlier request that is
     * still emitting.
     */
    fun observeNotificationSettings(): Observable<*> {
        val notificationState = notificationStateManager.notificationStateChanges
        val stateFunction = UserActionFunction(this, 2)
        @Suppress("UNCHECKED_CAST")
        val stateMapper = Function<Boolean, ObservableSource<Any>> { stateFunction(it) as ObservableSource<Any> }
        val bufferSize = Observable.bufferSize()
        val settings = notificationState.flatMap(stateMapper, false, bufferSize, bufferSize)
        val userManager = this.userManager
        val changes = userManager.changes
        val storedSet = userManager.keyValueStorage.getStringSet("KEY_DISMISSED_IDS", emptySet<String>())
        // The stored ids go first as one list (a null set as an empty one), as each later change
        // emits the whole list, so the pair is there before any dismissal.
        val list = storedSet?.toList() ?: emptyList()
        val startedChanges = changes.startWithItem(list)
        // combineLatest emits a new Pair whenever either side changes, pairing the latest items
        // with the latest dismissed list.
        return Observable.combineLatest(settings, startedChanges, BiFunction<Any, Any, Any> { items, dismissed -> Pair(items, dismissed) })
    }

    /**
     * Fetches the user with kind 13 and reports identifiers through kind 1 when it arrives. Errors
     * go to a RefreshHandler built with the isSignUpNewsletter flag.
     */
    fun refreshUser(isSignUpNewsletter: Boolean): SingleTransform {
        val tokenSingle = (session as SessionManager).accessTokenSingle
        val userFunction = UserActionFunction(this, 13)
        val userMapper = FunctionWrapper(userFunction, 7)
        val request = SingleTransform(tokenSingle, userMapper, 0)
        val trackFunction = UserActionFunction(this, 1)
        val trackConsumer = Consumer<Any> { trackFunction(it) }
        val tracked = SinglePeek(request, trackConsumer, 2)
        val refreshHandler = RefreshHandler(isSignUpNewsletter, 2, this)
        val errorMapper = FunctionWrapper(refreshHandler, 23)
        return SingleTransform(tracked, errorMapper, 3)
    }

    /**
     * Requests the web app access token with kind 11, and failures go to kind 12.
     */
    fun observeUserDetails(): SingleTransform {
        val tokenSingle = (session as SessionManager).accessTokenSingle
        val tokenFunction = UserActionFunction(this, 11)
        val tokenMapper = FunctionWrapper(tokenFunction, 5)
        val request = SingleTransform(tokenSingle, tokenMapper, 0)
        val errorFunction = UserActionFunction(this, 12)
        val errorMapper = FunctionWrapper(errorFunction, 6)
        return SingleTransform(request, errorMapper, 3)
    }

    /**
     * Fetches the user (kind 13, as refreshUser does, without reporting identifiers); errors go to the
     * global handler (kind 12). The strategy overview loads the user through it.
     */
    fun observeUser(): SingleTransform {
        val tokenSingle = (session as SessionManager).accessTokenSingle
        val request = SingleTransform(tokenSingle, FunctionWrapper(UserActionFunction(this, 13), 7), 0)
        return SingleTransform(request, FunctionWrapper(UserActionFunction(this, 12), 6), 3)
    }

    /**
     * Sends the verification email again (kind 8); errors go to the global handler (kind 9).
     */
    fun resendVerificationEmail(): io.reactivex.rxjava3.core.Completable =
        (session as SessionManager).accessTokenSingle
            .flatMapCompletable { UserActionFunction(this, 8).invoke(it) as io.reactivex.rxjava3.core.Completable }
            .onErrorResumeNext { UserActionFunction(this, 9).invoke(it) as Completable }
}
