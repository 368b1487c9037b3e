/*
 * Loads and shows the interest breakdown for one account and a selected date range. The range
 * starts as the month from args or, without one, as an open range from the account's creation. The
 * init block sets the arrow flags, then watches the range. Each value, the first included, waits
 * out a debounce, loads the chart period, is mapped to rows with the current expanded flag, and is
 * shown on the main thread.
 */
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
import app.ui.common.retryOnReasons
import app.ui.common.toObservable
import app.ui.common.withRetryDelay
import retry.RetryDelay
import java.util.concurrent.TimeUnit

class LoansReturnsInterestViewModel(
    private val schedulers: SchedulerProvider,
    private val accountRepository: AccountDataSource,
    private val mapper: InterestMapperDependencies,
    val analytics: DateCallbacks,
    val monthYearFormatter: DateFormatter,
    private val dateFormatter: DateFormatter,
    private val args: LoansReturnsDetailsArgs,
    retryDelay: RetryDelay,
    animationTimer: X3.b_2
) : BaseViewModel() {

    val state: InterestFilterState = InterestFilterState(
        selectedDateRange = NonNullObservableField(args.month?.toMonth() ?: DateRange(args.account.createdAt, null)),
        dateRangeVisible = ObservableBoolean(args.month != null)
    )

    init {
        refreshFlags()

        // Reload only once the selected range has settled for twice the animation time
        val disposable = state.selectedDateRange.toObservable()
            .startWithItem(state.selectedDateRange.get())
            .debounce(animationTimer.delay() * 2, TimeUnit.MILLISECONDS, schedulers.io)
            .switchMap { range ->
                state.contentState.loading.set(true)
                // switchMap drops a load still running when a newer range arrives; a failure is
                // reported first, then retried through tryAgainClicks with retryDelay.
                accountRepository.getChartPeriod(args.account.id, range, dateFormatter)
                    .doOnError { DetailsViewModelCallback(this, 3).invoke(it) }
                    .retryOnReasons(state.contentState.tryAgainClicks.withRetryDelay(retryDelay))
                    .map { mapper.map(it, state.interestExpanded.get()) }
            }
            .observeOn(schedulers.mainThread)
            .doOnNext {
                state.contentState.showContent(it)
            }
            .subscribe()
        addDisposable(disposable)
    }

    /** After a month step: the arrows' flags for the new range (the range field's change loads it). */
    fun reload() = refreshFlags()

    private fun refreshFlags() = with(state) {
        val selectedMonth = selectedDateRange.get()
        val today = dateFormatter.parse(dateFormatter.formatToday())

        // An open range (to is null) compares today with itself, which is false, so Next stays
        // enabled; a range ending after today disables it.
        disableNext.set(selectedMonth.to?.after(today) ?: today.after(today))
        // Prev is disabled once the range starts on or before the account's creation, as with the
        // default open range.
        disablePrev.set(selectedMonth.from <= args.account.createdAt)
    }
}
