/*
 * Turns each variant in the args into a row that shares the variant's selected flag as its checked
 * flag. It then listens to all of those flags and recomputes the counter, the empty-selection
 * signal and the select-all and deselect-all fields after each change. It also keeps the set of
 * variants selected at construction.
 */
package app.melvito.filter

import app.databinding.fields.NonNullObservableField
import app.filter.binding.EvlaRexVariant
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.common.toObservable
import app.ui.base.BaseViewModel
import app.ui.common.requireValue
import com.pritatec.invest.strategy.ui.automated.filter.advanced.options.LCAdvancedOptionsFilterArgs
import androidx.databinding.ObservableBoolean
import ef.H_2
import Te.*
import androidx.databinding.s
import androidx.databinding.d
import androidx.databinding.r

@Suppress("UNCHECKED_CAST")
public class FilterViewModel public constructor(
  schedulers: SchedulerProvider,
  public val args: LCAdvancedOptionsFilterArgs,
) : BaseViewModel() {
  private val schedulers: SchedulerProvider

  /**
   * FilterState receives this as atLeastOneTrigger, and updateSelectionState gives it whether no
   * option is checked.
   */
  public val enabledSignal: io.reactivex.rxjava3.subjects.PublishSubject<Any> = n1.d_2.p("create(...)")

  /**
   * Variants filtered on their selected field at construction; AdvancedOptionsDialog.dismiss
   * restores from this set when nothing is checked.
   */
  public val selectedVariants: Set<EvlaRexVariant>

  public val state: FilterState

  init {
    this.schedulers = schedulers
    this.selectedVariants = args.variants.filter({
              it.selected.d
              }).toSet()
    this.state = FilterState(enabledSignal,
        NonNullObservableField(args.title),
        NonNullObservableField(args.subtitle),
        ObservableBoolean(args.info.length > 0))
    // underline is false only for the last index: with three variants, rows 0 and 1 get true and
    // row 2 gets false.
    val items = args.variants.mapIndexed({
              index, x ->
              FilterOptionItem(x.option.name, x.selected, args.variants.size - 1 != index)
            })
    // The select-all and deselect-all fields are set only when there are more than two rows, both
    // here and in updateSelectionState.
    state.deselectAll.r(items.size > 2)
    state.selectAll.r(items.size > 2)
    state.items.s(items)
    val options = io.reactivex.rxjava3.core.Observable.fromIterable(state.items.r())
    val bufferSize = io.reactivex.rxjava3.core.Observable.bufferSize()
    // Each option's checked changes, merged.
    val updates = options.flatMap({ item: FilterOptionItem -> item.checked.toObservable() }, false, bufferSize, bufferSize)
      .B((this.schedulers as AppSchedulers).io())
      .v((this.schedulers as AppSchedulers).mainThread())
    addDisposable(H_2(updates,
            // Every checked change refreshes the counter and the select-all state.
            io.reactivex.rxjava3.functions.Consumer<Any> { updateSelectionState() },
            af.d_2.d,
            af.d_2.c).subscribe())
    // Called once so that the counter and signal match the starting selection before any change
    // arrives.
    updateSelectionState()
  }

  public fun getCheckedOptions(): List<FilterOptionItem> =
      (requireValue(state.items) as Iterable<FilterOptionItem>).filter({
        it.checked.d
      })

  public fun updateSelectionState(): Unit {
    // With two of five variants checked, the counter reads "2 / 5".
    state.itemsCounter.s("${getCheckedOptions().size} / ${args.variants.size}")
    enabledSignal.c(getCheckedOptions().isEmpty())
    if ((requireValue(state.items) as List<*>).size > 2) {
      // With five variants all checked, selectAll gets false and deselectAll gets true; with three
      // checked, they get true and false.
      state.selectAll.r(getCheckedOptions().size < args.variants.size)
      state.deselectAll.r(getCheckedOptions().size == args.variants.size)
    }
  }
}
