/*
 * Labeled item whose label returns name; toString prints name and its StrategyChangeTargetArgs
 * under the ChangeTarget tag.
 */
package app.strategy.nav

import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetArgs

data class ChangeTargetDestination(val name: String, val args: StrategyChangeTargetArgs) : LabeledItem() {
    override val label
        get() = name

    override fun toString(): String = "ChangeTarget(name=$name, args=$args)"
}
