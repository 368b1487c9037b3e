package app.checkout.util

import T.E1_2

object ArcFillDrawer : (r0.e_2, o0.a_2, androidx.compose.ui.graphics.Color) -> Unit {
    // Draws the marker at the given offset in the given color.
    override fun invoke(animated: r0.e_2, size: o0.a_2, primaryColor: androidx.compose.ui.graphics.Color) {
        // Same as GaugeArcDrawer, but the radius is half of U(E1_2.c) and the color is supplied by
        // the caller.
        r0.e_2.q(animated.U(E1_2.c) / 2.0f, 120, primaryColor.value.toLong(), size.a, animated)
    }
}
