/*
 * The typed amount given to the card deposit screen; its fee is requested on load.
 */
package com.pritatec.money.ui.deposit.card

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class DepositCardArgs(
    val inputAmount: Currency,
) : Parcelable
