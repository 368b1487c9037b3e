/*
 * Builds the screen state for choosing notes and claims amount ranges, then links four
 * AmountPresenter inputs to the shared model. Two subscriptions pass the model's investmentPerLoan
 * and the target's currency name to LoanAmountBinder. A null investmentPerLoan, or a null anywhere
 * along target.config.currencyName, emits nothing, so the binder is not called with null. Two more
 * subscriptions combine each debounced from/to pair and hand it to a WarningValidator. That
 * validator sets field errors, passes flags to the two warning subjects and writes valid amounts
 * back into the model.
 */
package app.strategy.creation

import app.R
import app.amount.AmountPresenter
import app.databinding.fields.NonNullObservableField
import delay.InputDelay
import app.scheduler.SchedulerProvider
import app.pritatec.support.CurrencyFormatter
import app.ui.base.BaseViewModel
import app.amount.CurrencyModel
import app.ui.common.UiHelpers
import app.util.update
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import io.reactivex.rxjava3.subjects.PublishSubject
import theme.StringResources
import Te.*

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
    val lessThanTargetWarning: PublishSubject<Boolean> = PublishSubject.create()
    // PublishSubject keeps no last value, so a subscriber that attaches later misses earlier
    // flags. Both validators pass their flags to these subjects, so whichever ran last decides the
    // value.
    val rangeWarning: PublishSubject<Boolean> = PublishSubject.create()

    // Screen state
    val state: State

    init {
        // Subtitle depends on whether claims are available
        val subtitleRes = if (model.r().claimsAvailable) {
            // With claimsAvailable true the subtitle names claims and notes; otherwise it names
            // only notes.
            R.string.claims_notes_screen_subtitle_claims_notes
        } else {
            R.string.claims_notes_screen_subtitle_notes
        }

        // Build state with all initial data
        val notes = Notes(
            inputFrom = inputNotesFromUseCase.state,
            inputTo = inputNotesToUseCase.state
        )

        // Built even when claimsAvailable is false; the claims validator then returns early, so
        // these inputs stay unvalidated.
        val claims = Claims(
            inputFrom = inputClaimsFromUseCase.state,
            inputTo = inputClaimsToUseCase.state
        )

        // Assigned before any subscription below, because WarningValidator reads viewModel.state
        // whenever it runs.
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
            // Hints go onto the same field-state objects the presenters expose. Both from fields
            // share one hint string and both to fields share another.
            notes.inputFrom.amountHint.set(getString(R.string.claims_notes_from_amount_hint))
            notes.inputTo.amountHint.set(getString(R.string.claims_notes_to_amount_hint))
            claims.inputFrom.amountHint.set(getString(R.string.claims_notes_from_amount_hint))
            claims.inputTo.amountHint.set(getString(R.string.claims_notes_to_amount_hint))
        }

        // Keeps the four amount inputs in sync with the model's investment per loan
        addDisposable(
            UiHelpers.toObservableField(model)
                .x(model.r())
                .concatMap { model -> model.investmentPerLoan?.let { io.reactivex.rxjava3.core.Observable.just(it) } ?: io.reactivex.rxjava3.core.Observable.empty() }
                .subscribe { LoanAmountBinder(this, 0).invoke(it) }
        )

        // Keeps the currency of the four inputs in sync with the target's currency
        addDisposable(
            UiHelpers.toObservableField(model)
                .x(model.r())
                .concatMap { model -> model.target?.config?.currencyName?.let { io.reactivex.rxjava3.core.Observable.just(it) } ?: io.reactivex.rxjava3.core.Observable.empty() }
                .subscribe { LoanAmountBinder(this, 1).invoke(it) }
        )

        // Range validation of the debounced inputs
        addDisposable(
            io.reactivex.rxjava3.core.Observable.combineLatest(
                inputNotesFromUseCase.debounceInput(inputDelay),
                inputNotesToUseCase.debounceInput(inputDelay),
                io.reactivex.rxjava3.functions.BiFunction(WarningValidator(model, this, mode = 0)::invoke) // mode 0 = notes
            ).subscribe()
        )

        // combineLatest waits until both debounced claims inputs have emitted once. After that it
        // re-runs the mode 1 validator with the latest pair whenever either input changes.
        addDisposable(
            io.reactivex.rxjava3.core.Observable.combineLatest(
                inputClaimsFromUseCase.debounceInput(inputDelay),
                inputClaimsToUseCase.debounceInput(inputDelay),
                io.reactivex.rxjava3.functions.BiFunction(WarningValidator(model, this, mode = 1)::invoke) // mode 1 = claims
            ).subscribe()
        )
    }

    /**
     * Observes the input amounts, debounced by 300 ms
     */
    private fun AmountPresenter.debounceInput(delay: InputDelay) =
        observeState().cast(CurrencyModel::class.java)
            .k(300L, schedulers.ioScheduler())
}
