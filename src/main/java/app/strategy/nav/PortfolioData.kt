package app.strategy.nav

import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.invest.model.StrategiesDO
import com.pritatec.data.invest.model.StrategyParametersDO
import com.pritatec.data.user.model.UserDO

/**
 * Loaded data used to build the portfolios content.
 */
data class Result(
    val strategyParams: StrategyParametersDO,
    val notifications: List<*>,
    val user: UserDO,
    val strategies: StrategiesDO,
    val accounts: List<AccountDO>
)
