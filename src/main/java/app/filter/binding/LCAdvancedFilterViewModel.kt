package app.filter.binding

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.invest.lendercompanies.AdvancedLenderFilter
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.requireValue
import app.ui.common.toObservableField
import com.pritatec.invest.strategy.ui.automated.filter.advanced.LCAdvancedFilterArgs
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The editor starts from the default options, but changes are measured against the stored filter
 * (args.lc.filter).
 */
class LCAdvancedFilterViewModel(
        private val mapper: FilterSource,
        schedulers: SchedulerProvider,
        val args: LCAdvancedFilterArgs): BaseViewModel() {

    internal val viewState: FilterState
    /**
     * PublishSubjects do not replay, so values sent before FilterState's consumers subscribe are
     * lost.
     */
    private val fromRelay = PublishSubject.create<Any>()
    private val toRelay = PublishSubject.create<Any>()

    init {
        val lcName = NonNullObservableField<String?>(args.lc.lenderCompany.name)
        // True when the stored filter differs from the default built from filterField. It is
        // computed once, before any edit.
        val dirtyState = ObservableBoolean(buildDefaultRange() != buildSelectedRange())
        viewState = FilterState(lcName, fromRelay, toRelay, dirtyState)
        val items = buildDefaultOptions()
        viewState.items.addAll(items)

        // Re-evaluates the changed state whenever one of the filter items changes
        val disposable = Flowable.just(items)
                .flatMap { list -> Flowable.fromIterable(list) }
                .flatMap { item ->
                    if (item is RangeFilter) {
                        // Only a range's from/to values are watched. Each edit maps to Unit
                        // because the check re-reads every current item anyway.
                        Flowable.merge(item.range.from.toObservableField(), item.range.to.toObservableField()).map { Unit }
                    } else {
                        // Other items have nothing to watch and emit once, so the check also runs
                        // when the list is first processed.
                        Flowable.just(Unit)
                    }
                }
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .subscribe { viewState.applyVisible.set(buildCurrentRange() != buildSelectedRange()) }
        // The changed flag is written on the main thread. The subscription is handed to
        // BaseViewModel for disposal.
        addDisposable(disposable)
    }

    /** The state under the name the sheet's binding reads. */
    internal val state: FilterState get() = viewState
    /** The subject whose events close the sheet. */
    val closeEvent: PublishSubject<Any> get() = fromRelay

    /** The filter that the shown rows now select. */
    fun currentFilters(): AdvancedLenderFilter = buildCurrentRange()

    /** The rows of the lender's default filter, which reset copies back into the shown rows. */
    fun defaultFilters(): List<BaseFilter> = buildSelectedOptions()

    /**
     * An option row was tapped: its variants all become selected, or all unselected when they
     * already were (our reading); the changed flag is re-read and the rows are redrawn.
     */
    fun toggleSelection(filter: OptionFilter) {
        val select = filter.variants.any { !it.selected.get() }
        filter.variants.forEach { it.selected.set(select) }
        viewState.applyVisible.set(buildCurrentRange() != buildSelectedRange())
        toRelay.onNext(Unit)
    }

    private fun buildDefaultOptions(): List<BaseFilter> {
        return mapper.buildFilterItems(args.lc.lenderCompany, args.lc.claimsAvailable, args.lc.filters.requireValue(), args.primaryMarketFilters)
    }

    private fun buildDefaultRange(): AdvancedLenderFilter {
        return mapper.buildLenderFilter(args.lc.lenderCompany, buildDefaultOptions(), args.primaryMarketFilters)
    }

    private fun buildSelectedOptions(): List<BaseFilter> {
        return mapper.buildFilterItems(args.lc.lenderCompany, args.lc.claimsAvailable, args.lc.defaultFilters, args.primaryMarketFilters)
    }

    private fun buildSelectedRange(): AdvancedLenderFilter {
        return mapper.buildLenderFilter(args.lc.lenderCompany, buildSelectedOptions(), args.primaryMarketFilters)
    }

    private fun buildCurrentRange(): AdvancedLenderFilter {
        return mapper.buildLenderFilter(args.lc.lenderCompany, viewState.items, args.primaryMarketFilters)
    }
}
