/*
 * Loads the data for the documents screen when created and exposes its state and try-again taps.
 * An access-token request is chained through two repository functions and zipped with a session
 * refresh into a Pair. The work runs on the io scheduler and its results are observed on main.
 * DocumentsCallbacks then handle the result in three steps, and each try-again tap restarts the
 * whole load after the retry delay.
 */
package app.prospectus

import adapters.FunctionAdapter

import app.ui.base.BaseViewModel

import adapters.FunctionAdapter as FunctionWrapper

import data.remote.AuthRepository as DocsRepository
import data.remote.ApiTokenFunction as DocsRepositoryFunctions
import com.pritatec.data.session.SessionManager

import flow.StateFlows

import functions.Functions

import ef.H_2 as DoOnNextObservable

import retry.RetryDelay

import io.reactivex.rxjava3.core.Single

import app.scheduler.SchedulerProvider

import hf.d_2 as SingleConsumerOperator
import hf.f_2 as SingleFunctionOperator

import io.reactivex.rxjava3.subjects.PublishSubject

import app.ui.common.retryOnReasonsFromObservable as restartSingleOn
import app.ui.common.withRetryDelay

class DocumentsViewModel(
    schedulers: SchedulerProvider,
    docsRepository: DocsRepository,
    val mapper: ProspectusResources,
    retryDelay: RetryDelay,
) : BaseViewModel() {

    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Starts Idle. ui, uiState and state all return this same flow, so a write through any of
     * these names is seen through the others.
     */
    val mutableUi = StateFlows.create<ProspectusState>(Idle.INSTANCE)
    val ui = mutableUi

    /** The screen state under the names the load callbacks (ProspectusLoadHandler) and the screen read. */
    val uiState get() = mutableUi
    val state get() = ui
    /**
     * retryClicks returns the same subject as tryAgainClicks.
     */
    val retryClicks get() = tryAgainClicks

    init {
        // The trailing number of each adapter and operator selects the wrapped operation.
        val userStatus =
            SingleFunctionOperator(
                SingleFunctionOperator(
                    (docsRepository.session as SessionManager).accessTokenSingle,
                    FunctionWrapper(DocsRepositoryFunctions(docsRepository, 5), 25),
                    0
                ),
                FunctionWrapper(DocsRepositoryFunctions(docsRepository, 6), 27),
                3
            )

        // The pair holds the session refresh result first and the user status second; the load
        // fails if either Single fails.
        val data =
            Single.zip(
                docsRepository.refreshSession(),
                userStatus,
                FunctionAdapter({ prospectus: Any?, companies: Any? -> Pair(prospectus, companies) }, 2)
            )

        val observed = data
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

        val mapped = SingleFunctionOperator(observed, FunctionAdapter(DocumentsCallbacks(this, 0), 3), 1)
        val withCallbacks = SingleConsumerOperator(mapped, FunctionAdapter(DocumentsCallbacks(this, 1), 4), 2)
        val withErrorHandling = SingleConsumerOperator(withCallbacks, FunctionAdapter(DocumentsCallbacks(this, 2), 5), 0)

        // Each tap runs DocumentsCallbacks kind 3 before serving as the restart trigger.
        val retries = DoOnNextObservable(
            tryAgainClicks,
            FunctionAdapter(DocumentsCallbacks(this, 3), 6),
            Functions.EMPTY_CONSUMER,
            Functions.EMPTY_ACTION
        )

        // The load starts at construction, and its disposable is kept so it ends with the view
        // model.
        val list = withErrorHandling
            .restartSingleOn(retries.withRetryDelay(retryDelay))
            .subscribe()

        addDisposable(list)
    }

}
