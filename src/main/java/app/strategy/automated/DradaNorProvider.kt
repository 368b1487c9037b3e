package app.strategy.automated

import app.checkout.ViewModelFactory
import app.databinding.fields.NonNullObservableField
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

/**
 * The name step of the automated-strategy flow builds its view model here, from whether the flow edits an existing
 * strategy and from the flow's shared model (the parent screen's validation state); it needs nothing from the component.
 */
class DradaNorProvider : ViewModelFactory {
    @Suppress("UNCHECKED_CAST")
    fun create(isEditMode: Boolean, model: NonNullObservableField<*>): DradaNorNameViewModel =
        DradaNorNameViewModel(isEditMode, model as NonNullObservableField<DradaNorCreationModel>)
}
