/*
 * Drives the amount entry for a DradaNorCreationModel. Construction passes the model through
 * SlidingStrategyMapper, fills the amount field from the model's target and that currency's
 * config, and fills the suggestions from the default config. Three Rx streams then feed the same
 * mapper with different selectors until disposal: distinct target values, debounced amount states
 * and suggestion clicks.
 */
package invest.dradanor.ui

import app.amount.AmountFieldState
import app.amount.AmountPresenter
import extensions.isWholeNumber
import app.ui.common.requireValue
import extensions.toDisplayNumber
import app.ui.common.toObservable
import app.ui.common.updateState
import app.pritatec.support.CurrencyFormatter
import delay.InputDelay
import app.databinding.fields.NonNullObservableField
import app.scheduler.SchedulerProvider
import theme.StringResources
import app.ui.base.BaseViewModel
import com.pritatec.core.ui.input.suggestion.GalvoVikModel
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.CustomStrategiesParams
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.invest.R
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * The secondary constructor only reorders the same nine parameters and forwards them unchanged.
 */
class DradaNorViewModel(
    schedulers: SchedulerProvider,
    private val strings: StringResources,
    val currencyFormatter: CurrencyFormatter,
    inputCurrencyUseCase: AmountPresenter,
    val isEditMode: Boolean,
    val params: CustomStrategiesParams,
    galvoVikState: GalvoVikState,
    val model: NonNullObservableField<DradaNorCreationModel>,
    inputDelay: InputDelay,
) : BaseViewModel() {

    /** The argument order of the screen's factory ([SlidingStrategyLambda]). */
    constructor(currencyFormatter: CurrencyFormatter, strings: StringResources, schedulers: SchedulerProvider, inputCurrencyUseCase: AmountPresenter,
        isEditMode: Boolean, params: CustomStrategiesParams, galvoVikState: GalvoVikState, model: NonNullObservableField<DradaNorCreationModel>,
        inputDelay: InputDelay) : this(schedulers, strings, currencyFormatter, inputCurrencyUseCase, isEditMode, params, galvoVikState, model, inputDelay)

    /**
     * As a PublishSubject it replays nothing, so InputController's subscribers get only items
     * emitted after they subscribe.
     */
    val inputSubject = PublishSubject.create<Any>()

    val inputController: InputController

    init {
        val amountFieldState = inputCurrencyUseCase.state
        // Runs before the reads of model below, so targetAmount and customConfig see the model as
        // the mapper left it.
        model.updateState { SlidingStrategyMapper(this, 1)(it) }
        inputController = InputController(inputSubject, model, amountFieldState, galvoVikState)

        // Whole amounts are shown without a fraction part
        val targetAmount = model.requireValue().target?.value?.amount?.let { amount ->
            if (amount.isWholeNumber) amount.toInt() else amount.toDisplayNumber()
        }

        // Falls back to the default config when the target currency has no own config
        val customConfig = model.requireValue().target?.value?.currency?.let { params.configBy(it) }
            ?: params.defaultConfig

        // A missing target or amount gives an empty field through orEmpty. When isWholeNumber
        // holds, the amount is cut to Int, so 250.0 shows "250".
        bindInputState(
            amountFieldState = amountFieldState,
            defaultConfig = customConfig,
            targetAmount = targetAmount?.toString().orEmpty(),
        )

        amountFieldState.currencyPicker.set((params.configs.size > 1) && !isEditMode)

        // startWithItem makes the mapper see the current target at once. The flatMap drops a null
        // target value, and distinctUntilChanged skips a target equal to the previous one.
        model.toObservable()
            .startWithItem(model.requireValue())
            .flatMap { it.target?.value?.let { value -> Observable.just(value) } ?: Observable.empty() }
            .distinctUntilChanged()
            .subscribe { SlidingStrategyMapper(this, 2)(it) }
            .let { addDisposable(it) }

        // Only the last amount state of a burst within inputDelay.millis reaches the mapper, and
        // debounce emits it on the io scheduler.
        inputCurrencyUseCase.observeState()
            .debounce(inputDelay.millis, TimeUnit.MILLISECONDS, schedulers.ioScheduler)
            .subscribe { SlidingStrategyMapper(this, 3)(it) }
            .let { addDisposable(it) }

        // Always taken from params.defaultConfig, not from the target currency's config chosen
        // above. Amounts are truncated, so 99.9 gives the value "99".
        galvoVikState.suggestions.set(params.defaultConfig.targetSuggestions.map { currency ->
            GalvoVikModel(
                currency.amount.toInt().toString(),
                currencyFormatter.formatWholeAmount(currency.amount.toInt().toDouble(), "")
            )
        })

        // Reads inputController, so it must come after inputController is assigned.
        inputController.galvoVik.clicks
            .subscribe { SlidingStrategyMapper(this, 0)(it) }
            .let { addDisposable(it) }
    }

    fun bindInputState(amountFieldState: AmountFieldState, defaultConfig: StrategyConfig.Custom, targetAmount: String) {
        amountFieldState.currencyName.set(defaultConfig.currencyName)
        amountFieldState.amount.set(targetAmount)
        amountFieldState.amountHint.set(currencyFormatter.formatCurrencyAmount(Currency(0.0, "")))
        amountFieldState.amountMessage.set(
            String.format(
                strings.getString(R.string.strategy_investment_min_amount_message),
                currencyFormatter.formatCurrencyAmount(defaultConfig.targetMin)
            )
        )
    }

    override fun onCleared() {
        super.onCleared()

        // In edit mode the model is left untouched when the view model is cleared.
        if (!isEditMode) {
            inputController.model.updateState { SlidingStrategyMapper(this, 1)(it) }
        }
    }
}
