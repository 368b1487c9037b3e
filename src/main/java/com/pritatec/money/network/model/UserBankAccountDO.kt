/*
 * Pairs an id with an IBAN; @Parcelize generates its Parcelable implementation.
 */
package com.pritatec.money.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBankAccountDO(
    val id: String,
    val iban: String
) : Parcelable
