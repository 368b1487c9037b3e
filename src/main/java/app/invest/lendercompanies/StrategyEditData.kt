/*
 * Holds the observable state the lender list binds to: the shared creation model, rows, filter
 * config, next-screen flag, loading, error panel and try-again clicks, all written by
 * LenderFilterContext.
 */
package app.invest.lendercompanies

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField
import app.dialog.model.BindingProvider
import app.dialog.model.DialogModel
import app.dialog.model.FlowProvider
import app.dialog.model.ModelProvider
import app.wiring.EvlaRexConfig
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The JvmName keeps the model property's getter from clashing with the overridden getModel().
 */
data class StrategyEditData(
    @get:JvmName("getLenderModel") val model: NonNullObservableField<Any>,
    val items: NonNullObservableField<List<Any>> = NonNullObservableField(listOf()),
    val filtersConfig: ObservableField<EvlaRexConfig> = ObservableField(),
    val nextScreenEnabled: ObservableBoolean,
    val loading: ObservableBoolean = ObservableBoolean(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create()
) : BindingProvider, ModelProvider, FlowProvider {
    /**
     * Always throws NullPointerException; no binding flag is returned here.
     */
    override fun getBindingData(): ObservableBoolean {
        throw NullPointerException()
    }
    /**
     * Hands out the try-again subject whose emissions make the lender load retry.
     */
    override fun getState(): PublishSubject<Unit> {
        return tryAgainClicks
    }
    override fun getModel(): NonNullObservableField<Any> {
        throw NullPointerException()
    }

    /**
     * Replaces the generated data-class text and is labelled State rather than the class name.
     */
    override fun toString(): String =
        "State(model=$model, items=$items, filtersConfig=$filtersConfig, nextScreenEnabled=$nextScreenEnabled, " +
            "loading=$loading, error=$error, tryAgainClicks=$tryAgainClicks)"
}
