package overdue

import androidx.lifecycle.SavedStateHandle
import app.overdue.OverdueRepository
import app.overview.TripleFactory
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel2
import com.pritatec.problem.payments.overdue.ui.OverdueFragmentArgs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The overdue screen's state: the account's recovery graph, its ongoing and temporary cases and the
 * lender companies' expected recovery, loaded together and mapped by [OverdueHandler] (kind 1) into
 * [initialValue]. A refresh flags the shown state as refreshing, a retry after an error shows the
 * error as retrying, and both load again.
 */
class OverdueViewModel(
    savedStateHandle: SavedStateHandle,
    private val schedulers: SchedulerProvider,
    private val repository: OverdueRepository,
    val caseMapper: OverdueCaseMapperImpl,
) : BaseViewModel2() {

    private val accountId: String = OverdueFragmentArgs.fromSavedStateHandle(savedStateHandle).args.accountId

    val initialValue = MutableStateFlow<LoadState>(LoadingState.INSTANCE)

    /** The screen's pull-to-refresh swipes and the error's try-again clicks, as its content sends them. */
    val refreshSwipes: PublishSubject<Unit> = PublishSubject.create()
    val retryClicks: PublishSubject<Unit> = PublishSubject.create()

    init {
        addDisposable(refreshSwipes.subscribe { refresh() })
        addDisposable(retryClicks.subscribe { retry() })
        load()
    }

    /** Pull to refresh: the content (or the empty state) stays shown, flagged as refreshing. */
    fun refresh() {
        OverdueHandler(this, 0)(Unit)
        load()
    }

    /** The error's try-again button. */
    fun retry() {
        OverdueHandler(this, 4)(Unit)
        load()
    }

    private fun load() {
        val triple = TripleFactory(6)
        addDisposable(
            Single.zip(repository.getGraph(accountId), repository.getTable(accountId), repository.getExpectedRecovery()) { graph, table, cases ->
                triple(graph, table, cases)!!
            }
                .map { OverdueHandler(this, 1)(it) as LoadState }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ OverdueHandler(this, 2)(it) }, { OverdueHandler(this, 3)(it) })
        )
    }
}
