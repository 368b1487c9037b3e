/*
 * Describes one detail row as a string resource title, a display value and an
 * InvestmentsDetailsType, and toString labels it Item.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.annotation.StringRes
import com.pritatec.data.model.InvestmentsDetailsType

data class InvestmentDetailItem(
    @StringRes val titleRes: Int,
    val value: String,
    val type: InvestmentsDetailsType
) : LoadingAltBase() {

    override fun toString(): String = "Item(titleRes=$titleRes, value=$value, type=$type)"
}
