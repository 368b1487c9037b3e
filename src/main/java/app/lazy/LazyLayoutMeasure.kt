/*
 * Derives one float from the owner's stateAdapter each time it is invoked. kind picks the
 * quantity, and adapter.a picks how adapter.c is read: 0 means a G.z_2, anything else an I.e_2.
 * Kind 0 gives the size along the orientation's axis, adjusted by the before and after amounts.
 * The other kinds combine an index and an offset, as index * 500 + offset for G.z_2.
 */
package app.lazy

import W.k0_2
import kotlin.jvm.internal.Lambda

class LazyLayoutMeasure(val owner: LazyLayoutState, val kind: Int) :
    Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val adapter = owner.stateAdapter
            // e() packs two 32-bit halves into a Long: Vertical takes the low half, other
            // orientations the high half. For example, 0x0000019000000320 gives 800 when Vertical
            // and 400 otherwise.
            val packed: Long = when (adapter.a) {
                0 -> {
                    val state = adapter.c as G.z_2
                    if (state.g().o == A.B0_2.Vertical) {
                        state.g().e() and 0xffffffffL
                    } else {
                        state.g().e() shr 32
                    }
                }
                else -> {
                    val state = adapter.c as I.e_2
                    if (state.j().e == A.B0_2.Vertical) {
                        state.j().e() and 0xffffffffL
                    } else {
                        state.j().e() shr 32
                    }
                }
            }
            val viewportSize = packed.toInt()
            val adapter1 = owner.stateAdapter
            val before: Int
            val after: Int
            when (adapter1.a) {
                0 -> {
                    val state = adapter1.c as G.z_2
                    // before is negated, so size 800 with l = 20 and p = 30 gives 800 - (-20 + 30)
                    // = 790.
                    before = -state.g().l
                    after = state.g().p
                }
                else -> {
                    val state = adapter1.c as I.e_2
                    before = -state.j().f
                    after = state.j().d
                }
            }
            (viewportSize - (before + after)).toFloat()
        }
        1 -> {
            val adapter = owner.stateAdapter
            val value: Float = when (adapter.a) {
                0 -> {
                    // Each index weighs 500, so index 3 with offset 40 gives 1540.
                    val state = adapter.c as G.z_2
                    ((state.d.b as k0_2).t() * 500 + (state.d.c as k0_2).t()).toFloat()
                }
                else -> Wa.c_2.p(adapter.c as I.e_2)
            }
            value
        }
        else -> {
            val adapter = owner.stateAdapter
            val value: Float = when (adapter.a) {
                0 -> {
                    val state = adapter.c as G.z_2
                    val index = (state.d.b as k0_2).t()
                    val offset = (state.d.c as k0_2).t()
                    // When state.d() is true, 100 is added: index 2 with offset 0 gives 1100
                    // instead of 1000.
                    if (state.d()) (index * 500 + offset).toFloat() + 100 else (index * 500 + offset).toFloat()
                }
                else -> {
                    val state = adapter.c as I.e_2
                    I.N_2.a(state.j(), state.k())
                }
            }
            value
        }
    }
}
