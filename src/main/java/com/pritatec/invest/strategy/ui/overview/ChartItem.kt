/*
 * Holds one chart's title resource, display value, untyped data, colours and detail type;
 * data-class equality ignores any state kept in LoadingBase.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.annotation.StringRes
import com.pritatec.data.model.InvestmentsDetailsType

data class ChartItem(
    @StringRes val titleRes: Int,
    val value: String,
    val data: ArrayList<*>,
    val colors: List<Int>,
    val type: InvestmentsDetailsType
) : LoadingBase() {
    override fun toString(): String =
        "Item(titleRes=$titleRes, value=$value, data=$data, colors=$colors, type=$type)"
}
