/*
 * Defines the argument payload for each recap story screen as a sealed hierarchy whose leaves
 * write their own Parcelable encoding by hand. Extensions then map each payload to an analytics
 * name, transition flags, shareability, a parameter name and the fragment that shows it.
 * toFragment copies an instance with the requested animate flag and stores it under a per-type key
 * in that fragment's arguments bundle. Each when over StoryArgs lists the leaf types without an
 * else, so a new subclass must be added to every mapping before the file compiles. The last
 * extensions map LoanType and RecapSection values to string resources and image file names.
 */
package com.pritatec.recap.ui.recap.story

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.LoanType
import com.pritatec.data.invest.model.drawableRes
import com.pritatec.data.invest.model.getTitleRes
import com.pritatec.recap.R
import logging.Logger
import recap.RecapSection
import android.os.Bundle
import app.ui.common.InvestUiUtils
import app.story.CountriesFragment
import app.story.LoansFragment2
import app.ui.base.BaseFragment
import deposit.DepositRankFragment
import deposit.DepositTotalFragment
import taxstatus.TaxStatusBinder
import recap.finish.ui.StoryFragment
import recap.profit.ui.MonthlyProfitStoryFragment
import recap.profit.ui.TotalProfitStoryFragment
import recap.profit.ui.WoodyProfitStoryFragment
import recap.story.ui.DaysWithUsFragment
import recap.story.ui.GiftsFragment
import recap.story2.RankStoryFragment
import recap.story2.TotalStoryFragment

/**
 * Each leaf writes animate first as an int and then its other fields, and createFromParcel reads
 * them back in the same order. Reordering a write without the matching read shifts every later
 * field. animate is the first constructor parameter and has a default, so callers that omit it
 * must pass the other fields by name, e.g. DaysWithUs(daysCount = 3, loginCount = 5).
 */
sealed class StoryArgs : Parcelable {
    /**
     * Overridden by every leaf, so toFragment can replace it through copy without knowing which
     * parent group the leaf belongs to.
     */
    abstract val animate: Boolean

    data class Finish(override val animate: Boolean = true) : StoryArgs(), Parcelable {
        /**
         * Zero because none of the fields is a file descriptor; each leaf repeats this same value.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean travels as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (animate) 1 else 0)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
         * Parcelable mechanism looks up when it rebuilds this class from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<Finish> {
            override fun createFromParcel(parcel: Parcel) = Finish(parcel.readInt() != 0)
            /**
             * Gives the framework an array of nulls of the requested size to fill; it plays no
             * part in reading a single object.
             */
            override fun newArray(size: Int) = arrayOfNulls<Finish?>(size)
        }
    }

    data class Gifts(override val animate: Boolean = true) : StoryArgs(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (animate) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Gifts> {
            override fun createFromParcel(parcel: Parcel) = Gifts(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<Gifts?>(size)
        }
    }

    data class DaysWithUs(override val animate: Boolean = true, val daysCount: Int, val loginCount: Int) :
        StoryArgs(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (animate) 1 else 0)
            parcel.writeInt(daysCount)
            parcel.writeInt(loginCount)
        }

        companion object CREATOR : Parcelable.Creator<DaysWithUs> {
            /**
             * Reads animate, daysCount and loginCount in the order writeToParcel wrote them. The
             * two counts are both ints and are matched only by position, so swapping their writes
             * would silently swap the values rather than fail.
             */
            override fun createFromParcel(parcel: Parcel) =
                DaysWithUs(parcel.readInt() != 0, parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<DaysWithUs?>(size)
        }
    }

    /**
     * Grouping parent only: it adds no members, so each Profit leaf carries its own fields.
     */
    sealed class Profit : StoryArgs() {
        data class Monthly(override val animate: Boolean = true, val daysCount: Int, val profit: Currency) :
            Profit(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeInt(daysCount)
                // Currency is written as a nested Parcelable together with its class name, passing
                // on the caller's flags.
                parcel.writeParcelable(profit, flags)
            }

            companion object CREATOR : Parcelable.Creator<Monthly> {
                /**
                 * Monthly's class loader is used to resolve the Currency class. The non-null
                 * assertion throws if a null was read back, so profit must never be null in the
                 * parcel.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    Monthly(
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readParcelable(Monthly::class.java.classLoader)!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<Monthly?>(size)
            }
        }

        /**
         * Unlike Monthly and Total, profit here is a plain Int and is written with writeInt rather
         * than as a Currency.
         */
        data class Woody(override val animate: Boolean = true, val profit: Int) : Profit(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeInt(profit)
            }

            companion object CREATOR : Parcelable.Creator<Woody> {
                override fun createFromParcel(parcel: Parcel) =
                    Woody(parcel.readInt() != 0, parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<Woody?>(size)
            }
        }

        /**
         * change is a Double written as-is, so NaN or infinity survive the round trip unchanged.
         */
        data class Total(
            override val animate: Boolean = true,
            val profit: Currency,
            val change: Double
        ) : Profit(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeParcelable(profit, flags)
                parcel.writeDouble(change)
            }

            companion object CREATOR : Parcelable.Creator<Total> {
                override fun createFromParcel(parcel: Parcel) =
                    Total(
                        parcel.readInt() != 0,
                        parcel.readParcelable(Total::class.java.classLoader)!!,
                        parcel.readDouble()
                    )

                override fun newArray(size: Int) = arrayOfNulls<Total?>(size)
            }
        }
    }

    /**
     * Grouping parent for the portfolio screens; like Profit, it adds no shared fields.
     */
    sealed class Portfolio : StoryArgs() {
        data class Countries(override val animate: Boolean = true, val countriesCount: Int, val topCountry: String) : Portfolio(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeInt(countriesCount)
                // topCountry is non-nullable here, and the reader asserts non-null with !!, so the
                // pair only works while the field stays non-nullable.
                parcel.writeString(topCountry)
            }

            companion object CREATOR : Parcelable.Creator<Countries> {
                override fun createFromParcel(parcel: Parcel) =
                    Countries(parcel.readInt() != 0, parcel.readInt(), parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Countries?>(size)
            }
        }

        /**
         * loanTypeValue is private, so outside code reads it only through the drawable and string
         * resource getters below.
         */
        data class Loans(
            override val animate: Boolean = true,
            val loansCount: Int,
            private val loanTypeValue: LoanType
        ) : Portfolio(), Parcelable {
            /**
             * Delegates to the drawableRes extension imported from the invest model package and is
             * recomputed on each read.
             */
            val loanTypeDrawableRes: Int get() = loanTypeValue.drawableRes
            val loanTypeStringRes: Int
                /**
                 * The when has no else, so every LoanType constant must appear here. UNKNOWN logs
                 * an error that prints this whole Loans instance and falls back to the generic
                 * unknown string instead of failing.
                 */
                @StringRes get() = when (loanTypeValue) {
                    LoanType.UNKNOWN -> {
                        Logger.error("Can't find translation for LoanType $this")
                        R.string.generic_unknown
                    }

                    LoanType.PAWNBROKING -> R.string.tos_product_pawnbroking
                    LoanType.AGRICULTURAL -> R.string.tos_product_agricultural
                    LoanType.INVOICE_FINANCING -> R.string.tos_product_invoice_financing
                    LoanType.SHORT_TERM -> R.string.tos_product_short_term
                    LoanType.BUSINESS -> R.string.tos_product_business
                    LoanType.CAR -> R.string.tos_product_car
                    LoanType.FORWARD_FLOW -> R.string.tos_product_forward_flow
                    LoanType.MORTGAGE -> R.string.tos_product_mortgage
                    LoanType.PERSONAL -> R.string.tos_product_personal
                }

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeInt(loansCount)
                // LoanType goes through writeParcelable like Currency. It is read back with this
                // class's loader and asserted non-null.
                parcel.writeParcelable(loanTypeValue, flags)
            }

            companion object CREATOR : Parcelable.Creator<Loans> {
                override fun createFromParcel(parcel: Parcel) =
                    Loans(
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readParcelable(Loans::class.java.classLoader)!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<Loans?>(size)
            }
        }

        data class Message(override val animate: Boolean = true, private val loanTypeValue: LoanType) :
            Portfolio(), Parcelable {
            /**
             * Uses getTitleRes from the invest model package, not the LoanType.titleRes extension
             * declared near the end of this file.
             */
            val titleRes get() = loanTypeValue.getTitleRes()

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeParcelable(loanTypeValue, flags)
            }

            companion object CREATOR : Parcelable.Creator<Message> {
                override fun createFromParcel(parcel: Parcel) =
                    Message(
                        parcel.readInt() != 0,
                        parcel.readParcelable(Message::class.java.classLoader)!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<Message?>(size)
            }
        }
    }

    /**
     * count is abstract so that sharable can test both Deposit leaves with a single branch.
     */
    sealed class Deposit : StoryArgs() {
        abstract val count: Int

        /**
         * count overrides the abstract Deposit count and is written before amount, which is the
         * order the reader expects.
         */
        data class Total(override val animate: Boolean = true, override val count: Int, val amount: Currency) :
            Deposit(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeInt(count)
                parcel.writeParcelable(amount, flags)
            }

            companion object CREATOR : Parcelable.Creator<Total> {
                override fun createFromParcel(parcel: Parcel) =
                    Total(
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readParcelable(Total::class.java.classLoader)!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<Total?>(size)
            }
        }

        data class Rank(
            override val animate: Boolean = true,
            override val count: Int,
            val depositAmountPercent: Double?,
            val depositCountPercent: Double,
            val countryCode: String?
        ) : Deposit(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeInt(count)

                // A nullable Double is encoded as a presence int: 1 followed by the value, or a
                // lone 0. For example, 12.5 writes 1 and then 12.5, while null writes only 0 and
                // no double.
                depositAmountPercent?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(depositAmountPercent)
                } ?: kotlin.run { parcel.writeInt(0) }

                parcel.writeDouble(depositCountPercent)
                // countryCode may be null; writeString records null and readString returns it, so
                // no presence flag is needed for this field.
                parcel.writeString(countryCode)
            }

            companion object CREATOR : Parcelable.Creator<Rank> {
                /**
                 * Reads the presence int first and reads a double only when it is nonzero,
                 * mirroring writeToParcel. Kotlin evaluates arguments left to right, which keeps
                 * these reads in stream order.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    Rank(
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<Rank?>(size)
            }
        }
    }

    /**
     * Sits outside the Deposit group, so sharable checks its count in a separate branch.
     */
    data class Withdraw(override val animate: Boolean = true, val count: Int) : StoryArgs(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (animate) 1 else 0)
            parcel.writeInt(count)
        }

        companion object CREATOR : Parcelable.Creator<Withdraw> {
            override fun createFromParcel(parcel: Parcel) =
                Withdraw(parcel.readInt() != 0, parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Withdraw?>(size)
        }
    }

    /**
     * Grouping parent for the value screens, with no shared fields.
     */
    sealed class Value : StoryArgs() {
        /**
         * Same layout as Deposit.Total without a count: animate, then amount as a nested
         * Parcelable.
         */
        data class Total(override val animate: Boolean = true, val amount: Currency) : Value(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeParcelable(amount, flags)
            }

            companion object CREATOR : Parcelable.Creator<Total> {
                override fun createFromParcel(parcel: Parcel) =
                    Total(
                        parcel.readInt() != 0,
                        parcel.readParcelable(Total::class.java.classLoader)!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<Total?>(size)
            }
        }

        /**
         * change is written raw as a Double after animate, as in Profit.Total.
         */
        data class Rank(override val animate: Boolean = true, val change: Double) : Value(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeDouble(change)
            }

            companion object CREATOR : Parcelable.Creator<Rank> {
                override fun createFromParcel(parcel: Parcel) =
                    Rank(parcel.readInt() != 0, parcel.readDouble())

                override fun newArray(size: Int) = arrayOfNulls<Rank?>(size)
            }
        }
    }
}

/**
 * Each name is a literal, not derived from the class name, so renaming a subclass keeps its
 * analytics name; Finish, for instance, reports the replay screen.
 */
val StoryArgs.analyticsScreenName: String
    get() = when (this) {
        is StoryArgs.DaysWithUs -> "recap_day_with_us_screen"
        is StoryArgs.Gifts -> "recap_gifts_screen"
        is StoryArgs.Finish -> "recap_replay_screen"
        is StoryArgs.Portfolio.Countries -> "recap_portfolio_countries_screen"
        is StoryArgs.Portfolio.Loans -> "recap_portfolio_loans_screen"
        is StoryArgs.Portfolio.Message -> "recap_portfolio_message_screen"
        is StoryArgs.Deposit.Rank -> "recap_deposit_rank_screen"
        is StoryArgs.Deposit.Total -> "recap_deposit_total_screen"
        is StoryArgs.Profit.Monthly -> "recap_profit_monthly_screen"
        is StoryArgs.Profit.Woody -> "recap_profit_woody_screen"
        is StoryArgs.Profit.Total -> "recap_profit_total_screen"
        is StoryArgs.Value.Rank -> "recap_value_range_screen"
        is StoryArgs.Value.Total -> "recap_value_total_screen"
        is StoryArgs.Withdraw -> "recap_withdraw_screen"
    }

/**
 * Depends only on the concrete type and ignores the stored animate value. Siblings can differ:
 * Deposit.Rank gives true while Deposit.Total gives false.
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
 * Also decided by type alone. For most leaves this is not the reverse of animateBackTransition;
 * Gifts, for example, is false here and true there.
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
fun StoryArgs.toFragment(animate: Boolean): BaseFragment<*, *> = when (this) {
    is StoryArgs.DaysWithUs -> {
        // copy keeps every field but replaces animate with the parameter and leaves the receiver
        // unchanged; e.g. Gifts(true).toFragment(false) stores Gifts(false).
        val args = copy(animate = animate)
        val fragment = DaysWithUsFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        // The key string is the only link between the stored args and whatever reads them from the
        // fragment's arguments, and each branch uses a different key.
        arguments.putParcelable("STORY_DAYS_WITH_US_FRAGMENT_KEY", args)
        // This assignment matters when a new bundle was created just above; when the existing
        // bundle was reused, it assigns the same object back.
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
        // Fully qualified because the imported StoryFragment is a different class, the one used
        // for Finish.
        val fragment = app.story.StoryFragment()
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
        // In this branch the screen is a TaxStatusBinder; like every branch, it must be a
        // BaseFragment to fit the return type.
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
        // This is the imported StoryFragment from the finish package, not the qualified one used
        // for Portfolio.Message.
        val fragment = StoryFragment()
        val arguments: Bundle = fragment.arguments ?: InvestUiUtils.emptyBundle()
        arguments.putParcelable("STORY_FINISH_FRAGMENT_KEY", args)
        fragment.arguments = arguments
        fragment
    }
}

/**
 * Deposit and Withdraw are sharable only with a positive count: Deposit.Total with count 0 gives
 * false, and count 3 gives true. DaysWithUs, Gifts and Finish are never sharable, and the
 * remaining leaves always are.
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
 * Literal per-type identifiers kept apart from analyticsScreenName, so adding a leaf means adding
 * a branch to both; Value.Rank maps to value_range and Finish to replay.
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
 * Only CAR, PERSONAL and SHORT_TERM have their own title; every other constant, including any
 * added later, falls through else to the default.
 */
val LoanType.titleRes: Int
    get() = when (this) {
        LoanType.CAR -> R.string.recap_collage_loan_title_car
        LoanType.PERSONAL -> R.string.recap_collage_loan_title_personal
        LoanType.SHORT_TERM -> R.string.recap_collage_loan_title_short_term
        else -> R.string.recap_collage_loan_title_default
    }

/**
 * No else here, so the branches cover every LoanType constant and a new constant will not compile
 * until it is mapped; UNKNOWN uses the default name.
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
        // Only the section word changes between these names, so each section's file stays
        // distinct.
        RecapSection.PORTFOLIO -> "recap_2021_portfolio.png"
        RecapSection.DEPOSIT -> "recap_2021_deposit.png"
        RecapSection.PROFIT -> "recap_2021_profit.png"
        RecapSection.WITHDRAW -> "recap_2021_withdraw.png"
        RecapSection.VALUE -> "recap_2021_value.png"
    }
