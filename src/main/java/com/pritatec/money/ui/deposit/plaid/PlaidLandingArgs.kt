/*
 * Parcelable navigation argument carrying the entered amount used to request a link token.
 */
package com.pritatec.money.ui.deposit.plaid

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PlaidLandingArgs(val inputAmount: Currency) : Parcelable
