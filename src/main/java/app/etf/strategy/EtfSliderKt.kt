/*
 * Maps between a 0..300 slider and the four strategy types by rounding the slider value into fixed
 * bands.
 */
package app.etf.strategy

import com.pritatec.etfs.network.model.EtfStrategyType
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

val sliderRange: ClosedFloatingPointRange<Float> = 0f..300f

/**
 * Rounds first, so 50.4 gives CONSERVATIVE and 50.5 rounds to 51, which gives MID_CONSERVATIVE;
 * values outside 0..300 after rounding throw.
 */
fun EtfStrategyType.Companion.toStrategyType(sliderPosition: Float): EtfStrategyType =
    when (sliderPosition.roundToInt()) {
        in 0..50 -> EtfStrategyType.CONSERVATIVE
        in 51..150 -> EtfStrategyType.MID_CONSERVATIVE
        in 151..250 -> EtfStrategyType.MID_RISKY
        in 251..300 -> EtfStrategyType.RISKY
        else -> throw IllegalArgumentException("Unknown slider position. Cannot be transformed to EtfStrategyType.")
    }

/**
 * Each type maps to a point inside its own band, so toStrategyType(sliderPosition) gives the same
 * type back.
 */
val EtfStrategyType.sliderPosition
    get(): Float =
        when (this) {
            EtfStrategyType.CONSERVATIVE -> 0f
            EtfStrategyType.MID_CONSERVATIVE -> 100f
            EtfStrategyType.MID_RISKY -> 200f
            EtfStrategyType.RISKY -> 300f
        }
