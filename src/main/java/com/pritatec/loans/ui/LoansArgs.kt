/*
 * Parcelable navigation argument that carries the account for the loans screen; @Keep protects it
 * from shrinking.
 */
package com.pritatec.loans.ui

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.account.model.AccountDO
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LoansArgs(
    val account: AccountDO,
) : Parcelable
