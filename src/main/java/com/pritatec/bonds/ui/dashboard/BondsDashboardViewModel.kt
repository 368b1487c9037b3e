package com.pritatec.bonds.ui.dashboard

import Df.V_2
import app.ui.base.BaseViewModel
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.data.session.SessionManager
import app.ui.common.ComposeUtils
import common.RxHelpers
import ef.H_2
import app.realestate.DashboardScreenMapper
import app.provider.StrategyLazyHolder
import app.dispatch3.AppDependencies
import app.dispatch3.BondRepositoryBase
import app.dispatch3.BondsLoader
import app.dispatch3.FunctionAdapter
import repository.NetworkExecutor
import retry.RetryDelay
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import Te.*

/**
 * Loads three bond sections for args.accountId into one DashboardState; dataChangesPublisher is
 * public because CallbackAdapter kind 0 emits on it.
 */
class BondsDashboardViewModel(
	val schedulers: SchedulerProvider,
	val repository: BondRepositoryBase,
	val mapper: BondDetailsMapper,
	dataChanges: StrategyLazyHolder,
	val dataChangesPublisher: StrategyLazyHolder,
	retryDelay: RetryDelay,
	val args: BondsArgs,
) : BaseViewModel() {

	val intentSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()

	val retrySubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()

	/**
	 * Starts in the loading state so the screen has a value before the first load ends; stateView
	 * is this same instance.
	 */
	val state2 = V_2.b<DashboardState>(DashboardLoadingState.instance)

	val stateView = state2

    init {
        // Each request waits for the session, loads for the account and resumes through the fallback on error
        val accountId = args.accountId
        // repository must implement AppDependencies with a SessionManager session, otherwise
        // construction fails with ClassCastException.
        val dependencies = repository as AppDependencies
        val sessionManager = dependencies.session as SessionManager
        // Each section requests its own token, so the three loads do not share one session result.
        val accessTokenSingle = sessionManager.getAccessTokenSingle()
        val bondsLoader = FunctionAdapter(BondsLoader(dependencies, accountId, 1), 3)
        val loadedSingle1 = hf.f_2(accessTokenSingle, bondsLoader, 0)
        val networkExecutor = FunctionAdapter(NetworkExecutor(dependencies, 2), 4)
        val single1 = hf.f_2(loadedSingle1, networkExecutor, 3)
        val ioScheduler = (schedulers as AppSchedulers).ioScheduler()
        val scheduledSingle = single1.i(ioScheduler)

        val accountId2 = args.accountId
        val accessTokenSingle2 = sessionManager.getAccessTokenSingle()
        val bondsLoader2 = FunctionAdapter(BondsLoader(dependencies, accountId2, 3), 18)
        val loadedSingle2 = hf.f_2(accessTokenSingle2, bondsLoader2, 0)
        val networkExecutor2 = FunctionAdapter(NetworkExecutor(dependencies, 0), 0)
        val single2 = hf.f_2(loadedSingle2, networkExecutor2, 3)
        val ioScheduler2 = (schedulers as AppSchedulers).ioScheduler()
        val investedSingle = single2.i(ioScheduler2)

        val accountId3 = args.accountId
        val accessTokenSingle3 = sessionManager.getAccessTokenSingle()
        val bondsLoader3 = FunctionAdapter(BondsLoader(dependencies, accountId3, 0), 1)
        val loadedSingle3 = hf.f_2(accessTokenSingle3, bondsLoader3, 0)
        val networkExecutor3 = FunctionAdapter(NetworkExecutor(dependencies, 1), 2)
        val single3 = hf.f_2(loadedSingle3, networkExecutor3, 3)
        val ioScheduler3 = (schedulers as AppSchedulers).ioScheduler()
        val breakdownSingle = single3.i(ioScheduler3)

        // Combines the three results into the dashboard content on the main scheduler
        val dashboardMapper = DashboardScreenMapper(this, 2)
        val combinedSingle = io.reactivex.rxjava3.core.Single.zip(
            scheduledSingle,
            investedSingle,
            breakdownSingle,
            com.google.firebase.components.a_2(dashboardMapper, 26)
        )
        val mainScheduler = (schedulers as AppSchedulers).mainThreadScheduler()
        val mainSingle = combinedSingle.f(mainScheduler)

        val successCallback = ViewModelCallback(this, 2)
        // Success and error callbacks sit after the main-scheduler switch, so state2 is written
        // there rather than on the io scheduler.
        val doOnSuccess = hf.d_2(mainSingle, com.google.firebase.components.a_2(successCallback, 27), 2)

        val errorCallback = ViewModelCallback(this, 3)
        // A failure in any section logs and replaces the whole state with
        // DashboardErrorState(false).
        val doOnError = hf.d_2(doOnSuccess, com.google.firebase.components.a_2(errorCallback, 28), 0)

        val noOpConsumer = af.d_2.d
        val noOpAction = af.d_2.c

        val loadingCallback = ViewModelCallback(this, 4)
        val doOnNextRetry = H_2(intentSubject, CallbackAdapter(loadingCallback, 1), noOpConsumer, noOpAction)

        val delayedRetry = ComposeUtils.delayInitialLoad(doOnNextRetry, retryDelay)

        val intentCallback = ViewModelCallback(this, 0)
        val dataChangesObservable = dataChanges.observable
        // A data change resets the screen to loading, dropping the shown content.
        val dataChangesDoOnNext = H_2(
            dataChangesObservable,
            com.google.firebase.components.a_2(intentCallback, 24),
            noOpConsumer,
            noOpAction
        )

        val refreshCallback = ViewModelCallback(this, 1)
        // A retry keeps the current content and only sets isRefreshing, so values stay visible
        // during the reload.
        val refreshDoOnNext = H_2(
            retrySubject,
            com.google.firebase.components.a_2(refreshCallback, 25),
            noOpConsumer,
            noOpAction
        )

        // The single subscription is registered with addDisposable so it ends with this ViewModel.
        val disposable = RxHelpers.loadWithTriggers(doOnError, delayedRetry, dataChangesDoOnNext, refreshDoOnNext).y()
        addDisposable(disposable)
    }
}
