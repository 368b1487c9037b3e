/*
 * Loads portfolio parameters and interest and term statistics when it is built, turns each
 * distribution into graph bars, and keeps the four range inputs inside configured limits. The
 * constructor wires everything. One Single feeds CreationState's loading, error and graph fields
 * and is tied to tryAgainClicks for retries. Two combineLatest streams debounce each range's
 * inputs, clamp them through limitFor and hand both sides to RangeLimitApplier. validateRange
 * flags inverted ranges on the lower inputs and pushes the result to rangeWarningTrigger. The
 * companion builds graph items from a distribution and later restyles them for a chosen range.
 */
package dradanor.creation

import app.amount.AmountPresenter
import androidx.databinding.ObservableBoolean
import app.ui.base.BaseViewModel
import app.chart5.Label
import app.chart5.LabelAlignment
import com.pritatec.core.utils.ext.CloseOpenDoubleRange
import com.pritatec.data.invest.model.StrategyParametersDO
import com.pritatec.data.user.model.FinancialInstrument
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.InterestAndTermDO
import com.pritatec.invest.strategy.network.model.automated.toLoanStatisticsDradaNorBody
import delay.InputDelay
import retry.RetryDelay
import app.strategy.DiversificationRepository
import app.strategy.AutomatedLoansRequest
import app.strategy.DradaNorRepository
import app.strategy.StrategyRequest
import com.pritatec.data.common.model.toErrorStateModel
import com.pritatec.data.session.SessionManager
import extensions.toDisplayNumber
import app.ui.common.delayInitialLoad
import ext.isWhole
import app.ui.common.requireValue
import app.ui.common.retryOnReasonsFromObservable
import app.databinding.fields.NonNullObservableField
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import io.reactivex.rxjava3.subjects.PublishSubject
import data.portfolio.PortfolioRepository
import theme.StringResources
import app.scheduler.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class StrategyCreationViewModel(
    private val schedulers: SchedulerProvider,
    private val repository: DiversificationRepository,
    strategyRepository: PortfolioRepository,
    val inputInterestFromUseCase: AmountPresenter,
    val inputInterestToUseCase: AmountPresenter,
    val inputTermFromUseCase: AmountPresenter,
    val inputTermToUseCase: AmountPresenter,
    val strings: StringResources,
    private val inputDelay: InputDelay,
    val model: NonNullObservableField<DradaNorCreationModel>,
    nextScreenEnabled: ObservableBoolean,
    retryDelay: RetryDelay
) : BaseViewModel() {

    /**
     * Shared with CreationState as rangeWarningTrigger; validateRange emits into it.
     */
    private val disposables2: PublishSubject<Boolean> = PublishSubject.create()

    val state: CreationState

    init {
        // state is assigned before any stream is built, since every callback below writes into it.
        state = CreationState(
            inputInterestFrom = inputInterestFromUseCase.state,
            inputInterestTo = inputInterestToUseCase.state,
            inputTermFrom = inputTermFromUseCase.state,
            inputTermTo = inputTermToUseCase.state,
            model = model,
            nextScreenEnabled = nextScreenEnabled,
            rangeWarningTrigger = disposables2
        )

        val loadPortfolios = strategyRepository.getPortfolioList()
            .subscribeOn(schedulers.ioScheduler())

        // Both request bodies are built once from the model's value at construction, so later
        // model edits do not change this load.
        val notesBody = model.get().toLoanStatisticsDradaNorBody(FinancialInstrument.NOTES)
        val claimsBody = model.get().toLoanStatisticsDradaNorBody(FinancialInstrument.CLAIMS)

        // notes statistics are only requested when lender companies are chosen
        val loanStatistics = if (notesBody.lenderCompanies.isNotEmpty()) {
            // Requires the injected repository to be DradaNorRepository, because the session and the
            // note-series statistics request (AutomatedLoansRequest case 1) are reached through it.
            val repositoryImpl = repository as DradaNorRepository
            val token = (repositoryImpl.session as SessionManager).getAccessTokenSingle()
            val notesStatistics = hf.f_2(
                hf.f_2(token, Function<Any, Any> { AutomatedLoansRequest(repositoryImpl, notesBody, 1)(it)!! }, 0),
                Function<Any, Any> { StrategyRequest(repositoryImpl, 3)(it)!! }, 3
            )
            // Notes statistics come first, then the claims request runs, and the two results are
            // added together with InterestAndTermDO's plus operator.
            notesStatistics
                .subscribeOn(schedulers.ioScheduler())
                .flatMap { notes ->
                    repository.submitLoansStrategy(claimsBody)
                        .map<Any> { claims -> (claims as InterestAndTermDO) + (notes as InterestAndTermDO) }
                }
        } else {
            repository.submitLoansStrategy(claimsBody)
                .subscribeOn(schedulers.ioScheduler())
        }

        // Both requests must succeed; zip emits one pair, or fails with the first error.
        val combinedCall = Single.zip(loadPortfolios, loanStatistics) { portfolios, statistics ->
            portfolios to statistics
        }.subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainScheduler())

        // loading goes true on subscribe and back to false on success, error or disposal, so each
        // new subscription shows the indicator again.
        val withLoading = combinedCall.doOnSubscribe { state.loading.set(true) }
        val withLoadingReset = withLoading.doFinally { state.loading.set(false) }
        // Strategy parameters (GET /v2/strategies/parameters) with no custom strategy currency draw
        // both graphs with mocked, non-selectable items.
        val withResult = withLoadingReset.doOnSuccess { (portfolios, statistics) ->
            val mocked = (portfolios as StrategyParametersDO).custom.configs.isEmpty()
            // The casts expect StrategyParametersDO and InterestAndTermDO; any other type throws
            // inside doOnSuccess, and that error reaches the doOnError below.
            statistics as InterestAndTermDO
            publishDistribution(statistics.interestDistribution, state.graphInterestItems, state.graphInterestMaxLabel, mocked)
            publishDistribution(statistics.termDistribution, state.graphTermItems, state.graphTermMaxLabel, mocked)
        }
        // A failure of either request or of the publishing step becomes the dialog model that
        // CreationState exposes through getModel().
        val loadData = withResult.doOnError {
            state.error.set(it.toErrorStateModel())
        }

        // The retry trigger is tryAgainClicks, the same subject CreationState returns from
        // getState(), passed through delayInitialLoad with retryDelay.
        addDisposable(
            loadData.retryOnReasonsFromObservable(state.tryAgainClicks.delayInitialLoad(retryDelay)).subscribe()
        )

        // Each bound is clamped to its configured limit after input settles. Any new value from
        // either side is written into the model (RangeLimitApplier) and reruns validateRange.
        addDisposable(
            Observable.combineLatest(
                debouncedMinInput(inputInterestFromUseCase, LimitType.INTEREST_MIN),
                debouncedMaxInput(inputInterestToUseCase, LimitType.INTEREST_MAX),
                BiFunction<Any, Any, Boolean> { from, to -> RangeLimitApplier(this, 0)(from, to) as Boolean }
            ).subscribe()
        )

        // Same wiring for the term inputs, with the TERM limits and the RangeLimitApplier variant
        // selected by 1.
        addDisposable(
            Observable.combineLatest(
                debouncedMinInput(inputTermFromUseCase, LimitType.TERM_MIN),
                debouncedMaxInput(inputTermToUseCase, LimitType.TERM_MAX),
                BiFunction<Any, Any, Boolean> { from, to -> RangeLimitApplier(this, 1)(from, to) as Boolean }
            ).subscribe()
        )
    }

    /**
     * Reads the limit from the model's interestAndTerm config at call time. With no
     * interestAndTerm or no config it returns null, and the inputs are left unclamped.
     */
    fun limitFor(limitType: LimitType): Double? {
        val config = state.model.requireValue().interestAndTerm?.config ?: return null

        return when(limitType) {
            LimitType.TERM_MIN -> config.termMin
            LimitType.TERM_MAX -> config.termMax
            LimitType.INTEREST_MIN -> config.investmentRateMin
            LimitType.INTEREST_MAX -> config.investmentRateMax
        }.toDouble()
    }

    /**
     * Emits each input state once inputDelay has passed without a change, on the io scheduler. It
     * lowers an amount above the upper limit to that limit: limit 30, amount 45 gives 30. A NaN
     * amount fails the comparison and is kept.
     */
    fun debouncedMaxInput(presenter: AmountPresenter, limitType: LimitType): Observable<Any> = (presenter
        .observeState() as Observable<Any>)
        .debounce(inputDelay.delayMillis, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
        .doOnNext { _ ->
            val limit = limitFor(limitType)

            val value = presenter.currentModel().amount
            presenter.updateAmount(if (limit != null && value > limit) limit else value)
        }

    /**
     * Mirror of debouncedMaxInput for the lower bound: with limit 5, amount 2 is raised to 5,
     * while amounts at or above the limit pass through.
     */
    fun debouncedMinInput(presenter: AmountPresenter, limitType: LimitType): Observable<Any> = (presenter
        .observeState() as Observable<Any>)
        .debounce(inputDelay.delayMillis, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
        .doOnNext { _ ->
            val limit = limitFor(limitType)

            val value = presenter.currentModel().amount
            presenter.updateAmount(if (limit != null && value < limit) limit else value)
        }

    /**
     * Compares the current amounts of each pair. Equal bounds are valid, so interest 8 to 8 passes
     * while 12 to 8 fails. Only the lower inputs get the error flag. A NaN amount on either side
     * compares false and raises no error.
     */
    fun validateRange(): Boolean {
        val interestFrom = inputInterestFromUseCase
        val interestFromState = interestFrom.currentModel()
        val interestToState = inputInterestToUseCase.currentModel()
        val termFrom = inputTermFromUseCase
        val termFromState = termFrom.currentModel()
        val termToState = inputTermToUseCase.currentModel()

        val hasInterestError = interestFromState.amount > interestToState.amount
        val hasTermError = termFromState.amount > termToState.amount
        val hasError = hasTermError || hasInterestError

        interestFrom.state.error.set(hasInterestError)
        termFrom.state.error.set(hasTermError)

        // Emitted on every call, false included, so subscribers also see when both ranges become
        // valid.
        disposables2.onNext(hasError)

        return !hasError
    }

    /** Writes a clamped amount back into the input; an amount the limit leaves as it is stays untouched. */
    private fun AmountPresenter.updateAmount(value: Double) {
        // compareTo counts two NaN amounts (an empty input) as equal.
        if (value.compareTo(currentModel().amount) != 0) onAmountChanged(value.toDisplayNumber().toString())
    }

    override fun onCleared() {
        super.onCleared()
        // Leaving the screen re-enables the next screen.
        state.nextScreenEnabled.set(true)
    }

    companion object {
        /**
         * Turns one distribution into graph bars and the max label. Bucket i spans [(min + i) *
         * granuleSize, that start + granuleSize). Only bars whose whole-number start equals one of
         * six evenly spaced values get a text label.
         */
        fun publishDistribution(ddo: InterestAndTermDO.DistributionDO, items: NonNullObservableField<List<RangeItem>>, maxLabel: NonNullObservableField<Label>, mocked: Boolean) {
            val maxCount = ddo.counts.maxOrNull() ?: 0f
            // size is the granule rounded up to an integer. If that ceiling is 0, for example with
            // a granule of 0, the method returns early and the previous items stay in place.
            val size = ceil(ddo.granuleSize).toFloat().toInt()

            if (size == 0) return
            // Rounds floor(max / 6) down to a multiple of size: max 30 and granule 2 give floor 5,
            // then 5 / 2 * 2 = 4, so the labels are 0, 4, 8, 12, 16 and 20.
            val maxLabelValue = floor(ddo.max / 6).toInt() / size * ceil(ddo.granuleSize).toFloat().toInt()

            val list = ddo.counts.mapIndexed { index, count ->
                val min = (ddo.min + index) * ddo.granuleSize
                val end = ddo.granuleSize + min
                val range = CloseOpenDoubleRange(min, end)
                // With the example above, bucket 2 starts at 4 and is labelled "4"; a start of 2.5
                // is not whole and gets no label.
                val labelValues = (0..5).map { (it * maxLabelValue).toString() }
                val labelText = min.takeIf { it.isWhole() }?.toInt()?.toString()?.takeIf { it in labelValues }

                // Bar height is a percent of the tallest count, truncated, but never below 1 for a
                // non-zero count: counts of 50 and 3 against a maximum of 200 give 25 and 1. A
                // zero count stays 0, so an all-zero series never divides by zero.
                val generatePath: (Float) -> Int = { value ->
                    if (value == 0f) 0 else max(1, (value / maxCount * 100).toInt())
                }

                val label = labelText?.let { Label(it, LabelAlignment.START) } ?: Label.EMPTY

                // Mocked bars carry no selection state. Real ones start selected, with
                // containsFrom and containsTo false.
                if (mocked) {
                    MockedRangeItem(
                        label,
                        index,
                        range,
                        generatePath(count)
                    )
                } else {
                    SelectableRangeItem(
                        label,
                        index,
                        range,
                        generatePath(count),
                        true,
                        false,
                        false
                    )
                }
            }

            items.set(list)
            // Shows the truncated maximum followed by a plus, so 30.0 becomes "30+", aligned to
            // the end.
            maxLabel.set(Label("${ddo.max.toInt()}${"+"}", LabelAlignment.END))
        }

        /**
         * Rebuilds the list in order with selection flags for the range from..to, keeping each
         * item's label, id and percent; mocked items pass through unchanged.
         */
        fun mapToGraphItems(list: List<RangeItem>, from: Double?, to: Double?): ArrayList<RangeItem> {
            return list.mapIndexedTo(ArrayList<RangeItem>(list.size)) { index, item ->
                when (item) {
                    is SelectableRangeItem -> {
                        val range = item.range
                        val lower = from?.takeUnless { it.isNaN() } ?: Double.MIN_VALUE
                        // A bucket is selected when it overlaps the range: the lower bound is
                        // below its end and the upper bound is at or above its start. With from 5
                        // and to 9, [4, 6) and [8, 10) are selected but [10, 12) is not. A null or
                        // NaN bound falls back to Double.MIN_VALUE or Double.MAX_VALUE.
                        val selected = if (lower < range.endExclusive) {
                            (to?.takeUnless { it.isNaN() } ?: Double.MAX_VALUE) >= range.start
                        } else {
                            false
                        }
                        // A null bound becomes NaN, which makes both containment checks for that
                        // side false.
                        val fromValue = from ?: Double.NaN
                        val containsFrom = range.start <= fromValue && fromValue < range.endExclusive
                        val toValue = to ?: Double.NaN
                        // the last bucket also holds its upper bound
                        val containsTo = range.start <= toValue && toValue < range.endExclusive ||
                            index == list.lastIndex && to == range.endExclusive

                        SelectableRangeItem(
                            item.label,
                            item.id,
                            range,
                            item.percent,
                            selected,
                            containsFrom,
                            containsTo
                        )
                    }
                    is MockedRangeItem -> item
                }
            }
        }
    }
}
