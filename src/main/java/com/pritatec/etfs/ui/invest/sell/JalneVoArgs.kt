/*
 * Parcelable arguments for the sell screen: account, portfolio and that portfolio's current value.
 */
package com.pritatec.etfs.ui.invest.sell

import android.os.Parcelable

import androidx.annotation.Keep

import com.pritatec.data.common.model.Currency

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class JalneVoArgs(
    val accountId: String,
    val portfolioId: String,
    val currentValue: Currency,
) : Parcelable
