package dradanor.creation

import app.amount.AmountPresenter
import androidx.databinding.ObservableBoolean
import app.ui.base.BaseViewModel
import app.chart5.Label
import app.chart5.LabelAlignment
import com.pritatec.core.utils.ext.CloseOpenDoubleRange
import com.pritatec.data.user.model.FinancialInstrument
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.InterestAndTermDO
import com.pritatec.invest.strategy.network.model.automated.toLoanStatisticsDradaNorBody
import delay.InputDelay
import retry.RetryDelay
import app.dialog.model.DialogModel
import app.strategy.DiversificationRepository
import diversification.DiversificationRepositoryImpl
import app.ui.common.delayInitialLoad
import ext.isWhole
import app.ui.common.requireValue
import app.ui.common.retryOnReasonsFromObservable
import ext.updateState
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
import Te.*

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

    private val disposables2: PublishSubject<Boolean> = PublishSubject.create()

    val state: CreationState

    init {
        // Marks the shared model as loading before any request starts.
        model.updateState<DradaNorCreationModel> {
            copy(loading = true)
        }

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

        // Both bodies come from the same model snapshot, one per instrument.
        val notesBody = model.get().toLoanStatisticsDradaNorBody(FinancialInstrument.NOTES)
        val claimsBody = model.get().toLoanStatisticsDradaNorBody(FinancialInstrument.CLAIMS)

        // notes statistics are only requested when lender companies are chosen
        val loanStatistics = if (notesBody.lenderCompanies.isNotEmpty()) {
            // Requires the injected repository to be DiversificationRepositoryImpl, because the
            // session and loadLoanStatistics are reached through it.
            val repositoryImpl = repository as DiversificationRepositoryImpl
            repositoryImpl.sessionManager.currentSession()
                .flatMap { session -> repositoryImpl.loadLoanStatistics(session, notesBody) }
                .onErrorResumeNext { repositoryImpl.mapError(it) }
                .subscribeOn(schedulers.ioScheduler())
                .flatMap { notes ->
                    repository.submitLoansStrategy(claimsBody)
                        .map { claims -> claims.withNotes(notes) }
                }
        } else {
            repository.submitLoansStrategy(claimsBody)
                .subscribeOn(schedulers.ioScheduler())
        }

        // Waits for both portfolios and statistics, so either failure fails the whole load.
        val combinedCall = Single.zip(loadPortfolios, loanStatistics) { portfolios, statistics ->
            portfolios to statistics
        }.subscribeOn(schedulers.ioScheduler()).f(schedulers.mainScheduler())

        val withLoading = hf.d_2(combinedCall, { _ -> state.loading.set(true) }, 1)
        val withLoadingReset = hf.c_2(1, withLoading) { state.loading.set(false) }
        // An empty portfolio list draws both graphs with mocked, non-selectable items.
        val withResult = hf.d_2(withLoadingReset, { (portfolios, statistics) ->
            val mocked = portfolios.isEmpty()
            publishDistribution(statistics.interest, state.graphInterestItems, state.graphInterestMaxLabel, mocked)
            publishDistribution(statistics.term, state.graphTermItems, state.graphTermMaxLabel, mocked)
        }, 2)
        val loadData = withResult.doOnError {
            state.error.set(DialogModel.fromThrowable(it))
        }

        // A failed load is retried when tryAgainClicks emits.
        addDisposable(
            loadData.retryOnReasonsFromObservable(state.tryAgainClicks.delayInitialLoad(retryDelay)).subscribe()
        )

        // Each bound is clamped to its configured limit after input settles. Any new value from
        // either side reruns validateRange.
        addDisposable(
            Observable.h(
                debouncedMinInput(inputInterestFromUseCase, LimitType.INTEREST_MIN),
                debouncedMaxInput(inputInterestToUseCase, LimitType.INTEREST_MAX)
            ) { _, _ -> validateRange() }.subscribe()
        )

        addDisposable(
            Observable.h(
                debouncedMinInput(inputTermFromUseCase, LimitType.TERM_MIN),
                debouncedMaxInput(inputTermToUseCase, LimitType.TERM_MAX)
            ) { _, _ -> validateRange() }.subscribe()
        )
    }

    fun limitFor(limitType: LimitType): Double? {
        // With no config loaded there is no limit, so the debounced inputs leave amounts
        // unclamped.
        val config = state.model.requireValue().interestAndTerm?.config ?: return null

        return when(limitType) {
            LimitType.TERM_MIN -> config.minTerm
            LimitType.TERM_MAX -> config.maxTerm
            LimitType.INTEREST_MIN -> config.minInterestRate
            LimitType.INTEREST_MAX -> config.maxInterestRate
        }
    }

    /**
     * Waits inputDelay.delayMillis of quiet input, then caps the amount at the max limit. For
     * example, limit 30 and value 35 give 30.
     */
    fun debouncedMaxInput(presenter: AmountPresenter, limitType: LimitType) = presenter
        .observeState()
        .k(inputDelay.delayMillis, schedulers.ioScheduler())
        .n({ _ ->
            val limit = limitFor(limitType)

            val value = presenter.currentModel().amount
            presenter.updateAmount(if (limit != null && value > limit) limit else value)
        }, Observable.c, Observable.c)

    /**
     * Same as debouncedMaxInput, but raises values below the min limit. For example, limit 5 and
     * value 2 give 5.
     */
    fun debouncedMinInput(presenter: AmountPresenter, limitType: LimitType) = presenter
        .observeState()
        .k(inputDelay.delayMillis, schedulers.ioScheduler())
        .n({ _ ->
            val limit = limitFor(limitType)

            val value = presenter.currentModel().amount
            presenter.updateAmount(if (limit != null && value < limit) limit else value)
        }, Observable.c, Observable.c)

    fun validateRange(): Boolean {
        val interestFrom = inputInterestFromUseCase
        val interestFromState = interestFrom.currentModel()
        val interestToState = inputInterestToUseCase.currentModel()
        val termFrom = inputTermFromUseCase
        val termFromState = termFrom.currentModel()
        val termToState = inputTermToUseCase.currentModel()

        // Equal from/to amounts are valid; only from > to is an error.
        val hasInterestError = interestFromState.amount > interestToState.amount
        val hasTermError = termFromState.amount > termToState.amount
        val hasError = hasTermError || hasInterestError

        // Only the from fields show the error flag.
        interestFrom.state.error.set(hasInterestError)
        termFrom.state.error.set(hasTermError)

        disposables2.onNext(hasError)

        // True when both ranges are valid.
        return !hasError
    }

    override fun onCleared() {
        super.onCleared()
        // Leaving the screen re-enables the next screen and drops loaded portfolios from the
        // shared model.
        state.nextScreenEnabled.set(true)
        state.model.updateState {
            copy(
                portfolios = null
            )
        }
    }

    companion object {
        fun publishDistribution(ddo: InterestAndTermDO.DistributionDO, items: NonNullObservableField<List<RangeItem>>, maxLabel: NonNullObservableField<Label>, mocked: Boolean) {
            val maxCount = ddo.counts.maxOrNull() ?: 0f
            val size = ceil(ddo.granuleSize).toFloat().toInt()

            // A granule size that rounds up to 0 leaves items and label untouched and avoids
            // dividing by zero below.
            if (size == 0) return
            // Label step is a multiple of the rounded granule. For example, max 60 and granuleSize
            // 2.5 give floor(10)/3*3 = 9, so the labels are 0, 9, …, 45.
            val maxLabelValue = floor(ddo.max / 6).toInt() / size * ceil(ddo.granuleSize).toFloat().toInt()

            val list = ddo.counts.mapIndexed { index, count ->
                val min = (ddo.min + index) * ddo.granuleSize
                val end = ddo.granuleSize + min
                val range = CloseOpenDoubleRange(min, end)
                val labelValues = (0..5).map { (it * maxLabelValue).toString() }
                // A bucket is labelled only when its whole start equals one of the six label
                // values.
                val labelText = min.takeIf { it.isWhole() }?.toInt()?.toString()?.takeIf { it in labelValues }

                val generatePath: (Float) -> Int = { value ->
                    if (value == 0f) 0 else max(1, (value / maxCount * 100).toInt())
                }

                val label = labelText?.let { Label(it, LabelAlignment.START) } ?: Label.EMPTY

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
            // The max value is truncated, so 60.7 becomes "60+".
            maxLabel.set(Label("${ddo.max.toInt()}${"+"}", LabelAlignment.END))
        }

        /**
         * Mocked items pass through unchanged. Selectable items are rebuilt with selection and
         * endpoint flags.
         */
        fun mapToGraphItems(list: List<RangeItem>, from: Double?, to: Double?): ArrayList<RangeItem> {
            return list.mapIndexedTo(ArrayList<RangeItem>(list.size)) { index, item ->
                when (item) {
                    is SelectableRangeItem -> {
                        val range = item.range
                        // A null or NaN lower bound becomes Double.MIN_VALUE, the smallest
                        // positive double. A null or NaN upper bound becomes Double.MAX_VALUE.
                        val lower = from?.takeUnless { it.isNaN() } ?: Double.MIN_VALUE
                        // Selected when the bucket overlaps from..to. For example, bucket [10,
                        // 12.5) with from 11 and to 20 is selected and containsFrom.
                        val selected = if (lower < range.endExclusive) {
                            (to?.takeUnless { it.isNaN() } ?: Double.MAX_VALUE) >= range.start
                        } else {
                            false
                        }
                        // A null bound becomes NaN, so the contains checks below are false.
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
