package com.pritatec.recap.ui.recap.story

import android.os.Bundle
import com.pritatec.data.invest.model.LoanType
import com.pritatec.recap.R
import app.checkout.CheckoutSessionListener
import app.ui.common.InvestUiUtils
import app.story.BondDetailsMapperImpl
import app.story.CountriesFragment
import app.story.LoansFragment2
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import recap.RecapSection
import recap.deposit.ui.DepositRankFragment
import recap.deposit.ui.DepositTotalFragment
import recap.withdraw.ui.TaxStatusBinder
import recap.finish.ui.StoryFragment
import recap.profit.ui.MonthlyProfitStoryFragment
import recap.profit.ui.TotalProfitStoryFragment
import recap.profit.ui.WoodyProfitStoryFragment
import recap.story.ui.DaysWithUsFragment
import recap.story.ui.GiftsFragment
import recap.story2.RankStoryFragment
import recap.story2.TotalStoryFragment

/**
 * Whether returning to this story animates. It is set apart from animateTransition and often
 * differs from it. For example, Gifts animates only when going back, and Portfolio.Countries only
 * when going forward.
 */
val StoryArgs.animateBackTransition: Boolean
    get() = when (this) {
        is StoryArgs.Gifts -> true
        is StoryArgs.Portfolio.Countries -> false
        is StoryArgs.Portfolio.Loans -> true
        is StoryArgs.Portfolio.Message,
        is StoryArgs.DaysWithUs,
        is StoryArgs.Deposit.Total,
        is StoryArgs.Profit.Monthly,
        is StoryArgs.Profit.Woody,
        is StoryArgs.Value.Total -> false

        is StoryArgs.Deposit.Rank,
        is StoryArgs.Profit.Total,
        is StoryArgs.Value.Rank,
        is StoryArgs.Withdraw -> true

        is StoryArgs.Finish -> false
    }

/**
 * Whether moving forward to this story animates. Withdraw is the only story that animates both
 * ways. Portfolio.Message, DaysWithUs and Profit.Woody animate neither way.
 */
val StoryArgs.animateTransition: Boolean
    get() = when (this) {
        is StoryArgs.Gifts,
        is StoryArgs.Portfolio.Loans,
        is StoryArgs.Deposit.Rank,
        is StoryArgs.Profit.Woody,
        is StoryArgs.Profit.Total,
        is StoryArgs.Value.Rank,
        is StoryArgs.DaysWithUs -> false

        is StoryArgs.Portfolio.Countries,
        is StoryArgs.Deposit.Total,
        is StoryArgs.Profit.Monthly,
        is StoryArgs.Value.Total,
        is StoryArgs.Withdraw,
        is StoryArgs.Finish -> true

        is StoryArgs.Portfolio.Message -> false
    }

// Each story fragment reuses its existing arguments bundle when present
fun StoryArgs.toFragment(animate: Boolean): BaseFragment<BaseViewModel2, CheckoutSessionListener> = when (this) {
    is StoryArgs.DaysWithUs -> {
        // Only the animate flag is replaced. The fragment receives the caller's choice, so the
        // same story can be shown with or without animation.
        val args = copy(animate = animate)
        val fragment = DaysWithUsFragment()
        // When the fragment has no bundle, a new empty one is made. It must be assigned back two
        // lines below, or the parcel put into it would be lost.
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_DAYS_WITH_US_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Gifts -> {
        val args = copy(animate = animate)
        val fragment = GiftsFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_GIFTS_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Portfolio.Countries -> {
        val args = copy(animate = animate)
        val fragment = CountriesFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_PORTFOLIO_COUNTRIES_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Portfolio.Message -> {
        val args = copy(animate = animate)
        val fragment = BondDetailsMapperImpl()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_PORTFOLIO_MESSAGE_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Portfolio.Loans -> {
        val args = copy(animate = animate)
        val fragment = LoansFragment2()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_PORTFOLIO_LOANS_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Deposit.Total -> {
        val args = copy(animate = animate)
        val fragment = DepositTotalFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_DEPOSIT_TOTAL_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Deposit.Rank -> {
        val args = copy(animate = animate)
        val fragment = DepositRankFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_DEPOSIT_RANK_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Profit.Monthly -> {
        val args = copy(animate = animate)
        val fragment = MonthlyProfitStoryFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_PROFIT_MONTHLY_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Profit.Woody -> {
        val args = copy(animate = animate)
        val fragment = WoodyProfitStoryFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_PROFIT_WOODY_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Profit.Total -> {
        val args = copy(animate = animate)
        val fragment = TotalProfitStoryFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_PROFIT_TOTAL_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Withdraw -> {
        val args = copy(animate = animate)
        val fragment = TaxStatusBinder()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_WITHDRAW_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Value.Total -> {
        val args = copy(animate = animate)
        val fragment = TotalStoryFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_VALUE_TOTAL_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Value.Rank -> {
        val args = copy(animate = animate)
        val fragment = RankStoryFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_VALUE_RANK_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }

    is StoryArgs.Finish -> {
        val args = copy(animate = animate)
        val fragment = StoryFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_FINISH_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }
}

/**
 * Deposit and Withdraw are shareable only when count is above zero, so a zero or negative count
 * hides sharing. DaysWithUs, Gifts and Finish are never shareable. Every other story always is.
 */
val StoryArgs.sharable: Boolean
    get() = when (this) {
        is StoryArgs.DaysWithUs,
        is StoryArgs.Gifts,
        is StoryArgs.Finish -> false

        is StoryArgs.Deposit -> count > 0
        is StoryArgs.Withdraw -> count > 0

        is StoryArgs.Portfolio.Countries,
        is StoryArgs.Portfolio.Loans,
        is StoryArgs.Profit.Monthly,
        is StoryArgs.Profit.Total,
        is StoryArgs.Portfolio.Message,
        is StoryArgs.Profit.Woody,
        is StoryArgs.Value.Total,
        is StoryArgs.Value.Rank -> true
    }

/**
 * Parameter value for each story. Value.Rank uses "value_range" and Finish uses "replay", so these
 * values do not follow the type names.
 */
val StoryArgs.paramName: String
    get() = when (this) {
        is StoryArgs.Portfolio.Countries -> "portfolio_countries"
        is StoryArgs.Portfolio.Loans -> "portfolio_loans"
        is StoryArgs.Portfolio.Message -> "portfolio_message"
        is StoryArgs.Deposit.Rank -> "deposit_rank"
        is StoryArgs.Deposit.Total -> "deposit_total"
        is StoryArgs.Withdraw -> "withdraw"
        is StoryArgs.Profit.Monthly -> "profit_monthly"
        is StoryArgs.Profit.Woody -> "profit_woody"
        is StoryArgs.Profit.Total -> "profit_total"
        is StoryArgs.Gifts -> "gifts"
        is StoryArgs.DaysWithUs -> "days_with_us"
        is StoryArgs.Value.Total -> "value_total"
        is StoryArgs.Value.Rank -> "value_range"
        is StoryArgs.Finish -> "replay"
    }

/**
 * Only car, personal and short-term loans have their own title. Every other type, including
 * UNKNOWN, falls back to the default title.
 */
val LoanType.titleRes: Int
    get() = when (this) {
        LoanType.CAR -> R.string.recap_collage_loan_title_car
        LoanType.PERSONAL -> R.string.recap_collage_loan_title_personal
        LoanType.SHORT_TERM -> R.string.recap_collage_loan_title_short_term
        else -> R.string.recap_collage_loan_title_default
    }

/**
 * Unlike titleRes, this lists every LoanType with no else branch, so a new type will not compile
 * until it gets a name. UNKNOWN maps to the default name.
 */
val LoanType.nameRes: Int
    get() = when (this) {
        LoanType.CAR -> R.string.recap_collage_loan_name_car
        LoanType.PERSONAL -> R.string.recap_collage_loan_name_personal
        LoanType.SHORT_TERM -> R.string.recap_collage_loan_name_short_term
        LoanType.AGRICULTURAL -> R.string.recap_collage_loan_name_agricultural
        LoanType.BUSINESS -> R.string.recap_collage_loan_name_business
        LoanType.FORWARD_FLOW -> R.string.recap_collage_loan_name_forward_flow
        LoanType.INVOICE_FINANCING -> R.string.recap_collage_loan_name_invoice_financing
        LoanType.MORTGAGE -> R.string.recap_collage_loan_name_mortgage
        LoanType.PAWNBROKING -> R.string.recap_collage_loan_name_pawnbroking
        LoanType.UNKNOWN -> R.string.recap_collage_loan_name_default
    }

/**
 * Each section gets a distinct, fixed image file name with no else branch, so a new section will
 * not compile until it is named. VALUE uses "value" in its file name.
 */
val RecapSection.fileName: String
    get() = when (this) {
        RecapSection.PORTFOLIO -> "recap_2021_portfolio.png"
        RecapSection.DEPOSIT -> "recap_2021_deposit.png"
        RecapSection.PROFIT -> "recap_2021_profit.png"
        RecapSection.WITHDRAW -> "recap_2021_withdraw.png"
        RecapSection.VALUE -> "recap_2021_value.png"
    }
