/*
 * A BaseState pairing web arguments for a suitability step with the strategy name and creation
 * arguments, plus title, subtitle and button text. SuitabilityRequiredState is an alias.
 */
package app.suitability.state

import app.ui.state.BaseState
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs

data class SuitabilityRequired(
    val args: SuitabilityWebArgs,
    val strategyName: String,
    val strategyCreationArgs: StrategyCreationArgs,
    override val title: String,
    override val subtitle: String,
    val button: String
) : BaseState()

typealias SuitabilityRequiredState = SuitabilityRequired
