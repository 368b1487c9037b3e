/*
 * Drives a loan-type filter. It builds one checked item per loan type in the filter config, then
 * listens to the item list and to every item's checked flag. After each change it recomputes the
 * counter text, the select-all and deselect-all flags and the emptiness signal. The checked items
 * are read back as a LoanTypeDO set and copied into a new filter config.
 */
package app.injection2

import app.ui.common.requireValue
import app.ui.common.UiHelpers

import com.pritatec.data.invest.model.LoanTypeDO
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs

import ef.H_2

import app.databinding.fields.NonNullObservableField
import app.scheduler.AppSchedulers as AppSchedulerProvider
import app.wiring.EvlaRexConfig
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import Te.*
import androidx.databinding.s
import androidx.databinding.r
import androidx.databinding.d
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class LoanTypeFilterViewModel(schedulers: SchedulerProvider, args: EvlaRexArgs) : BaseViewModel() {

    val filterArgs: EvlaRexArgs = args
    val stateSubject: io.reactivex.rxjava3.subjects.PublishSubject<Boolean> = n1.d_2.p("create(...)") as io.reactivex.rxjava3.subjects.PublishSubject<Boolean>
    /** The loan types of the strategy's filter, each checked. */
    val allItems: Lazy<List<LoanTypeFilterItem>> = lazy {
        // Every item starts checked, and the config is read only on the first access of the lazy
        // value.
        filterArgs.config.get().loanTypes.map { LoanTypeFilterItem(it.value, it.name, androidx.databinding.ObservableBoolean(true)) }
    }
    /**
     * Reading allItems.value here forces the lazy list while the view model is still being
     * constructed.
     */
    val state: SelectionState = SelectionState(NonNullObservableField(allItems.value), stateSubject)

    init {
        // Re-evaluate the selection whenever the list or any item's checked flag changes.
        val itemChanges = UiHelpers.toFlowable(state.items).x(allItems.value)
            .flatMap(DelegatingCallback(StrategyMapper(1), 1) as Function<List<LoanTypeFilterItem>, ObservableSource<Any>>, false, io.reactivex.rxjava3.core.Observable.bufferSize(), io.reactivex.rxjava3.core.Observable.bufferSize())
        val appSchedulers = schedulers as AppSchedulerProvider
        val observed = itemChanges.B(appSchedulers.background()).v(appSchedulers.main())
        // The subscription callback runs updateSelectionState once up front, so the counter and
        // flags are filled before any item changes.
        val withSubscribe = observed.doOnSubscribe(DelegatingCallback(SelectionHandler(this, 0), 2))
        // Each emission, whatever its value, triggers another updateSelectionState through
        // SelectionHandler kind 1.
        val disposable = H_2(withSubscribe, DelegatingCallback(SelectionHandler(this, 1), 3), af.d_2.d, af.d_2.c).subscribe()
        addDisposable(disposable)
    }

    fun getSelectedLoanTypes() = requireValue(state.items).filter { it.checked.d }.map { LoanTypeDO(it.type, it.name) }.toSet()

    fun updateSelectionState() {
        with(state) {
            val selectedItems = requireValue(items).filter { it.checked.d }
            // With 3 of 5 items checked, this gives "3 / 5".
            itemsCounter.s("${selectedItems.size} / ${this@LoanTypeFilterViewModel.allItems.value.size}")

            // For 3 of 5 items, the selectAll argument is true and the deselectAll one is false.
            // An empty loan-type list gives 0 of 0, which makes them false and true.
            selectAll.r(selectedItems.size < this@LoanTypeFilterViewModel.allItems.value.size)
            deselectAll.r(selectedItems.size == this@LoanTypeFilterViewModel.allItems.value.size)

            stateSubject.c(selectedItems.isEmpty())
        }
    }

    /** The strategy filter with the checked loan types (the dialog applies it on close). */
    fun applyFilter(config: EvlaRexConfig): EvlaRexConfig = config.copy(loanTypes = getSelectedLoanTypes())

}
