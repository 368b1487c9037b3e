/*
 * Bundles the sliding creation args with the user and accounts for the edit step, which
 * getStepArgs reads back from the fragment arguments.
 */
package com.pritatec.invest.strategy.ui.automated.edit.step

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import kotlinx.parcelize.Parcelize

/**
 * JvmSuppressWildcards makes Java see accounts as List<AccountDO> rather than a wildcard list
 * type.
 */
@Keep
@Parcelize
data class DradaNorEditStepArgs(
    val slidingStrategyCreationArgs: SlidingDradaNorCreationArgs,
    val user: UserDO,
    val accounts: List<@JvmSuppressWildcards AccountDO>,
) : Parcelable
