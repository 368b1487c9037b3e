/*
 * Holds a start date and an optional end date.
 */
package com.pritatec.data.common.model

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.Date

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DateRange(val from: Date, val to: Date?) : Parcelable
