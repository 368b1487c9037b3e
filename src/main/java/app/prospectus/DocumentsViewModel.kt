package app.prospectus

import adapters.FunctionAdapter

import app.ui.base.BaseViewModel

import com.pritatec.residence.ui.tax.TaxFunctions
import com.pritatec.sms.ui.validate.FunctionWrapper

import docs.DocsRepository
import docs.DocsRepositoryFunctions

import flow.StateFlows

import functions.Functions

import ef.H_2 as DoOnNextObservable

import retry.RetryDelay

import io.reactivex.rxjava3.core.Single

import app.scheduler.SchedulerProvider

import single.SingleConsumerOperator
import hf.f_2 as SingleFunctionOperator

import io.reactivex.rxjava3.subjects.PublishSubject

import util.restartSingleOn
import util.withRetryDelay

/**
 * Loads the documents together with the user status, and starts the whole chain again when a
 * try-again click has passed through retryDelay.
 */
class DocumentsViewModel(
    schedulers: SchedulerProvider,
    docsRepository: DocsRepository,
    val mapper: ProspectusResources,
    retryDelay: RetryDelay,
) : BaseViewModel() {

    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The screen shows the loading state until the first result or error is handled.
     */
    val mutableUi = StateFlows.create(DocumentsLoading)
    val ui = mutableUi

    init {
        // The trailing number of each adapter and operator selects the wrapped operation.
        val userStatus =
            SingleFunctionOperator(
                SingleFunctionOperator(
                    docsRepository.sessionRepository.userChanges(),
                    FunctionWrapper(DocsRepositoryFunctions(docsRepository, 5), 25),
                    0
                ),
                FunctionWrapper(DocsRepositoryFunctions(docsRepository, 6), 27),
                3
            )

        // zip emits only once both sources succeed. If either one fails, the combined Single
        // fails.
        val data =
            Single.zip(
                docsRepository.documents(),
                userStatus,
                FunctionAdapter(TaxFunctions(3, 0.toByte()), 2)
            )

        // Requests run on io, and results arrive on main, where the callbacks update ui.
        val observed = data
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

        val mapped = SingleFunctionOperator(observed, FunctionAdapter(DocumentsCallbacks(this, 0), 3), 1)
        val withCallbacks = SingleConsumerOperator(mapped, FunctionAdapter(DocumentsCallbacks(this, 1), 4), 2)
        val withErrorHandling = SingleConsumerOperator(withCallbacks, FunctionAdapter(DocumentsCallbacks(this, 2), 5), 0)

        val retries = DoOnNextObservable(
            tryAgainClicks,
            FunctionAdapter(DocumentsCallbacks(this, 3), 6),
            Functions.EMPTY_CONSUMER,
            Functions.EMPTY_ACTION
        )

        val list = withErrorHandling
            .restartSingleOn(retries.withRetryDelay(retryDelay))
            .subscribe()

        addDisposable(list)
    }

}
