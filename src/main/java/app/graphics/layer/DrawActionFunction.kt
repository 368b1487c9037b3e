/*
 * Draw callback picked by variant: 0 draws nothing, and any other value makes one fixed e_2.t call
 * with the given scope.
 */
package app.graphics.layer

import p0.q_2
import r0.e_2

class DrawActionFunction(@JvmField val variant: Int) : (e_2) -> Unit {

    override fun invoke(drawScope: e_2) {
        when (variant) {
            // Variant 0 draws nothing.
            0 -> return
            else -> e_2.t(0.0f, 126, q_2.g, 0L, drawScope)
        }
    }

    companion object {
        @JvmField
        val NO_OP = DrawActionFunction(0)

        @JvmField
        val DRAW = DrawActionFunction(1)
    }
}
