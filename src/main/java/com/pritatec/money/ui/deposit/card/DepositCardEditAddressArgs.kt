/*
 * Arguments of the address sheet: the address it opens with.
 */
package com.pritatec.money.ui.deposit.card

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class DepositCardEditAddressArgs(
    val address: Address,
) : Parcelable
