/*
 * Performs three steps of the portfolio load for PortfolioViewModel, chosen by kind. Kind 0
 * answers a try-again click with a retrying ErrorState, and kind 1 publishes a loaded
 * LoansSortValue into stateSubject. Any other kind turns a refreshed UserDO into a Single of the
 * screen state, using the view model's repository, schedulers, account and mapper.
 */
package account.portfolio

import app.chip.AccountType
import app.scheduler.AppSchedulers
import com.pritatec.data.account.model.investment.PortfolioDO
import com.pritatec.data.account.model.investment.PortfolioDetailsDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.claimsAvailable
import io.reactivex.rxjava3.core.Single

class StatsHandler(
    private val viewModel: PortfolioViewModel,
    private val kind: Int
): Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        // Any kind other than 0 or 1, not just 2, builds the request Single.
        return when (kind) {
            0 -> invokeSourceRetryLoadState(input)
            1 -> invokeDetailsStatsInternal(input)
            else -> invokeDetailsStatsSource(input)
        }
    }

    private fun invokeSourceRetryLoadState(t: Any?) {
        // The cast throws ClassCastException for anything but Unit.
        invokeSourceRetryLoadState(t as Unit)
    }

    private fun invokeSourceRetryLoadState(@Suppress("UNUSED_PARAMETER") t: Unit) {
        // Reuses the view model's tryAgainClicks, so the new state holds the same subject that the
        // init chain listens to.
        viewModel.stateSubject.value = ErrorState(true, viewModel.tryAgainClicks)
    }

    private fun invokeDetailsStatsInternal(item: Any?) {
        invokeDetailsStatsInternal(item as LoansSortValue)
    }

    private fun invokeDetailsStatsInternal(item: LoansSortValue) {
        // StateFlow ignores a value equal to the current one, so publishing an equal state again
        // causes no new emission.
        viewModel.stateSubject.value = item
    }

    /**
     * With claims available, this zips six requests on the io scheduler (details and overview for
     * TOTAL, CLAIMS and NOTES) through PortfolioZipper. Otherwise it zips only the TOTAL pair.
     */
    private fun invokeDetailsStatsSource(input: Any?): Any {
        // A non-UserDO input throws ClassCastException here.
        val userDO = input as UserDO
        val refreshAccountType = AccountType.TOTAL
        // Without claims, only the TOTAL pair is fetched, so the CLAIMS and NOTES tabs never
        // appear.
        return if (userDO.claimsAvailable) {
            // Zip emits once all six requests succeed and passes their results to PortfolioZipper
            // in source order. If any request fails, the Single fails and the remaining requests
            // are disposed.
            Single.zip(
                viewModel.statsRepository.getAccountDetails(viewModel.account.id, refreshAccountType)
                    .subscribeOn((viewModel.schedulers as AppSchedulers).ioScheduler()),
                viewModel.statsRepository.getAccountOverview(viewModel.account.id, refreshAccountType).subscribeOn((viewModel.schedulers as AppSchedulers).ioScheduler()),
                viewModel.statsRepository.getAccountDetails(viewModel.account.id, AccountType.CLAIMS).subscribeOn((viewModel.schedulers as AppSchedulers).ioScheduler()),
                viewModel.statsRepository.getAccountOverview(viewModel.account.id, AccountType.CLAIMS).subscribeOn((viewModel.schedulers as AppSchedulers).ioScheduler()),
                viewModel.statsRepository.getAccountDetails(viewModel.account.id, AccountType.NOTES).subscribeOn((viewModel.schedulers as AppSchedulers).ioScheduler()),
                viewModel.statsRepository.getAccountOverview(viewModel.account.id, AccountType.NOTES).subscribeOn((viewModel.schedulers as AppSchedulers).ioScheduler()),
                PortfolioZipper(viewModel, userDO)::invoke
            )
        } else {
            // Example: totalCount 0 gives DividerItem.INSTANCE whatever the details hold, while
            // totalCount 4 gives a single TOTAL tab.
            Single.zip(
                viewModel.statsRepository.getAccountDetails(viewModel.account.id, refreshAccountType).subscribeOn((viewModel.schedulers as AppSchedulers).ioScheduler()),
                viewModel.statsRepository.getAccountOverview(viewModel.account.id, refreshAccountType).subscribeOn((viewModel.schedulers as AppSchedulers).ioScheduler()),
                // The TOTAL tab alone, or the empty state when it holds nothing.
                { portfolio: Any, details: Any ->
                    if ((portfolio as PortfolioDO).totalCount == 0) DividerItem.INSTANCE
                    else InvestmentsContent(listOf(viewModel.mapper.createTab(viewModel.account, AccountType.TOTAL, portfolio, details as PortfolioDetailsDO)))
                }
            )
        }
    }
}
