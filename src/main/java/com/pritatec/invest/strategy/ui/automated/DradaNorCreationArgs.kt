/*
 * Parcelable input for the automated strategy creation flow: custom strategy params, the user and
 * accounts, plus flags for the dialog style and navigation.
 */
package com.pritatec.invest.strategy.ui.automated

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.invest.model.CustomStrategiesParams
import com.pritatec.data.user.model.UserDO
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DradaNorCreationArgs(
    val params: CustomStrategiesParams,
    val user: UserDO,
    val accounts: List<AccountDO>,
    val skipIntro: Boolean,
    val navigateBack: Boolean,
) : Parcelable
