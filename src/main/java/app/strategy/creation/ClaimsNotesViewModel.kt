package app.strategy.creation

import app.R
import app.amount.AmountPresenter
import app.databinding.fields.NonNullObservableField
import app.injection2.StrategyMapper
import delay.InputDelay
import app.scheduler.SchedulerProvider
import app.pritatec.support.CurrencyFormatter
import app.ui.base.BaseViewModel
import app.ui.common.toObservableField
import app.util.update
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import ef.C_2
import ef.H_2
import io.reactivex.rxjava3.subjects.PublishSubject as e_2
import theme.StringResources
import Te.*

/**
 * Backs the screen for the note and claim amount ranges. Four presenters supply the field states,
 * and validated input is written back into the shared model.
 */
class ClaimsNotesViewModel(
    val schedulers: SchedulerProvider,
    val currencyFormatter: CurrencyFormatter,
    inputNotesFromUseCase: AmountPresenter,
    inputNotesToUseCase: AmountPresenter,
    inputClaimsFromUseCase: AmountPresenter,
    inputClaimsToUseCase: AmountPresenter,
    strings: StringResources,
    val isReadOnly: Boolean,
    model: NonNullObservableField<DradaNorCreationModel>,
    inputDelay: InputDelay
) : BaseViewModel() {

    // Warning event streams
    val lessThanTargetWarning: e_2<Boolean> = n1.d_2.p("create(...)")
    val rangeWarning: e_2<Boolean> = n1.d_2.p("create(...)")

    // Screen state
    val state: State

    init {
        // Subtitle depends on whether claims are available
        val subtitleRes = if (model.value.claimsAvailable) {
            R.string.claims_notes_screen_subtitle_claims_notes
        } else {
            R.string.claims_notes_screen_subtitle_notes
        }

        // Build state with all initial data
        val notes = Notes(
            inputFrom = inputNotesFromUseCase.state,
            inputTo = inputNotesToUseCase.state
        )

        val claims = Claims(
            inputFrom = inputClaimsFromUseCase.state,
            inputTo = inputClaimsToUseCase.state
        )

        // Cleared on entry so an update type left in the model is not carried through this screen.
        model.update { it.copy(updateType = null) }

        state = State(
            lessThanTargetWarningTrigger = lessThanTargetWarning,
            rangeWarningTrigger = rangeWarning,
            subtitleRes = subtitleRes,
            notes = notes,
            claims = claims,
            model = model
        )

        // Update input hints with localized strings
        with(strings) {
            // Notes and claims share the same from and to hint texts.
            notes.inputFrom.amountHint.set(getString(R.string.claims_notes_from_amount_hint))
            notes.inputTo.amountHint.set(getString(R.string.claims_notes_to_amount_hint))
            claims.inputFrom.amountHint.set(getString(R.string.claims_notes_from_amount_hint))
            claims.inputTo.amountHint.set(getString(R.string.claims_notes_to_amount_hint))
        }

        // Keeps the note inputs in sync with the model
        addDisposable(
            H_2(
                C_2(
                    model.toObservableField()
                        .x(model.value)
                        .concatMapEager({ StrategyMapper.toClaimOrNote() }, io.reactivex.rxjava3.core.Observable.bufferSize(), io.reactivex.rxjava3.core.Observable.bufferSize()),
                    0
                ),
                { amounts ->
                    state.notes.inputFrom.amount.set(amounts.first)
                    state.notes.inputTo.amount.set(amounts.second)
                },
                af.d_2.d,
                af.d_2.c
            ).y()
        )

        // Keeps the claim inputs in sync with the model
        addDisposable(
            H_2(
                C_2(
                    model.toObservableField()
                        .x(model.value)
                        .concatMapEager({ StrategyMapper.toClaim() }, io.reactivex.rxjava3.core.Observable.bufferSize(), io.reactivex.rxjava3.core.Observable.bufferSize()),
                    0
                ),
                { amounts ->
                    state.claims.inputFrom.amount.set(amounts.first)
                    state.claims.inputTo.amount.set(amounts.second)
                },
                af.d_2.d,
                af.d_2.c
            ).y()
        )

        // Range validation of the debounced inputs
        addDisposable(
            io.reactivex.rxjava3.core.Observable.combineLatest(
                inputNotesFromUseCase.debounceInput(inputDelay),
                inputNotesToUseCase.debounceInput(inputDelay),
                WarningValidator(model, this, mode = 0) // mode 0 = notes
            ).y()
        )

        // Subscribed even without claims; the validator then returns early.
        addDisposable(
            io.reactivex.rxjava3.core.Observable.combineLatest(
                inputClaimsFromUseCase.debounceInput(inputDelay),
                inputClaimsToUseCase.debounceInput(inputDelay),
                WarningValidator(model, this, mode = 1) // mode 1 = claims
            ).y()
        )
    }

    /**
     * Observes the input amounts, debounced by 300 ms
     */
    private fun AmountPresenter.debounceInput(delay: InputDelay) =
        observeState()
            .k(300L, schedulers.ioScheduler())

    override fun onCleared() {
        super.onCleared()
        // Read-only screens leave updateType null, as set in init, so no claim and note update is
        // marked.
        if (!isReadOnly) {
            state.model.update {
                it.copy(updateType = DradaNorCreationModel.UpdateType.CLAIM_AND_NOTES)
            }
        }
    }
}
