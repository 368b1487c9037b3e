/*
 * A five-argument function that casts its untyped arguments into one of two results, chosen by the
 * kind fixed at construction: kind 0 builds a SharedModel, and any other kind builds a
 * PortfolioData.
 */
package com.pritatec.invest.strategy.ui.overview

import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.invest.model.StrategiesDO
import com.pritatec.data.invest.model.StrategyParametersDO
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.StrategyPortfolioDetailsDO
import com.pritatec.data.user.model.UserDO
import app.strategy.nav.Result as PortfolioData
import notification.AmlNotification

class StrategyOverviewCombiner(private val kind: Int) : Function5<Any, Any, Any, Any, Any, Any> {

    override fun invoke(
        arg1: Any,
        arg2: Any,
        arg3: Any,
        arg4: Any,
        arg5: Any
    ): Any = when (kind) {
        // Arguments must arrive in the order the chosen branch expects, or a cast throws
        // ClassCastException; the List casts are unchecked, so wrong element types fail only when
        // used. Each branch keeps only part of its last argument (custom parameters, or the
        // account list).
        0 -> SharedModel(
            arg1 as List<com.pritatec.data.user.model.notifications.NotificationDO>,
            arg2 as StrategyPortfolioDO,
            arg3 as StrategyPortfolioDetailsDO,
            arg4 as UserDO,
            (arg5 as StrategyParametersDO).custom
        )
        else -> PortfolioData(
            arg1 as StrategyParametersDO,
            arg2 as List<AmlNotification>,
            arg3 as UserDO,
            arg4 as StrategiesDO,
            (arg5 as AccountResponseDO).accounts
        )
    }
}
