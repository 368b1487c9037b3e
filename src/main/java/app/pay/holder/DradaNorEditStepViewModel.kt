/*
 * Edit-step view model that works on localModel, a separate field seeded from the shared creation
 * model. Every value of localModel, including the first, recomputes doneEnabled and feeds the
 * interactor, which drives label and labelLoading. When the view model is cleared, the local value
 * is pushed back to the shared model only if submitted is true.
 */
package app.pay.holder

import app.databinding.fields.NonNullObservableField
import app.ui.base.BaseViewModel
import app.ui.common.toObservable
import app.ui.common.updateState
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.DradaNorInteractor
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepArgs
import java.util.concurrent.atomic.AtomicBoolean

class DradaNorEditStepViewModel(
    loanCountChangesUseCase: DradaNorInteractor,
    val editStepArgs: DradaNorEditStepArgs,
    val model: NonNullObservableField<DradaNorCreationModel>
) : BaseViewModel() {
    /**
     * Edits go here, so the shared model is left alone unless the step is submitted.
     */
    val localModel = NonNullObservableField(model.get())

    val state = SaveButtonState()

    /**
     * Stays false unless set elsewhere, and in that case onCleared discards local edits.
     */
    val submitted = AtomicBoolean(false)

    override fun onCleared() {
        super.onCleared()
        if (submitted.get()) {
            // Handler type 0 supplies localModel's current value to the shared model.
            model.updateState(StrategyCreationHandler(this, 0))
        }
    }

    init {
        // startWithItem makes the current value be evaluated at subscription, not only after a
        // later change.
        addDisposable(localModel.toObservable().startWithItem(localModel.get()).subscribe { StrategyCreationHandler(this, 1)(it) })
        addDisposable(loanCountChangesUseCase.observeLoanCountChanges(io.reactivex.rxjava3.core.Observable.just(editStepArgs.slidingStrategyCreationArgs), localModel.toObservable().startWithItem(localModel.get()), state.labelLoading, state.label, editStepArgs.user).subscribe())
    }
}
