/*
 * Parcelable arguments that carry a portfolio, an amount and a rebalancing choice into the buy
 * confirmation screen.
 */
package com.pritatec.etfs.ui.invest.buy.confirm

import android.os.Parcelable

import androidx.annotation.Keep

import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.ui.invest.buy.BuyActions

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LanviLioConfirmationArgs(
    val portfolioId: String,
    val amount: Currency,
    val dynamicRebalancing: BuyActions,
) : Parcelable
