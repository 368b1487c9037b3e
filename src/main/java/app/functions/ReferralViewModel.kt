/*
 * Loads the referral data and drives the referral state that the screen observes through
 * stateHolder. At construction it chains a session token into two residence requests on the io
 * scheduler. It zips the result with a user refresh into a (residence, user) pair and delivers it
 * on the main scheduler to action 0 on success or action 1 on error. Events on refreshSubject run
 * action 2 and events on retrySubject run action 3. retryOnReasons combines these streams with the
 * load chain, and the single subscription is registered with addDisposable.
 */
package app.functions

import app.ui.base.BaseViewModel2 as DisposableViewModel
import app.functions.FunctionAdapter as RxFunctionBridge
import app.functions.FunctionAdapter as RxCallbackBridge
import app.auth2.UserSession as SessionStore
import app.dispatch.Helpers
import app.ui.common.retryOnReasons
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import flow.StateFlows
import residence.service.ResidenceService
import residence.ResidenceRequestLambda
import theme.StringResources as StringProvider
import retry.RetryDelay
import io.reactivex.rxjava3.core.Single
import functions.Functions as RxDefaults
import ef.H_2 as ObservablePeek
import hf.d_2 as SinglePeek
import hf.f_2 as SingleTransform
import events.EventSubject
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import subjects.SubjectFactory
import app.account.UserRepository

class ReferralViewModel(
    residenceRepository: ResidenceService,
    userRepository: UserRepository,
    schedulers: SchedulerProvider,
    val stringResource: StringProvider,
    retryDelay: RetryDelay,
) : DisposableViewModel() {

    val refreshSubject: EventSubject<Unit> = SubjectFactory.create("create(...)")
    val retrySubject: EventSubject<Unit> = SubjectFactory.create("create(...)")

    /**
     * Starts idle, which the sheet content renders as loading. ReferralActions writes all later
     * states through this mutable flow, while observers get the read-only view below.
     */
    val stateFlow: MutableStateFlow<ReferralState> = StateFlows.create(Idle.INSTANCE)
    val stateHolder: StateFlow<ReferralState> = stateFlow.asStateFlow()

    init {
        val session = (residenceRepository.sessionSource as SessionStore).accessTokenSingle
        val residenceRequest = SingleTransform(
            session,
            RxFunctionBridge(ResidenceRequestLambda(residenceRepository, 0), 25),
            0,
        )
        val residenceTaxRequestResponse = SingleTransform(
            residenceRequest,
            RxFunctionBridge(ResidenceRequestLambda(residenceRepository, 2), 26),
            3,
        )
        val appSchedulers = schedulers as AppSchedulers
        val residenceOnIo = residenceTaxRequestResponse.subscribeOn(appSchedulers.io())

        val userRefresh = userRepository.refreshUser(false)
            .subscribeOn(appSchedulers.io())

        // Zip waits for both the residence response and the refreshed user. A failure of either
        // one fails the pair, which then reaches action 1 instead of action 0.
        val refreshAction = Single.zip(
            residenceOnIo,
            userRefresh,
            RxCallbackBridge({ residence: Any?, user: Any? -> Pair(residence, user) }, 20),
        )
            .observeOn(appSchedulers.main())

        val contentAction = SinglePeek(refreshAction, RxCallbackBridge(ReferralActions(this, 0), 21), 2)
        val errorAction = SinglePeek(contentAction, RxCallbackBridge(ReferralActions(this, 1), 22), 0)

        val retryAction = ObservablePeek(
            refreshSubject,
            RxCallbackBridge(ReferralActions(this, 2), 23),
            RxDefaults.EMPTY_CONSUMER,
            RxDefaults.EMPTY_ACTION,
        )
        val retryTrigger = Helpers.retryTrigger(retryAction, retryDelay)

        val refreshingAction = ObservablePeek(
            retrySubject,
            RxCallbackBridge(ReferralActions(this, 3), 24),
            RxDefaults.EMPTY_CONSUMER,
            RxDefaults.EMPTY_ACTION,
        )

        addDisposable(retryOnReasons(errorAction, retryTrigger, refreshingAction).subscribe())
    }
}
