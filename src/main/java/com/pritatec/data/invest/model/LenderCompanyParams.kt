/*
 * Holds a lender company's settings: loan-to-value (LTV) and APR bounds, a diversification rate
 * and several lists of string values, with the id read from the JSON key "lenderCompanyId" through
 * Jackson. It also lets the object be passed through an Android Parcel. writeToParcel writes the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in exactly that order.
 * Because of this, any field added, removed or reordered must be changed in both places.
 */
package com.pritatec.data.invest.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class LenderCompanyParams(

    @JsonProperty("lenderCompanyId")
    val id: String,

    val loanStatuses: List<String>,

    val amortizationMethods: List<String>,

    val minLtv: Double?,

    val maxLtv: Double?,

    val minInitialLtv: Double?,

    val maxInitialLtv: Double?,

    val minApr: Double?,

    val maxApr: Double?,

    val investmentStructure: List<String>,

    val loanTypes: List<String>,

    val pendingPaymentsStatuses: List<String>,

    val buyback: List<String>,

    val scheduleExtension: List<String>?,

    val diversificationRate: Double?,

    val lateLoanExposure: List<String>?
) : Parcelable {

    /**
     * No file descriptors are written, so there are no special content flags.
     */
    override fun describeContents() = 0

    /**
     * Each nullable double is written as an int flag, then the value only when it is present. For
     * example, minLtv = 65.0 writes 1 followed by 65.0, while a null minLtv writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeStringList(loanStatuses)
        writeStringList(amortizationMethods)
        if (minLtv == null) {
            writeInt(0) // false
        } else {
            writeInt(1) // true
            writeDouble(minLtv)
        }
        if (maxLtv == null) {
            writeInt(0)

        } else {
            writeInt(1)
            writeDouble(maxLtv)
        }
        if (minInitialLtv == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(minInitialLtv)
        }
        if (maxInitialLtv == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(maxInitialLtv)
        }
        if (minApr == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(minApr)
        }
        if (maxApr == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(maxApr)
        }
        // Lists that are not nullable are written plainly, and the reader expects them to be
        // non-null.
        writeStringList(investmentStructure)
        writeStringList(loanTypes)
        writeStringList(pendingPaymentsStatuses)
        writeStringList(buyback)
        // scheduleExtension may be null, and writeStringList records null in a way that
        // createStringArrayList turns back into null. The reader therefore takes it without !!.
        writeStringList(scheduleExtension)
        if (diversificationRate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(diversificationRate)
        }
        // lateLoanExposure is nullable like scheduleExtension and is read back without !! for the
        // same reason.
        writeStringList(lateLoanExposure)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LenderCompanyParams> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads must mirror writeToParcel step for step. Each readInt() == 0 means no
                // double follows, and any other flag means readDouble() comes next. The !! calls
                // throw if the id or a non-null list came back as null.
                LenderCompanyParams(
                    id = readString()!!,
                    loanStatuses = createStringArrayList()!!,
                    amortizationMethods = createStringArrayList()!!,
                    minLtv = if (readInt() == 0) null else readDouble(),
                    maxLtv = if (readInt() == 0) null else readDouble(),
                    minInitialLtv = if (readInt() == 0) null else readDouble(),
                    maxInitialLtv = if (readInt() == 0) null else readDouble(),
                    minApr = if (readInt() == 0) null else readDouble(),
                    maxApr = if (readInt() == 0) null else readDouble(),
                    investmentStructure = createStringArrayList()!!,
                    loanTypes = createStringArrayList()!!,
                    pendingPaymentsStatuses = createStringArrayList()!!,
                    buyback = createStringArrayList()!!,
                    scheduleExtension = createStringArrayList(),
                    diversificationRate = if (readInt() == 0) null else readDouble(),
                    lateLoanExposure = createStringArrayList()
                )
            }

            // Returns an array of null slots of the requested size for the Parcel machinery to
            // fill.
            override fun newArray(size: Int) = arrayOfNulls<LenderCompanyParams>(size)
        }
    }
}
