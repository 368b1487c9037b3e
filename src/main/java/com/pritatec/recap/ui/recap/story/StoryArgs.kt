package com.pritatec.recap.ui.recap.story

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.LoanType
import com.pritatec.data.invest.model.drawableRes
import com.pritatec.data.invest.model.getTitleRes
import com.pritatec.recap.R
import logging.Logger2

/**
 * Every subtype writes animate first as an int, 1 for true and 0 for false, and reads it back as
 * true for any non-zero value. A Parcel holds no field names, so each CREATOR must read fields in
 * exactly the order its writeToParcel wrote them.
 */
sealed class StoryArgs : Parcelable {
    abstract val animate: Boolean

    /**
     * animate defaults to true only for direct construction. CREATOR always passes the parceled
     * value, so a restored instance keeps what was written.
     */
    data class Finish(override val animate: Boolean = true) : StoryArgs(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (animate) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Finish> {
            override fun createFromParcel(parcel: Parcel) = Finish(parcel.readInt() != 0)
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

    /**
     * Example layout: animate = true, daysCount = 30 and loginCount = 12 are written as the ints
     * 1, 30, 12, and read back in that same order.
     */
    data class DaysWithUs(override val animate: Boolean = true, val daysCount: Int, val loginCount: Int) :
        StoryArgs(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (animate) 1 else 0)
            parcel.writeInt(daysCount)
            parcel.writeInt(loginCount)
        }

        companion object CREATOR : Parcelable.Creator<DaysWithUs> {
            override fun createFromParcel(parcel: Parcel) =
                DaysWithUs(parcel.readInt() != 0, parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<DaysWithUs?>(size)
        }
    }

    sealed class Profit : StoryArgs() {
        data class Monthly(override val animate: Boolean = true, val daysCount: Int, val profit: Currency) :
            Profit(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeInt(daysCount)
                parcel.writeParcelable(profit, flags)
            }

            companion object CREATOR : Parcelable.Creator<Monthly> {
                /**
                 * Monthly's class loader is passed so the Currency parcelable can be resolved. The
                 * non-null assertion matches the non-null profit field, so a null read throws.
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

        data class Total(
            override val animate: Boolean = true,
            val profit: Currency,
            val change: Double
        ) : Profit(), Parcelable {
            override fun describeContents(): Int = 0
            /**
             * Profit.Total puts the Currency between the flag and the change double. Reading the
             * double before the parcelable would misread both.
             */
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

    sealed class Portfolio : StoryArgs() {
        data class Countries(override val animate: Boolean = true, val countriesCount: Int, val topCountry: String) : Portfolio(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                parcel.writeInt(countriesCount)
                parcel.writeString(topCountry)
            }

            companion object CREATOR : Parcelable.Creator<Countries> {
                override fun createFromParcel(parcel: Parcel) =
                    Countries(parcel.readInt() != 0, parcel.readInt(), parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Countries?>(size)
            }
        }

        data class Loans(
            override val animate: Boolean = true,
            val loansCount: Int,
            private val loanTypeValue: LoanType
        ) : Portfolio(), Parcelable {
            /**
             * The loan type stays private; callers reach it only through these drawable and string
             * resources.
             */
            val loanTypeDrawableRes: Int get() = loanTypeValue.drawableRes
            val loanTypeStringRes: Int
                /**
                 * This when is used as a value and has no else branch, so a new LoanType entry
                 * stops compilation until it is given a string here.
                 */
                @StringRes get() = when (loanTypeValue) {
                    // UNKNOWN has no translation of its own. It is logged together with this
                    // instance's fields and shown with the generic unknown label instead of
                    // failing.
                    LoanType.UNKNOWN -> {
                        Logger2.error("Can't find translation for LoanType $this")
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
            val titleRes get() = loanTypeValue.getTitleRes()

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (animate) 1 else 0)
                // Only the flag and the loan type are parceled; titleRes is derived from the loan
                // type on each access and is not stored.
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

    sealed class Deposit : StoryArgs() {
        /**
         * count is declared on Deposit so both deposit stories expose it without the caller
         * checking the subtype.
         */
        abstract val count: Int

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

                // A nullable double is written as a presence flag followed by the value. A null
                // writes only 0. A present value writes 1 and then the double. Both sides must
                // keep this layout or every later field shifts.
                depositAmountPercent?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(depositAmountPercent)
                } ?: kotlin.run { parcel.writeInt(0) }

                parcel.writeDouble(depositCountPercent)
                // writeString accepts null and readString returns it, so a missing country code
                // survives the round trip without an extra flag.
                parcel.writeString(countryCode)
            }

            companion object CREATOR : Parcelable.Creator<Rank> {
                /**
                 * Kotlin evaluates arguments left to right, so the argument order here is the read
                 * order. The flag is read before deciding whether to call readDouble, and then the
                 * remaining fields follow. For example, a null amount with count 3 reads 1, 3, 0,
                 * then the count percent, then the country code.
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

    sealed class Value : StoryArgs() {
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
 * Screen name for each story. The when has no else branch, so a new StoryArgs subtype will not
 * compile until it gets a name here. Value.Rank reports "range", not "rank".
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
