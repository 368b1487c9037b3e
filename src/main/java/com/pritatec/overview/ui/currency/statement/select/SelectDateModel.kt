/*
 * One date-range choice: its range type, label string resource and selection flag, parcelable
 * through @Parcelize.
 */
package com.pritatec.overview.ui.currency.statement.select

import android.os.Parcelable
import androidx.annotation.StringRes
import ui.details.DateRangeType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectDateModel(
    val type: DateRangeType,
    @StringRes val titleRes: Int,
    val selected: Boolean
) : Parcelable
