/*
 * Groups a portfolio id, an optional portfolio, a config and notifications into one Parcelable
 * value that can travel in a Bundle; @Keep holds its name through code shrinking.
 */
package com.pritatec.invest.strategy.ui.overview.change

import android.os.Parcelable

import androidx.annotation.Keep

import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.user.model.notifications.NotificationDO

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StrategyChangeTargetArgs(
    val portfolioId: String,
    val portfolio: StrategyPortfolioDO.Pritatec?,
    val config: StrategyConfig.Pritatec,
    val notifications: List<NotificationDO>,
) : Parcelable
