/*
 * Holds nine lists of filter options and copies them to and from an Android Parcel by hand.
 * writeToParcel writes each list as its size followed by each option's own parcel data, in the
 * declared field order. CREATOR.createFromParcel reads the lists back in exactly that order.
 * Changing the order in either method alone makes the reader take one list's count from another
 * list's data.
 */
package com.pritatec.data.invest.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PrimaryFiltersDO(
    val buyback: List<FilterOptionDO>,
    val pritatecRiskScore: List<FilterOptionDO>,
    val loanType: List<FilterOptionDO>,
    val investmentStructure: List<FilterOptionDO>,
    val loanStatus: List<FilterOptionDO>,
    val pendingPaymentsStatus: List<FilterOptionDO>,
    val amortizationMethod: List<FilterOptionDO>,
    val scheduleExtension: List<FilterOptionDO>,
    val lateLoanExposure: List<FilterOptionDO>
) : Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild parcels, so the companion object
     * takes that name and acts as the creator.
     */
    companion object CREATOR : Parcelable.Creator<PrimaryFiltersDO> {
        /**
         * Arguments are passed by position, so the nine read blocks must follow the constructor's
         * field order, which also matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): PrimaryFiltersDO = PrimaryFiltersDO(
            parcel.readInt().let { size ->
                ArrayList<FilterOptionDO>(size).apply {
                    repeat(size) {
                        // parcelableCreator from kotlinx.parcelize finds FilterOptionDO's creator,
                        // which reads the next option from the current parcel position.
                        add(parcelableCreator<FilterOptionDO>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<FilterOptionDO>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<FilterOptionDO>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<FilterOptionDO>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<FilterOptionDO>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<FilterOptionDO>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<FilterOptionDO>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<FilterOptionDO>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<FilterOptionDO>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<FilterOptionDO>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<FilterOptionDO>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<FilterOptionDO>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<FilterOptionDO>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<FilterOptionDO>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<FilterOptionDO>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<FilterOptionDO>(size).apply {
                    repeat(size) {
                        // This last block reads lateLoanExposure, the last list written, which
                        // leaves the parcel position just past this object's data.
                        add(parcelableCreator<FilterOptionDO>().createFromParcel(parcel))
                    }
                }
            }
        )

        /**
         * Parcelable arrays are sized first and filled later, so the array starts with only null
         * entries.
         */
        override fun newArray(size: Int): Array<PrimaryFiltersDO?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as a count followed by that many options. For example, a buyback
        // list of two options gives the value 2 followed by two option records.
        dest.writeInt(buyback.size)
        // Passing flags on gives each option the same write context as its parent.
        buyback.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(pritatecRiskScore.size)
        pritatecRiskScore.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(loanType.size)
        loanType.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(investmentStructure.size)
        investmentStructure.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(loanStatus.size)
        loanStatus.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(pendingPaymentsStatus.size)
        pendingPaymentsStatus.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(amortizationMethod.size)
        amortizationMethod.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(scheduleExtension.size)
        scheduleExtension.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(lateLoanExposure.size)
        // lateLoanExposure is written last, so createFromParcel must also read it last.
        lateLoanExposure.forEach { it.writeToParcel(dest, flags) }
    }
}
