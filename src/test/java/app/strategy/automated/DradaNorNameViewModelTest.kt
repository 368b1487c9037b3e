package app.strategy.automated

import androidx.lifecycle.ViewModelStore
import app.databinding.fields.NonNullObservableField
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import org.junit.Assert.assertEquals
import org.junit.Test

class DradaNorNameViewModelTest {

    private fun flowModel(name: String) = NonNullObservableField(
        DradaNorCreationModel(DradaNorCreationModel.Input(name = DradaNorCreationModel.Name(name)), claimsAvailable = true)
    )

    // The automated-strategy name step, as the flow's provider builds it: the input starts from the flow's model,
    // a typed name goes back into the model, and leaving a new strategy's step clears the name.
    @Test
    fun nameStepSyncsTheFlowModelAndClearsANewStrategysNameOnExit() {
        val model = flowModel("Growth")
        val viewModel = DradaNorProvider().create(isEditMode = false, model = model)
        assertEquals("Growth", viewModel.state.name.get())

        viewModel.state.name.set("Income")
        assertEquals("Income", model.get()?.name?.value)

        ViewModelStore().apply { put("name", viewModel) }.clear()
        assertEquals("", model.get()?.name?.value)
    }

    @Test
    fun editingAStrategyKeepsItsNameOnExit() {
        val model = flowModel("Growth")
        val viewModel = DradaNorProvider().create(isEditMode = true, model = model)

        ViewModelStore().apply { put("name", viewModel) }.clear()
        assertEquals("Growth", model.get()?.name?.value)
    }
}
