/*
 * Value-compared bundle of notifications, a portfolio with its details, the user and custom
 * strategy parameters, built by StrategyOverviewCombiner with kind 0; StrategyOverviewItemsTask
 * reads its notifications and details.
 */
package com.pritatec.invest.strategy.ui.overview

import com.pritatec.data.invest.model.CustomStrategiesParams
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.StrategyPortfolioDetailsDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.notifications.NotificationDO

data class SharedModel(
    val notifications: List<NotificationDO>,
    val portfolio: StrategyPortfolioDO,
    val details: StrategyPortfolioDetailsDO,
    val user: UserDO,
    val customParams: CustomStrategiesParams
)
