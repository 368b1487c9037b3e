/*
 * Parcelable wrapper holding the user's list of bank accounts.
 */
package com.pritatec.money.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountDO(val bankAccounts: List<UserBankAccountDO>) : Parcelable
