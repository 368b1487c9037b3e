/*
 * Groups the observable fields and Rx subjects behind an amount-entry flow, so bindings and
 * subscribers share one set of instances. Through the two provider interfaces, the error dialog
 * and the retry clicks reach code that knows only those interfaces.
 */
package app.deposit.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.amount.AmountFieldState
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import app.dialog.model.FlowProvider
import app.dialog.model.ModelProvider
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * As a data class, copy() reuses these same observable and subject instances, and equality
 * compares them by reference.
 */
data class FlowState(
    val successTrigger: PublishSubject<Unit>,
    val failedTrigger: PublishSubject<Unit>,
    val modelLoadedTrigger: PublishSubject<Unit>,
    val input: AmountFieldState,
    val cashOutEnabled: ObservableBoolean = ObservableBoolean(false),
    val loading: ObservableBoolean = ObservableBoolean(false),
    val initialLoading: ObservableBoolean = ObservableBoolean(),
    val unavailable: ObservableField<String> = ObservableField(),
    val available: ObservableField<String> = ObservableField(),
    val cashOut: ObservableField<String> = ObservableField(),
    val target: ObservableField<String> = ObservableField(),
    @get:JvmName("getProgressModel") val model: ObservableField<CashOutWireModel> = ObservableField(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create(),
) : ModelProvider, FlowProvider {

    /**
     * This returns the error field, not the model property; that property's JVM getter is renamed
     * so the two signatures don't clash.
     */
    override fun getModel(): NonNullObservableField<DialogModel> {
        return error
    }

    /**
     * Subscribers to this state receive the tryAgainClicks events.
     */
    override fun getState(): PublishSubject<Unit> {
        return tryAgainClicks
    }
}
