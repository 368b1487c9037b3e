/*
 * Carries everything needed to edit a custom strategy as one Parcelable value, so it can travel
 * inside a Bundle.
 */
package com.pritatec.invest.strategy.ui.automated.edit.remote

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.invest.model.CustomStrategiesParams
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.user.model.UserDO
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code for all five properties, so each property type must itself
 * be writable to a Parcel.
 */
@Keep
@Parcelize
data class DradaNorEditArgs(
    val strategyId: String,
    val params: CustomStrategiesParams,
    val config: StrategyConfig.Custom,
    val user: UserDO,
    val accounts: List<AccountDO>,
) : Parcelable
