/*
 * Parcelable arguments naming the account and the amount preselected when the keep-available
 * screen opens.
 */
package com.pritatec.money.keep.available.ui

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class KeepAvailableArgs(val accountId: String, val preSelectedAmount: Currency) : Parcelable
