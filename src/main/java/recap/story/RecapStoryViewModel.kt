/*
 * Builds a user's recap story from one UserRecapResponseDO at construction. It produces share
 * models, with money amounts pre-formatted by currencyFormatter, and a fixed list of StoryArgs
 * pages that carry the same aggregateData fields raw. The list goes into a StoryState, whose
 * currentPosition picks the page currentStory returns. Creating the view model also writes a
 * boolean flag to the repository's preferences, and saved share files are kept per RecapSection in
 * storyCache.
 */
package recap.story

import app.recap.RecapRepository

import app.ui.common.requireValue
import app.pritatec.support.CurrencyFormatter
import app.databinding.fields.NonNullObservableField
import app.story.PortfolioSharingModel
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel

import com.pritatec.recap.data.model.UserRecapResponseDO
import com.pritatec.recap.ui.recap.story.StoryArgs
import com.pritatec.recap.ui.recap.story.StoryArgs.DaysWithUs
import com.pritatec.recap.ui.recap.story.StoryArgs.Deposit
import com.pritatec.recap.ui.recap.story.StoryArgs.Finish
import com.pritatec.recap.ui.recap.story.StoryArgs.Gifts
import com.pritatec.recap.ui.recap.story.StoryArgs.Portfolio
import com.pritatec.recap.ui.recap.story.StoryArgs.Profit
import com.pritatec.recap.ui.recap.story.StoryArgs.Value
import com.pritatec.recap.ui.recap.story.StoryArgs.Withdraw

import deposit.DepositSummaryState
import withdrawal.WithdrawalSummaryState
import recap.profit.ui.ProfitSharingModel
import recap.story2.ValueSharingModel

import kotlin.math.abs
import java.io.File
import recap.RecapSection

/**
 * recap is a plain constructor parameter, not a property, so only the initializers and init read
 * it; a different recap needs a new view model.
 */
internal class RecapStoryViewModel(
    val schedulers: SchedulerProvider,
    currencyFormatter: CurrencyFormatter,
    repository: RecapRepository,
    recap: UserRecapResponseDO,
) : BaseViewModel() {
    /**
     * Written only by onShareFileSaved, keyed by RecapSection with the saved File as value.
     */
    private val storyCache: HashMap<Any, Any> = HashMap()
    /**
     * Passes the counts and the top country and loan type through raw, with no formatting.
     */
    val investmentSummary = PortfolioSharingModel(
        loanCount = recap.aggregateData.loansInvestedInCount,
        countriesCount = recap.aggregateData.countriesInvestedInCount,
        countryCode = recap.aggregateData.topCountryInvestedIn,
        loanType = recap.aggregateData.topLoanTypeInvestedIn,
    )
    /**
     * countryDepositsMostPercentage comes from topDepositCountPercentage and
     * totalDepositedPercentage from topDepositAmountPercentage; Deposit.Rank below uses the same
     * two fields as depositCountPercent and depositAmountPercent.
     */
    val depositSummary = DepositSummaryState(
        totalDepositsCount = recap.aggregateData.depositCount,
        countryDepositsMost = recap.aggregateData.topDepositAmountCountry,
        countryDepositsMostPercentage = recap.aggregateData.topDepositCountPercentage,
        totalDepositedPercentage = recap.aggregateData.topDepositAmountPercentage,
        depositAmount = currencyFormatter.formatCurrencyAmount(recap.aggregateData.depositAmount)
    )
    /**
     * diffPercent formats the absolute change so the text carries no sign; diffPercentRaf keeps
     * it, e.g. a change of -12.5 is formatted from 12.5 while diffPercentRaf stays -12.5.
     */
    val profitSummary = ProfitSharingModel(
        daysCount = recap.aggregateData.daysWithInterestCount,
        avgProfitPerMonth = currencyFormatter.formatCurrencyAmount(recap.aggregateData.monthlyReturnAverage),
        wairPercent = CurrencyFormatter.formatPercent(recap.aggregateData.investmentWeightedAverageInterestRate),
        totalProfit = currencyFormatter.formatCurrencyAmount(recap.aggregateData.annualProfitAmount),
        diffPercent = CurrencyFormatter.formatPercent(abs(recap.aggregateData.profitChangePercentage)),
        diffPercentRaf = recap.aggregateData.profitChangePercentage
    )

    /**
     * Only the count is passed, and nothing is formatted for withdrawals.
     */
    val withdrawalSummary = WithdrawalSummaryState(withdrawalCount = recap.aggregateData.withdrawalCount)

    /**
     * Likewise, diff drops the sign and diffRaw keeps it.
     */
    val valueSummary = ValueSharingModel(
        diffRaw = recap.aggregateData.portfolioValueChangePercentage,
        totalValue = currencyFormatter.formatCurrencyAmount(recap.aggregateData.portfolioValueAmount),
        diff = CurrencyFormatter.formatPercent(abs(recap.aggregateData.portfolioValueChangePercentage))
    )

    /**
     * Assigned at the end of init, once the page list exists.
     */
    val state : StoryState

    init {
        // These locals only rename aggregateData fields; loanTypeInvestedMost feeds both
        // Portfolio.Message and Portfolio.Loans.
        val earlySupporterInvestments = recap.aggregateData.loansInvestedInCount
        val countriesInvested = recap.aggregateData.countriesInvestedInCount
        val countryInvestedMost = recap.aggregateData.topCountryInvestedIn
        val loanTypeInvestedMost = recap.aggregateData.topLoanTypeInvestedIn

        // Page order is fixed here and currentPosition indexes it: 0 is DaysWithUs, 6 is
        // Deposit.Rank and 13, the last, is Finish. No page is filtered out, so a zero withdrawal
        // count still gets its Withdraw page.
        val items = listOf(
            DaysWithUs(
                daysCount = recap.daysSinceRegistration,
                loginCount = recap.aggregateData.loginCount
            ),
            Gifts(),
            Portfolio.Countries(
                countriesCount = countriesInvested,
                topCountry = countryInvestedMost
            ),
            Portfolio.Message(loanTypeValue = loanTypeInvestedMost),
            Portfolio.Loans(
                loansCount = earlySupporterInvestments,
                loanTypeValue = loanTypeInvestedMost
            ),
            Deposit.Total(
                amount = recap.aggregateData.depositAmount,
                count = recap.aggregateData.depositCount,
            ),
            Deposit.Rank(
                count = recap.aggregateData.depositCount,
                depositAmountPercent = recap.aggregateData.topDepositAmountPercentage,
                depositCountPercent = recap.aggregateData.topDepositCountPercentage,
                countryCode = recap.aggregateData.topDepositAmountCountry,
            ),
            Profit.Monthly(
                daysCount = recap.aggregateData.daysWithInterestCount,
                profit = recap.aggregateData.monthlyReturnAverage
            ),
            Profit.Woody(profit = recap.aggregateData.monthlyReturnAverageTreeSeedsCount),
            Profit.Total(
                profit = recap.aggregateData.annualProfitAmount,
                change = recap.aggregateData.profitChangePercentage,
            ),
            Withdraw(
                count = recap.aggregateData.withdrawalCount
            ),
            Value.Total(
                amount = recap.aggregateData.portfolioValueAmount
            ),
            Value.Rank(change = recap.aggregateData.portfolioValueChangePercentage),
            Finish()
        )
        // currentPosition starts at -1 in StoryState, so no page is selected yet.
        state = StoryState(NonNullObservableField(items))
        // Written in init, so the flag is set as soon as the view model is created, whether or not
        // a page is ever shown.
        repository.preferences.putBoolean("KEY_RECAP_2021_SHOWN", true)
    }

    /**
     * Read anew on every access. A position outside the list, including the initial -1, makes the
     * indexing throw IndexOutOfBoundsException.
     */
    val currentStory: StoryArgs
        get() = state.items.requireValue()[state.currentPosition.get()]

    /** Keeps each section's saved share card, so the share button sends the latest one. */
    fun onShareFileSaved(type: RecapSection, file: File) {
        // A later save for the same section replaces the earlier File in the map, but the earlier
        // file on disk is not deleted here.
        storyCache[type] = file
    }
}
