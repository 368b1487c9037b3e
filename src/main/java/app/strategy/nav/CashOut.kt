/*
 * Menu choice that carries the args for opening the strategy cash-out screen.
 */
package app.strategy.nav

import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutArgs

data class CashOut(
    override val name: String,
    val args: StrategyCashOutArgs
) : OverdueItem()
