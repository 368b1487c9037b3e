/*
 * Holds a survey status for each of four product kinds. The raw fields are nullable, as parsed
 * from JSON, and the public getters return UNFINISHED in place of a missing status. The raw
 * nullable values, not the defaulted ones, go into a Parcel, so a null comes back as a null.
 * writeToParcel and createFromParcel must handle the four fields in the same order.
 */
package com.pritatec.data.user.model.status

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class ProductSuitabilitySurveyStatusesDO(
    @JsonProperty(value = "loans") private val loansNullable: ProductSuitabilitySurveyStatus?,
    @JsonProperty(value = "bonds") private val bondsNullable: ProductSuitabilitySurveyStatus?,
    @JsonProperty(value = "etf") private val etfNullable: ProductSuitabilitySurveyStatus?,
    @JsonProperty(value = "realEstate") private val realEstateNullable: ProductSuitabilitySurveyStatus?
) : Parcelable {

    /**
     * Returns UNFINISHED when the JSON left out loans or set it to null; the other three getters
     * follow the same rule.
     */
    val loans: ProductSuitabilitySurveyStatus
        get() = loansNullable ?: ProductSuitabilitySurveyStatus.UNFINISHED

    val bonds: ProductSuitabilitySurveyStatus
        get() = bondsNullable ?: ProductSuitabilitySurveyStatus.UNFINISHED

    val etf: ProductSuitabilitySurveyStatus
        get() = etfNullable ?: ProductSuitabilitySurveyStatus.UNFINISHED

    val realEstate: ProductSuitabilitySurveyStatus
        get() = realEstateNullable ?: ProductSuitabilitySurveyStatus.UNFINISHED

    override fun describeContents() = 0

    /**
     * Each field is written as a presence int (0 for null, 1 when set), followed by the enum's
     * name string only when set. For example, loans=FINISHED and bonds=null give 1,"FINISHED",0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (loansNullable == null) dest.writeInt(0) else dest.writeInt(1).also {
            loansNullable.writeToParcel(dest, flags)
        }

        if (bondsNullable == null) dest.writeInt(0) else dest.writeInt(1).also {
            bondsNullable.writeToParcel(dest, flags)
        }

        if (etfNullable == null) dest.writeInt(0) else dest.writeInt(1).also {
            etfNullable.writeToParcel(dest, flags)
        }

        if (realEstateNullable == null) dest.writeInt(0) else dest.writeInt(1).also {
            realEstateNullable.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductSuitabilitySurveyStatusesDO> {
        /**
         * Reads each presence int first and reads a name only when that int is nonzero. The
         * argument order here must match the write order.
         */
        override fun createFromParcel(parcel: Parcel) = ProductSuitabilitySurveyStatusesDO(
            loansNullable = if (parcel.readInt() == 0) null else ProductSuitabilitySurveyStatus.CREATOR.createFromParcel(parcel),
            bondsNullable = if (parcel.readInt() == 0) null else ProductSuitabilitySurveyStatus.CREATOR.createFromParcel(parcel),
            etfNullable = if (parcel.readInt() == 0) null else ProductSuitabilitySurveyStatus.CREATOR.createFromParcel(parcel),
            realEstateNullable = if (parcel.readInt() == 0) null else ProductSuitabilitySurveyStatus.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductSuitabilitySurveyStatusesDO>(size)
    }
}
