/*
 * Packs several three-argument slot bodies into one callable chosen by variant, with one shared
 * instance per variant in the companion. Variant 0 may skip the current group. Variants 1, 2 and 4
 * cast the first argument to x.i0_2 and return one of two x.r0_2 values, chosen by
 * segment.b(false, true), inside a replace group with a fixed key. Variant 3 casts its three
 * arguments, offsets constraints by twice an inset and returns the result of F0.O_2.Y.
 */
package app.checkout.util

import T.d1_2
import T.e1_2
import androidx.compose.runtime.Composer

class ToolbarSlotLambda(private val variant: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(context: Any?, innerPadding: Any?, modifier: Any?): Any? {
        when (variant) {
            0 -> {
                // The and with 0x11 equals 16 only when bit 4 is set and bit 0 is clear, as with
                // 16 or 18 but not 17.
                if (((modifier as Number).toInt() and 0x11) == 16) {
                    val composer = innerPadding as Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            1 -> {
                val segment = context as x.i0_2
                val composer = innerPadding as Composer
                composer.startReplaceGroup(-1355418157)
                val spec: x.r0_2 = if (segment.b(false, true)) x.e_2.l(30, 0, null, 6) else x.e_2.l(75, 0, null, 6)
                // endReplaceGroup runs before the return, so the group opened with the fixed key
                // is closed on this path.
                composer.endReplaceGroup()

                return spec
            }
            2 -> {
                val segment = context as x.i0_2
                val composer = innerPadding as Composer
                composer.startReplaceGroup(1033023423)
                val spec: x.r0_2 = if (segment.b(false, true)) x.e_2.l(120, 0, timing.A_2.b, 2)
                else x.e_2.l(1, 74, null, 4)
                composer.endReplaceGroup()

                return spec
            }
            3 -> {
                val measureScope = context as F0.O_2
                val measurable = innerPadding as F0.L_2
                val constraints = (modifier as f1.a_2).a
                val inset = measureScope.a0(e1_2.a)
                val doubleInset = inset * 2
                val placeable = measurable.x(f1.b_2.i(0, doubleInset, constraints))
                // With an inset of 4, doubleInset is 8, and a placeable.d of 48 leaves a height of
                // 40.
                val height = placeable.d - doubleInset
                return F0.O_2.Y(measureScope, placeable.c, height, d1_2(inset, 0, placeable))
            }
            else -> {
                val segment = context as x.i0_2
                val composer = innerPadding as Composer
                composer.startReplaceGroup(-899623535)
                val spec: x.r0_2
                if (segment.b(false, true)) {
                    val easing = timing.A_2.d
                    spec = x.r0_2(150, 100, easing)
                } else {
                    spec = x.e_2.l(100, 0, timing.A_2.d, 2)
                }
                composer.endReplaceGroup()
                return spec
            }
        }
        // Only variant 0 falls through to return Unit.
        return Unit
    }

    companion object {
        @JvmField val EMPTY_CONTENT = ToolbarSlotLambda(0)
        @JvmField val TWEEN_30_OR_75 = ToolbarSlotLambda(1)
        @JvmField val TWEEN_120_OR_DELAYED = ToolbarSlotLambda(2)
        @JvmField val VERTICAL_INSET_MEASURE = ToolbarSlotLambda(3)
        @JvmField val TWEEN_150_OR_100 = ToolbarSlotLambda(4)
    }
}
