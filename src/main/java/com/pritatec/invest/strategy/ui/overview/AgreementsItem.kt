/*
 * Pairs a string-resource title with an untyped list of agreements; toString labels it Agreements.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.annotation.StringRes

data class AgreementsItem(
    @StringRes val title: Int,
    val agreements: List<*>
) {
    override fun toString(): String = "Agreements(title=$title, agreements=$agreements)"
}
