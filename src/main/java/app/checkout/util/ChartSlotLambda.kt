/*
 * Packs several Compose slot bodies into one callable chosen by variant, with one shared instance
 * per variant in the companion. Variants 0 to 5 act the same way: when the int argument's low two
 * bits equal 2 and the composer is skipping, they skip to the group end, and otherwise they do
 * nothing. Variant 6 calls g1_2.c when it does not skip. Variants 7 to 10 return a call on the
 * first argument with the int, and any other variant reads a SheetValue from the second argument.
 */
package app.checkout.util

import T.g1_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer

class ChartSlotLambda(private val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * Despite their names, innerPadding is the Composer or the F0.p_2 receiver, and modifier is
     * the int flags or the SheetState, depending on variant.
     */
    override fun invoke(innerPadding: Any?, modifier: Any?): Any? {
        when (variant) {
            0 -> {
                // The and with 3 keeps the two lowest bits: flags of 2 or 6 give 2 and may skip,
                // while 3 gives 3 and never skips.
                if (((modifier as Number).toInt() and 3) == 2) {
                    val composer = innerPadding as Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            1 -> {
                if (((modifier as Number).toInt() and 3) == 2) {
                    val composer = innerPadding as Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            2 -> {
                if (((modifier as Number).toInt() and 3) == 2) {
                    val composer = innerPadding as Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            3 -> {
                if (((modifier as Number).toInt() and 3) == 2) {
                    val composer = innerPadding as Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            4 -> {
                if (((modifier as Number).toInt() and 3) == 2) {
                    val composer = innerPadding as Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            5 -> {
                if (((modifier as Number).toInt() and 3) == 2) {
                    val composer = innerPadding as Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            6 -> {
                val composer = innerPadding as Composer
                // Skipping needs both the bit test and composer.skipping; in every other case
                // g1_2.c is called with the composer and fixed arguments.
                if (((modifier as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    g1_2.c(null, 0.0f, 0L, composer, 0, 7)
                }
            }
            7 -> {
                // Variants 7 to 10 differ only in which F0.p_2 member receives the int, and each
                // returns that member's result as it is.
                return (innerPadding as F0.p_2).e((modifier as Number).toInt())
            }
            8 -> {
                return (innerPadding as F0.p_2).w((modifier as Number).toInt())
            }
            9 -> {
                return (innerPadding as F0.p_2).f0((modifier as Number).toInt())
            }
            10 -> {
                return (innerPadding as F0.p_2).r((modifier as Number).toInt())
            }
            else -> {
                // Saves the current value of the sheet state.
                return (modifier as SheetState).c.g.value as SheetValue
            }
        }
        // Only variants 0 to 6 reach this line, so they always return Unit.
        return Unit
    }

    companion object {
        /**
         * Each instance holds nothing but its fixed variant, so one instance per variant is shared
         * by all callers.
         */
        @JvmField val EMPTY_CONTENT_1 = ChartSlotLambda(0)
        @JvmField val EMPTY_CONTENT_2 = ChartSlotLambda(1)
        @JvmField val EMPTY_CONTENT_3 = ChartSlotLambda(2)
        @JvmField val EMPTY_CONTENT_4 = ChartSlotLambda(3)
        @JvmField val EMPTY_CONTENT_5 = ChartSlotLambda(4)
        @JvmField val EMPTY_CONTENT_6 = ChartSlotLambda(5)
        @JvmField val DEFAULT_CONTENT = ChartSlotLambda(6)
        @JvmField val INTRINSIC_MEASURE_1 = ChartSlotLambda(7)
        @JvmField val INTRINSIC_MEASURE_2 = ChartSlotLambda(8)
        @JvmField val INTRINSIC_MEASURE_3 = ChartSlotLambda(9)
        @JvmField val INTRINSIC_MEASURE_4 = ChartSlotLambda(10)
        /**
         * This instance casts modifier, not innerPadding, to SheetState, unlike variants 0 to 10.
         */
        @JvmField val SAVE_CURRENT_VALUE = ChartSlotLambda(11)
    }
}
