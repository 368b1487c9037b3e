/*
 * Writes a callback value into two shared states, with kind choosing how. Kind 0 stores a float in
 * sliderState and puts the strategy type derived from it into selectionState. Any other kind sets
 * sliderState to false and stores a string in selectionState.
 */
package app.etf.strategy

import com.pritatec.etfs.network.model.EtfStrategyType
import kotlin.jvm.functions.Function1
import runtime.MutableBooleanState

class StateUpdateCallbacks(
    val sliderState: MutableBooleanState,
    val selectionState: MutableBooleanState,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                sliderState.value = value as Float
                val strategyType = EtfStrategyType.toStrategyType((sliderState.value as Number).toFloat())
                selectionState.value = strategyType
            }
            else -> {
                val s = value as String
                sliderState.value = false
                selectionState.value = s
            }
        }
    }
}
