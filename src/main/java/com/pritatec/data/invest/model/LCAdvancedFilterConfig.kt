/*
 * Default values for one advanced filter, keyed by its filter type.
 */
package com.pritatec.data.invest.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LCAdvancedFilterConfig(val filterName: LCAdvancedFilterType, val values: List<String>) : Parcelable
