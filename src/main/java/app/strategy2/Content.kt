/*
 * Data-binding state for a dialog content area: a loading flag, the dialog model shown on error,
 * and a stream of try-again clicks. Each is handed out through its matching provider interface.
 */
package app.strategy2

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.dialog.model.BindingProvider
import app.dialog.model.DialogModel
import app.dialog.model.FlowProvider
import app.dialog.model.ModelProvider
import io.reactivex.rxjava3.subjects.PublishSubject

data class Content(
    val loading: ObservableBoolean = ObservableBoolean(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: PublishSubject<Any> = PublishSubject.create()
) : BindingProvider, ModelProvider, FlowProvider {
    /**
     * The provider getters return the same field instances, so a binding and its observers share
     * one state.
     */
    override fun getBindingData(): ObservableBoolean = loading
    override fun getModel(): NonNullObservableField<DialogModel> = error
    override fun getState(): PublishSubject<Any> = tryAgainClicks
}
