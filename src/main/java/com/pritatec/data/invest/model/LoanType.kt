/*
 * Converts loan types between remote strings, enum constants, drawable icons and Parcel storage.
 * Jackson maps each JSON string through the @JsonProperty constants. When the mapper enables
 * reading unknown enum values as the default, any other string becomes UNKNOWN. localValue repeats
 * that mapping by hand, and remoteProperty reverses it. Parceling writes the constant name and
 * CREATOR reads it back with valueOf, so the two sides depend on the same names.
 */
package com.pritatec.data.invest.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import logging.Logger

enum class LoanType : Parcelable {
    @JsonProperty(LOAN_TYPE_REMOTE_VALUE_AGRICULTURAL) AGRICULTURAL,
    @JsonProperty(LOAN_TYPE_REMOTE_VALUE_BUSINESS) BUSINESS,
    @JsonProperty(LOAN_TYPE_REMOTE_VALUE_CAR) CAR,
    @JsonProperty(LOAN_TYPE_REMOTE_VALUE_FORWARD_FLOW) FORWARD_FLOW,
    @JsonProperty(LOAN_TYPE_REMOTE_VALUE_INVOICE_FINANCING) INVOICE_FINANCING,
    @JsonProperty(LOAN_TYPE_REMOTE_VALUE_MORTGAGE) MORTGAGE,
    @JsonProperty(LOAN_TYPE_REMOTE_VALUE_PAWNBROKING) PAWNBROKING,
    @JsonProperty(LOAN_TYPE_REMOTE_VALUE_PERSONAL) PERSONAL,
    @JsonProperty(LOAN_TYPE_REMOTE_VALUE_SHORT_TERM) SHORT_TERM,
    /**
     * UNKNOWN has no remote string: remoteProperty logs an error and returns "" for it, and
     * drawableRes returns 0.
     */
    @JsonEnumDefaultValue UNKNOWN;

    /**
     * Writes the constant name, not the remote value: INVOICE_FINANCING is stored, not
     * "invoice_financing". Renaming a constant means stored parcels can no longer be read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoanType> = object : Parcelable.Creator<LoanType> {

            override fun createFromParcel(parcel: Parcel): LoanType {
                // valueOf throws IllegalArgumentException for a name that is not a constant, and
                // !! throws when the parcel holds a null string.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LoanType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Matching is exact and case-sensitive: "forward_flow" gives FORWARD_FLOW, but
         * "Forward_Flow", "" or any new string gives UNKNOWN instead of failing.
         */
        fun localValue(remoteValue: String): LoanType = when (remoteValue) {
            LOAN_TYPE_REMOTE_VALUE_AGRICULTURAL -> AGRICULTURAL
            LOAN_TYPE_REMOTE_VALUE_BUSINESS -> BUSINESS
            LOAN_TYPE_REMOTE_VALUE_CAR -> CAR
            LOAN_TYPE_REMOTE_VALUE_FORWARD_FLOW -> FORWARD_FLOW
            LOAN_TYPE_REMOTE_VALUE_INVOICE_FINANCING -> INVOICE_FINANCING
            LOAN_TYPE_REMOTE_VALUE_MORTGAGE -> MORTGAGE
            LOAN_TYPE_REMOTE_VALUE_PAWNBROKING -> PAWNBROKING
            LOAN_TYPE_REMOTE_VALUE_PERSONAL -> PERSONAL
            LOAN_TYPE_REMOTE_VALUE_SHORT_TERM -> SHORT_TERM
            else -> UNKNOWN
        }
    }
}

/**
 * Each string is shared by the enum annotations, localValue and remoteProperty, so editing one
 * value changes all three mappings together.
 */
const val LOAN_TYPE_REMOTE_VALUE_AGRICULTURAL = "agricultural"
const val LOAN_TYPE_REMOTE_VALUE_BUSINESS = "business"
const val LOAN_TYPE_REMOTE_VALUE_CAR = "car"
const val LOAN_TYPE_REMOTE_VALUE_FORWARD_FLOW = "forward_flow"
const val LOAN_TYPE_REMOTE_VALUE_INVOICE_FINANCING = "invoice_financing"
const val LOAN_TYPE_REMOTE_VALUE_MORTGAGE = "mortgage"
const val LOAN_TYPE_REMOTE_VALUE_PAWNBROKING = "pawnbroking"
const val LOAN_TYPE_REMOTE_VALUE_PERSONAL = "personal"
const val LOAN_TYPE_REMOTE_VALUE_SHORT_TERM = "short_term"

// True when the filter option's value equals the remote value of one of these loan types.
fun List<LoanType>.contains(filterOption: FilterOptionDO): Boolean =
    map { it.remoteProperty }.contains(filterOption.value)

/**
 * Only UNKNOWN reaches the else branch, and it gets 0, which Android never uses as a resource id,
 * so callers should check for it before loading.
 */
val LoanType.drawableRes: Int
    get() = when (this) {
        LoanType.AGRICULTURAL -> R.drawable.ico_loan_type_agricultural
        LoanType.BUSINESS -> R.drawable.ico_loan_type_business
        LoanType.CAR -> R.drawable.ico_loan_type_car
        LoanType.FORWARD_FLOW -> R.drawable.ico_loan_type_forward_flow
        LoanType.INVOICE_FINANCING -> R.drawable.ico_loan_type_invoice_financing
        LoanType.MORTGAGE -> R.drawable.ico_loan_type_mortgage
        LoanType.PAWNBROKING -> R.drawable.ico_loan_type_pawn_shop
        LoanType.PERSONAL -> R.drawable.ico_loan_type_personal
        LoanType.SHORT_TERM -> R.drawable.ico_loan_type_short_term
        else -> 0
    }

/**
 * Reverses localValue for every known constant. Because this when has no else branch, a new enum
 * constant will not compile until it gets a case here.
 */
val LoanType.remoteProperty: String
    get() = when (this) {
        LoanType.AGRICULTURAL -> LOAN_TYPE_REMOTE_VALUE_AGRICULTURAL
        LoanType.BUSINESS -> LOAN_TYPE_REMOTE_VALUE_BUSINESS
        LoanType.CAR -> LOAN_TYPE_REMOTE_VALUE_CAR
        LoanType.FORWARD_FLOW -> LOAN_TYPE_REMOTE_VALUE_FORWARD_FLOW
        LoanType.INVOICE_FINANCING -> LOAN_TYPE_REMOTE_VALUE_INVOICE_FINANCING
        LoanType.MORTGAGE -> LOAN_TYPE_REMOTE_VALUE_MORTGAGE
        LoanType.PAWNBROKING -> LOAN_TYPE_REMOTE_VALUE_PAWNBROKING
        LoanType.PERSONAL -> LOAN_TYPE_REMOTE_VALUE_PERSONAL
        LoanType.SHORT_TERM -> LOAN_TYPE_REMOTE_VALUE_SHORT_TERM
        LoanType.UNKNOWN -> {
            Logger.error("Can't find remoteProperty for LoanType $this")
            ""
        }
    }
