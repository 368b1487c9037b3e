/*
 * Drives a country filter screen that lists the configured countries and tracks which are checked.
 * On construction it builds the full list, seeds filterItems with it and wraps both subjects in a
 * FilterState, then starts two Rx chains: one reacting to search text edits, one reacting to each
 * new item list. Both subscriptions go to addDisposable, so they end with the view model.
 * updateState recomputes the counter, the select/deselect flags and the empty-selection signal
 * from the current list and the search text.
 */
package app.evlarex

import adapters.ConsumerAdapter
import androidx.databinding.ObservableBoolean
import app.invest.lendercompanies.LcMappers
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs
import functions.Functions as FunctionDefaults
import app.ui.common.requireValue
import app.ui.common.toObservable
import androidx.databinding.d
import ef.H_2 as DoOnEachObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import events.EventSubject
import subjects.StateSubject

class FilterViewModel(schedulers: SchedulerProvider, val args: EvlaRexArgs) : BaseViewModel() {

    /**
     * Read while filterItems is initialised, so it is computed during construction and must stay
     * declared above it. The countries are the strategy filter's, each checked, by name.
     */
    val allItems: Lazy<List<EvlaRexCountryModel>> = lazy {
        // Locale("", iso).displayCountry gives the country name in the device language, so the
        // sort order follows that language.
        args.config.get().countriesIso.map { EvlaRexCountryModel(it, it, Locale("", it).displayCountry, ObservableBoolean(true)) }
            .sortedBy { it.name }
    }


    val predicateSubject: EventSubject<Boolean> = EventSubject.create()
    /**
     * Starts with every country present and checked.
     */
    val filterItems: StateSubject<List<EvlaRexCountryModel>> = StateSubject.createDefault(allItems.value)

    val state = FilterState(predicateSubject, filterItems)

    init {
        val appSchedulers = schedulers as AppSchedulers

        // Edits are read on the io scheduler and handled on the main thread, where the bound
        // fields may be changed.
        val searchTextChanges = state.searchText.toObservable()
                .subscribeOn(appSchedulers.ioScheduler())
                .observeOn(appSchedulers.mainThreadScheduler())
                .doOnNext(ConsumerAdapter(FilterViewModelAction(this, 1), 28))
        val defaultOnError = FunctionDefaults.defaultOnError
        val defaultOnComplete = FunctionDefaults.defaultOnComplete
        // Wraps the chain so each emitted text also goes to the second action; errors and
        // completion use the library defaults.
        DoOnEachObservable(
            searchTextChanges,
            ConsumerAdapter(FilterViewModelAction(this, 2), 29),
            defaultOnError,
            defaultOnComplete
        )
            .subscribe()
            .let {
                addDisposable(it)
            }

        // Each new list is mapped to an inner source and merged, with errors not delayed and
        // concurrency and prefetch at the default buffer size.
        filterItems
            .flatMap(
                CallbackWrapper(LcMappers(25), 0) as Function<List<EvlaRexCountryModel>, ObservableSource<Boolean>>,
                false,
                Observable.bufferSize(),
                Observable.bufferSize()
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
     * A null list gives an empty set; keys that repeat collapse into one entry.
     */
    fun getSelectedKeys() = (filterItems.getValue()?.filter {
        it.checked.d
    } ?: emptyList()).map { it.key }.toSet()

    fun updateState() {

        val items = filterItems.getValue()?.filter { it.checked.d } ?: emptyList()

        // For example, 3 of 5 countries checked gives "3 / 5".
        state.itemsCounter.set("${items.size} / ${allItems.value.size}")

        // With that example and an empty search, selectAll is true and deselectAll false; with all
        // 5 checked they swap; any search text clears both.
        state.selectAll.set(items.size < allItems.value.size &&
            state.searchText.requireValue().isEmpty())
        state.deselectAll.set(items.size == allItems.value.size && state.searchText.requireValue().isEmpty())
        // Emits true only when no country is checked.
        predicateSubject.onNext(getSelectedKeys().isEmpty())
    }

}
