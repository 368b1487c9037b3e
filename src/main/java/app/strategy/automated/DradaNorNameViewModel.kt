/*
 * Keeps the name field and the shared creation model in sync in both directions, and clears the
 * name on exit unless editing.
 */
package app.strategy.automated

import app.databinding.fields.NonNullObservableField
import app.ui.base.BaseViewModel
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel as DradaNorModel
import app.ui.common.toObservable as asObservable
import app.ui.common.updateState

class DradaNorNameViewModel(
    val isEditMode: Boolean,
    private val model: NonNullObservableField<DradaNorModel>
) : BaseViewModel() {

    val state = NameState()

    init {
        // Model -> name input
        addDisposable(
            model.asObservable()
                .startWithItem(model.get())
                .map { it.name?.value.orEmpty() }
                .distinctUntilChanged()
                .doOnNext { state.name.set(it) }
                .subscribe()
        )

        // Name input -> model
        addDisposable(
            state.name.asObservable()
                .doOnNext { name -> model.updateState { it.copy(name = DradaNorModel.Name(name)) } }
                .subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()
        if (!isEditMode) {
            model.updateState { it.copy(name = DradaNorModel.Name("")) }
        }
    }
}
