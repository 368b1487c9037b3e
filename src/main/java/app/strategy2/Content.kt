package app.strategy2

import androidx.databinding.ObservableBoolean as g_2
import app.databinding.fields.NonNullObservableField
import app.dialog.model.BindingProvider
import app.dialog.model.DialogModel
import app.dialog.model.FlowProvider
import app.dialog.model.ModelProvider
import io.reactivex.rxjava3.subjects.PublishSubject as e_2

/**
 * Defaults give each Content its own instances, with DialogModel.MINIMAL as the initial error.
 */
data class Content(
    val loading: g_2 = g_2(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: e_2<Any> = e_2.create()
) : BindingProvider, ModelProvider, FlowProvider {
    override fun getBindingData(): g_2 = loading
    override fun getModel(): NonNullObservableField<DialogModel> = error
    override fun getState(): e_2<Any> = tryAgainClicks
}
