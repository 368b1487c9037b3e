/*
 * Holds every observable value the strategy creation screen binds to: bar items and max labels for
 * the interest and term graphs, the states of the four range inputs, the shared creation model,
 * flags for the next step and for empty ranges, and a subject that carries range warnings.
 * Loading, error and retry are also handed out through the three provider interfaces, so generic
 * dialog code can reach them without knowing this type.
 */
package dradanor.creation

import app.amount.AmountFieldState
import androidx.databinding.ObservableBoolean
import app.chart5.Label
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import app.dialog.model.BindingProvider
import app.dialog.model.DialogModel
import app.dialog.model.FlowProvider
import app.dialog.model.ModelProvider
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Only the four inputs, the model, nextScreenEnabled and rangeWarningTrigger lack defaults. The
 * model getter is renamed on the JVM because its default name, getModel(), would clash with the
 * ModelProvider override below.
 */
data class CreationState(
    val graphInterestItems: NonNullObservableField<List<RangeItem>> = NonNullObservableField(emptyList()),
    val graphInterestMaxLabel: NonNullObservableField<Label> = NonNullObservableField(Label.EMPTY),
    val graphTermItems: NonNullObservableField<List<RangeItem>> = NonNullObservableField(emptyList()),
    val graphTermMaxLabel: NonNullObservableField<Label> = NonNullObservableField(Label.EMPTY),
    val inputInterestFrom: AmountFieldState,
    val inputInterestTo: AmountFieldState,
    val inputTermFrom: AmountFieldState,
    val inputTermTo: AmountFieldState,
    @get:JvmName("getCreationModel") val model: NonNullObservableField<DradaNorCreationModel>,
    val nextScreenEnabled: ObservableBoolean,
    val emptyTerms: ObservableBoolean = ObservableBoolean(),
    val emptyInterest: ObservableBoolean = ObservableBoolean(),
    val rangeWarningTrigger: PublishSubject<Boolean>,
    val loading: ObservableBoolean = ObservableBoolean(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create()
) : BindingProvider, ModelProvider, FlowProvider {
    override fun getBindingData(): ObservableBoolean = loading

    override fun getModel(): NonNullObservableField<DialogModel> = error

    override fun getState(): PublishSubject<Unit> = tryAgainClicks
}
