/*
 * Builds the filter rows from the arguments and keeps selectedCount in step with the rows' checked
 * flags. Each row's ObservableBoolean is wrapped as a Flowable and the streams are merged. Every
 * toggle then recounts the checked rows across the whole list. The subscription is registered with
 * addDisposable.
 */
package di.marker

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ui.base.BaseViewModel
import com.pritatec.overview.ui.currency.statement.filter.AccountStatementFilterArgs
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.toFlowable

internal class AccountStatementFilterViewModel(private val args: AccountStatementFilterArgs):
  BaseViewModel() {

  /**
   * Every row except the last is underlined, so three filters give true, true, false.
   * selectedCount starts at the number of filters already selected.
   */
  val state = FilterState(
    items = NonNullObservableField(args.filters.items.mapIndexed { index, it ->
      AccountStatementFilterModel(
        title = it.name,
        checked = ObservableBoolean(it.selected),
        underline = index != args.filters.items.lastIndex,
        filter = it
      )
    }),
    selectedCount = ObservableInt(args.filters.items.count { it.selected })
  )

  init {
    addDisposable(
      state.items.get()!!.toFlowable()
        .flatMap { model ->
          // Emits the checked value each time the item is toggled
          Flowable.create<Boolean>({ emitter ->
            val callback = object : Observable.OnPropertyChangedCallback() {
              override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                emitter.onNext(model.checked.get())
              }
            }
            model.checked.addOnPropertyChangedCallback(callback)
            emitter.setCancellable { model.checked.removeOnPropertyChangedCallback(callback) }
          }, BackpressureStrategy.LATEST)
        }
        .doOnNext { state.selectedCount.set(state.items.get()!!.count { it.checked.get() }) }
        .subscribe()
    )
  }
}
