package app.returns.details

import androidx.databinding.ObservableBoolean
import account.ui.mapping.DateFormatter
import app.account.analytics.DateCallbacks
import app.account.api.AccountDataSource
import app.databinding.fields.NonNullObservableField
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.data.common.model.DateRange
import com.pritatec.data.common.model.toMonth
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs
import retry.RetryDelay
import rx.toObservableField
import java.util.concurrent.TimeUnit

class LoansReturnsInterestViewModel(
    private val schedulers: SchedulerProvider,
    private val accountRepository: AccountDataSource,
    private val mapper: InterestMapperDependencies,
    private val analytics: DateCallbacks,
    private val monthYearFormatter: DateFormatter,
    private val dateFormatter: DateFormatter,
    private val args: LoansReturnsDetailsArgs,
    retryDelay: RetryDelay,
    animationTimer: X3.b_2
) : BaseViewModel() {

    val state: InterestFilterState = InterestFilterState(
        selectedDateRange = NonNullObservableField(args.month?.toMonth() ?: DateRange(args.account.createdAt, null)),
        dateRangeVisible = ObservableBoolean(args.month != null)
    )

    /**
     * The current range is emitted first, so the first load needs no change; a delay of 300
     * debounces for 600 ms.
     */
    init {
        refreshFlags()

        // Reload only once the selected range has settled for twice the animation time
        val disposable = state.selectedDateRange.toObservableField()
            .startWithItem(state.selectedDateRange.get())
            .debounce(animationTimer.delay() * 2, TimeUnit.MILLISECONDS, schedulers.io)
            .flatMap { range ->
                analytics.onInterestLoading(null)
                accountRepository.getChartPeriod(range)
                    .retryWhen(retryDelay)
                    .map { mapper.map(it) }
            }
            .doOnNext {
                state.contentState.showContent(it)
            }
            .subscribe()
        addDisposable(disposable)
    }

    private fun refreshFlags() = with(state) {
        val selectedMonth = selectedDateRange.get()
        // Round-trips today through the formatter, so only what its format keeps is compared.
        val today = dateFormatter.parse(dateFormatter.formatToday())

        // With no end date, to is null and today.after(today) is false, so Next stays enabled.
        disableNext.set(selectedMonth.to?.after(today) ?: today.after(today))
        // The default range starts exactly at createdAt, so Prev starts disabled for it.
        disablePrev.set(selectedMonth.from <= args.account.createdAt)
    }
}
