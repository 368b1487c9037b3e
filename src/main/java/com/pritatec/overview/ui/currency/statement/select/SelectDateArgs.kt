/*
 * Carries the date-range selection to the picker dialog as a Parcelable made of observable fields
 * plus the earliest allowed date. Writing serializes the five values in field order, and the
 * creator reads them back in that same order with unchecked casts.
 */
package com.pritatec.overview.ui.currency.statement.select

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.ObservableField

import java.util.Date

import ui.details.DateRangeType

/**
 * Calls to set on these fields reach any observer that holds the same field objects. An instance
 * rebuilt from a parcel holds new field objects instead.
 */
@Keep
data class SelectDateArgs(
    val type: ObservableField<DateRangeType>,
    val from: ObservableField<Date>,
    val to: ObservableField<Date>,
    val dateRange: ObservableField<String>,
    val startFromDate: Date,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(type)
        dest.writeSerializable(from)
        dest.writeSerializable(to)
        dest.writeSerializable(dateRange)
        dest.writeSerializable(startFromDate)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectDateArgs> {

            override fun createFromParcel(parcel: Parcel): SelectDateArgs =
                SelectDateArgs(
                    parcel.readSerializable() as ObservableField<DateRangeType>,
                    parcel.readSerializable() as ObservableField<Date>,
                    parcel.readSerializable() as ObservableField<Date>,
                    parcel.readSerializable() as ObservableField<String>,
                    parcel.readSerializable() as Date
                )

            override fun newArray(size: Int): Array<SelectDateArgs?> = arrayOfNulls(size)
        }
    }
}
