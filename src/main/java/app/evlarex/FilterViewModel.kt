package app.evlarex

import adapters.ConsumerAdapter
import app.invest.lendercompanies.LcMappers
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs
import functions.Functions as FunctionDefaults
import app.ui.common.requireValue
import app.ui.common.toObservable
import initializers.LazyValueFactory
import operators.DoOnEachObservable
import ef.H_2 as DoOnNextObservable
import reactive.Stream
import events.EventSubject
import subjects.StateSubject

class FilterViewModel(schedulers: SchedulerProvider, val args: EvlaRexArgs) : BaseViewModel() {

    /**
     * Read while filterItems is initialised, so it is computed during construction and must stay
     * declared above it.
     */
    val allItems: Lazy<List<EvlaRexCountryModel>> = lazy(LazyValueFactory(this, 7))


    val predicateSubject: EventSubject<Boolean> = EventSubject.create()
    /**
     * Seeded with the full list, so a new subscriber first receives every item.
     */
    val filterItems: StateSubject<List<EvlaRexCountryModel>> = StateSubject.createDefault(allItems.value)

    /**
     * Must come after both subjects, which it holds.
     */
    val state = FilterState(predicateSubject, filterItems)

    init {
        // schedulers must be an AppSchedulers or construction throws ClassCastException.
        val appSchedulers = schedulers as AppSchedulers

        val searchTextChanges = DoOnNextObservable(
            state.searchText.toObservable()
                .subscribeOn(appSchedulers.ioScheduler())
                .observeOn(appSchedulers.mainThreadScheduler()),
            ConsumerAdapter(FilterViewModelAction(this, 1), 28)
        )
        val defaultOnError = FunctionDefaults.defaultOnError
        val defaultOnComplete = FunctionDefaults.defaultOnComplete
        DoOnEachObservable(
            searchTextChanges,
            ConsumerAdapter(FilterViewModelAction(this, 2), 29),
            defaultOnError,
            defaultOnComplete
        )
            .subscribe()
            .let {
                // Registered so the subscription is disposed together with the view model.
                addDisposable(it)
            }

        // Each new item list goes through the mapper on the io scheduler, and its result is
        // handled on the main thread.
        filterItems
            .flatMap(
                CallbackWrapper(LcMappers(25), 0),
                Stream.BUFFER_SIZE,
                Stream.BUFFER_SIZE
            )
            .subscribeOn(appSchedulers.ioScheduler())
            .observeOn(appSchedulers.mainThreadScheduler())
            .let {
                DoOnEachObservable(it, ConsumerAdapter(FilterViewModelAction(this, 3), 26), defaultOnError, defaultOnComplete)
            }
            .subscribe()
            .let {
                addDisposable(it)
            }

    }

    /**
     * A null value yields an empty set, and duplicate keys collapse into one.
     */
    fun getSelectedKeys() = (filterItems.getValue()?.filter {
        it.checked.d
    } ?: emptyList()).map { it.key }.toSet()

    fun updateState() {

        val items = filterItems.getValue()?.filter { it.checked.d } ?: emptyList()

        // For example, 3 checked out of 10 gives "3 / 10".
        state.itemsCounter.set("${items.size} / ${allItems.value.size}")

        // While search text is present, both selectAll and deselectAll stay false.
        state.selectAll.set(items.size < allItems.value.size &&
            state.searchText.requireValue().isEmpty())
        state.deselectAll.set(items.size == allItems.value.size && state.searchText.requireValue().isEmpty())
        // Emits true when nothing is selected.
        predicateSubject.emit(getSelectedKeys().isEmpty())
    }

}
