/*
 * Holds the screen's observable state: the item list, the formatted total and its warning, the
 * shared creation model, and the loading, error and retry signals. The provider overrides hand out
 * these same objects to code typed against BindingProvider, ModelProvider and FlowProvider.
 */
package diversification2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField
import app.dialog.model.BindingProvider
import app.dialog.model.DialogModel
import app.dialog.model.FlowProvider
import app.dialog.model.ModelProvider
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

/**
 * model has no default, so the caller must pass the field that the view model and the mapper read
 * and write.
 */
data class DiversificationState(
        val items: ObservableField<List<DiversificationItem>> = ObservableField(),
        val distributionTotal: ObservableField<String> = ObservableField(),
        val distributionTotalWarning: ObservableBoolean = ObservableBoolean(),
        @get:JvmName("getCreationModel") val model: NonNullObservableField<DradaNorCreationModel>,
        val loading: ObservableBoolean = ObservableBoolean(),
        val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
        val tryAgainClicks: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()
) : BindingProvider, ModelProvider,
        FlowProvider {
        override fun getBindingData(): ObservableBoolean = loading

        override fun getModel(): NonNullObservableField<DialogModel> = error

        /**
         * Returns the retry subject itself, so emissions pushed into it reach the view model's
         * retry subscription.
         */
        override fun getState(): io.reactivex.rxjava3.subjects.PublishSubject<Unit> = tryAgainClicks
}
