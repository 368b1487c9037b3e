package recap.story

import app.recap.RecapRepository

import app.ui.common.requireValue
import app.pritatec.support.VariantHolder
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

/**
 * Builds the recap story sequence and sharing summaries once from a single recap response; nothing
 * here reloads it.
 */
internal class RecapStoryViewModel(
    val schedulers: SchedulerProvider,
    currencyFormatter: VariantHolder,
    repository: RecapRepository,
    recap: UserRecapResponseDO,
) : BaseViewModel() {
    private val storyCache: HashMap<Any, Any> = HashMap()
    val investmentSummary = PortfolioSharingModel(
        loansInvested = recap.aggregateData.loansInvestedInCount,
        countriesInvested = recap.aggregateData.countriesInvestedInCount,
        countryInvestedMost = recap.aggregateData.topCountryInvestedIn,
        loanTypeInvestedMost = recap.aggregateData.topLoanTypeInvestedIn,
    )
    /**
     * countryDepositsMostPercentage comes from topDepositCountPercentage and
     * totalDepositedPercentage from topDepositAmountPercentage; Deposit.Rank below uses the same
     * two fields as monthlyContributions and depositsPercentage.
     */
    val depositSummary = DepositSummaryState(
        totalDepositsCount = recap.aggregateData.depositCount,
        countryDepositsMost = recap.aggregateData.topDepositAmountCountry,
        countryDepositsMostPercentage = recap.aggregateData.topDepositCountPercentage,
        totalDepositedPercentage = recap.aggregateData.topDepositAmountPercentage,
        depositAmount = currencyFormatter.formatCurrencyAmount(recap.aggregateData.depositAmount)
    )
    /**
     * percentageComparedToYear formats the absolute change so the text carries no sign;
     * profitChange keeps it, e.g. a change of -12.5 is formatted from 12.5 while profitChange
     * stays -12.5.
     */
    val profitSummary = ProfitSharingModel(
        daysReceivedMonthlyInterest = recap.aggregateData.daysWithInterestCount,
        monthlyProfitAverage = currencyFormatter.formatCurrencyAmount(recap.aggregateData.monthlyReturnAverage),
        monthlyProfitRate = VariantHolder.formatPercent(recap.aggregateData.investmentWeightedAverageInterestRate),
        totalProfit = currencyFormatter.formatCurrencyAmount(recap.aggregateData.annualProfitAmount),
        percentageComparedToYear = VariantHolder.formatPercent(abs(recap.aggregateData.profitChangePercentage)),
        profitChange = recap.aggregateData.profitChangePercentage
    )

    val withdrawalSummary = WithdrawalSummaryState(withdrawalCount = recap.aggregateData.withdrawalCount)

    /**
     * Likewise, percentage drops the sign and percentageComparedToLastYear keeps it.
     */
    val valueSummary = ValueSharingModel(
        percentageComparedToLastYear = recap.aggregateData.portfolioValueChangePercentage,
        portfolioValue = currencyFormatter.formatCurrencyAmount(recap.aggregateData.portfolioValueAmount),
        percentage = VariantHolder.formatPercent(abs(recap.aggregateData.portfolioValueChangePercentage))
    )

    val state : StoryState

    init {
        // Holds loansInvestedInCount, the same count as investmentSummary.loansInvested.
        val earlySupporterInvestments = recap.aggregateData.loansInvestedInCount
        val countriesInvested = recap.aggregateData.countriesInvestedInCount
        val countryInvestedMost = recap.aggregateData.topCountryInvestedIn
        val loanTypeInvestedMost = recap.aggregateData.topLoanTypeInvestedIn

        // List order is display order; currentPosition indexes this list, so inserting or removing
        // an item shifts every later position.
        val items = listOf(
            DaysWithUs(
                daysLoggedIn = recap.daysSinceRegistration,
                loginCount = recap.aggregateData.loginCount
            ),
            Gifts(),
            Portfolio.Countries(
                countriesInvested = countriesInvested,
                countryInvestedMost = countryInvestedMost
            ),
            Portfolio.Message(loanTypeInvestedMost = loanTypeInvestedMost),
            Portfolio.Loans(
                earlySupporterInvestments = earlySupporterInvestments,
                loanTypeInvestedMost = loanTypeInvestedMost
            ),
            Deposit.Total(
                depositAmount = recap.aggregateData.depositAmount,
                totalDepositsCount = recap.aggregateData.depositCount,
            ),
            Deposit.Rank(
                totalDepositsCount = recap.aggregateData.depositCount,
                depositsPercentage = recap.aggregateData.topDepositAmountPercentage,
                monthlyContributions = recap.aggregateData.topDepositCountPercentage,
                countryDepositsMost = recap.aggregateData.topDepositAmountCountry,
            ),
            Profit.Monthly(
                daysReceivedMonthlyInterest = recap.aggregateData.daysWithInterestCount,
                monthlyProfitAverage = recap.aggregateData.monthlyReturnAverage
            ),
            Profit.Woody(trees = recap.aggregateData.monthlyReturnAverageTreeSeedsCount),
            Profit.Total(
                totalProfit = recap.aggregateData.annualProfitAmount,
                percentageComparedToYear = recap.aggregateData.profitChangePercentage,
            ),
            Withdraw(
                withdrawsCount = recap.aggregateData.withdrawalCount
            ),
            Value.Total(
                portfolioValueAmount = recap.aggregateData.portfolioValueAmount
            ),
            Value.Rank(percentageComparedToLastYear = recap.aggregateData.portfolioValueChangePercentage),
            Finish()
        )
        state = StoryState(NonNullObservableField(items))
        // The shown flag is written as soon as the view model is built, before any story is
        // viewed.
        repository.preferences.putBoolean("KEY_RECAP_2021_SHOWN", true)
    }

    /**
     * Throws while currentPosition is -1 or outside the items list.
     */
    val currentStory: StoryArgs
        get() = state.items.requireValue()[state.currentPosition.get()]
}
