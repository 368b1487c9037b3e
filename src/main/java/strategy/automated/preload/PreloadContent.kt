/*
 * Groups the preload screen's loading flag, error dialog model and try-again click stream, and
 * exposes each one through its own provider interface.
 */
package strategy.automated.preload

import androidx.databinding.ObservableBoolean
import app.dialog.model.BindingProvider
import app.dialog.model.DialogModel
import app.dialog.model.FlowProvider
import app.dialog.model.ModelProvider
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * error starts at DialogModel.MINIMAL, the same value the view model writes back after a
 * successful load.
 */
data class PreloadContent(
    val loading: ObservableBoolean = ObservableBoolean(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create(),
) : ModelProvider, BindingProvider, FlowProvider {

    override fun getModel(): NonNullObservableField<DialogModel> = error

    override fun getBindingData(): ObservableBoolean = loading

    /**
     * Returns the subject that the view model's retry listens to.
     */
    override fun getState(): PublishSubject<Unit> = tryAgainClicks

    override fun toString(): String = "Content(loading=$loading, error=$error, tryAgainClicks=$tryAgainClicks)"
}
