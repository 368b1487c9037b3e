/*
 * A BaseState carrying a strategy name, creation arguments, title, subtitle and button text.
 * SuitableState is only an alias.
 */
package app.suitability.state

import app.ui.state.BaseState
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs

data class Suitable(
    val strategyName: String,
    val args: StrategyCreationArgs,
    override val title: String,
    override val subtitle: String,
    val button: String
) : BaseState()

typealias SuitableState = Suitable
