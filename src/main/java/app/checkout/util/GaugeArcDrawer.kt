package app.checkout.util

import T.E1_2
import T.y1_2

class GaugeArcDrawer(private val state: y1_2, private val enabled: Boolean) : (r0.e_2, o0.a_2) -> Unit {
    // Draws the marker at the given offset in the color picked for the enabled state.
    override fun invoke(animated: r0.e_2, size: o0.a_2) {
        // Color comes from state by the enabled flag; the second argument is always true.
        val color = state.a(enabled, true)
        r0.e_2.q(animated.U(E1_2.b) / 2.0f, 120, color, size.a, animated)
    }
}
