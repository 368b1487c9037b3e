package com.pritatec.invest.strategy.ui.automated

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.data.user.model.claimsAvailable
import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toCreationDradaNorBody
import app.ui.common.toObservable as asObservable
import app.ui.common.toObservable
import app.databinding.fields.NonNullObservableField
import app.provider.StrategyLazyHolder as DataChangesPublisher
import app.scheduler.SchedulerProvider
import app.strategy.DradaNorRepository
import app.strategy.DradaNorRepository as StrategyRepository
import theme.ResourceStringProvider
import theme.StringResources

/**
 * Drives the automated strategy wizard. It builds the step list once and keeps the step label in
 * sync with the current step and model.
 */
class DradaNorCreationViewModel(
    private val schedulers: SchedulerProvider,
    val repository: StrategyRepository,
    loanCountChangesUseCase: DradaNorInteractor,
    val dataChangesPublisher: DataChangesPublisher,
    strings: StringResources,
    val savedStateHandle: SavedStateHandle,
    private val args: DradaNorCreationArgs
) : BaseViewModel() {

    /**
     * The model is restored from SavedStateHandle if present, so entered values survive process
     * recreation. Otherwise a fresh model is built with the user's claimsAvailable.
     */
    val state = ScreenState(
        step = StepState(
            current = ObservableInt(),
            total = ObservableInt()
        ),
        intro = IntroState(
            neverShow = run {
                // A repository that is not an DradaNorRepository makes this cast throw.
                // Both fields read the same key, so the checkbox starts matching the stored
                // choice.
                repository as DradaNorRepository
                repository.storage.getBoolean("never_show_cas_creation_intro", false)
            },
            neverShowCheckbox = run {
                repository as DradaNorRepository
                ObservableBoolean(
                    repository.storage.getBoolean("never_show_cas_creation_intro", false)
                )
            }
        ),
        confirm = ConfirmState(
            message = (strings as ResourceStringProvider)
                .getString(R.string.Strategy_Automated_WizardSummaryPage_Backend_Message)
        ),
        toStrategyCreatedScreen = io.reactivex.rxjava3.subjects.PublishSubject.create(),
        galvoVik = GalvoVikState(NonNullObservableField(emptyList())),
        model = NonNullObservableField(
            savedStateHandle.get<DradaNorCreationModel>(
                "KEY_AUTOMATED_STRATEGY_CREATION_MODEL"
            ) ?: DradaNorCreationModel(claimsAvailable = args.user.claimsAvailable)
        )
    )

    /**
     * The list is fixed at construction. When the intro is dropped, every later step shifts down
     * one index, so step.current must be read against this list only.
     */
    val steps: List<SlidingDradaNorCreationArgs> = run {
        // The "never show again" option is offered only when not navigating back.
        val intro = SlidingDradaNorCreationArgs.Intro(hideBack = args.navigateBack.not())
        // The intro is skipped if the user opted out earlier or args.skipIntro is set.
        val introStep = intro.takeIf { state.intro.neverShow.not() && args.skipIntro.not() }
        listOfNotNull(
            introStep,
            SlidingDradaNorCreationArgs.Name(
                isEditMode = false,
                hideBack = args.navigateBack.not() && introStep == null
            ),
            SlidingDradaNorCreationArgs.Target(
                isEditMode = false,
                params = args.params
            ),
            // Notes always, claims when the user has them.
            SlidingDradaNorCreationArgs.InvestmentPerLoan(
                isEditMode = false,
                editingNotes = true,
                editingClaims = args.user.claimsAvailable
            ),
            SlidingDradaNorCreationArgs.LenderCompanies(
                isEditMode = false,
                advancedFilters = args.params.advancedFilters
            ),
            SlidingDradaNorCreationArgs.InterestAndTerms(
                isEditMode = false,
            ),
            SlidingDradaNorCreationArgs.Confirmation(
                isEditMode = false
            )
        )
    }

    /**
     * Each stream starts with its current value, so the label is set immediately instead of
     * waiting for the first change.
     */
    init {
        /* synchronize step label whenever current step or model changes */
        addDisposable(
            io.reactivex.rxjava3.core.Observable.combineLatest(
                state.step.current.toObservable().startWithItem(state.step.current.get()),
                state.model.asObservable().startWithItem(state.model.get())
            ) { _, model ->
                val label = when (steps[state.step.current.get()]::class.java) {
                    // This model version keeps no blocked reason (only the flag, which the step's
                    // own range warning shows), so every step clears any earlier label here.
                    else -> null
                }
                state.step.label.set(label)
            }.subscribe()
        )

        /* synchronize loan count label whenever current step or model changes */
        addDisposable(
            loanCountChangesUseCase.observeLoanCountChanges(
                step = state.step.current.toObservable().startWithItem(state.step.current.get())
                    .map { steps[it] },
                model = state.model.asObservable().startWithItem(state.model.get()),
                labelLoading = state.step.labelLoading,
                label = state.step.label,
                user = args.user
            ).subscribe()
        )
    }

    /** The flow's arguments, which the confirmation reads (whether the intro was shown). */
    val creationArgs: DradaNorCreationArgs get() = args

    /**
     * Sends the strategy that the model holds (the confirmation step's button): the confirmation
     * shows its progress meanwhile; once created, the created-at and currency changes are published
     * and the created screen opens.
     */
    fun createStrategy() {
        val body = state.model.get().toCreationDradaNorBody()
        addDisposable(
            (repository as DradaNorRepository).createStrategy(body)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe { ViewModelFunction(this, 0).invoke(it) }
                .doFinally { state.confirm.loading.set(false) }
                .subscribe({
                    dataChangesPublisher.createdAtLazy.onNext(Unit)
                    dataChangesPublisher.currencyLazy.onNext(Unit)
                    state.toStrategyCreatedScreen.onNext(Unit)
                }, {})
        )
    }
}
