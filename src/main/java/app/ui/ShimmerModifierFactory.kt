/*
 * Turns a modifier into a shimmering one: inside its own replace group it remembers a shimmer
 * state built from the default shimmer settings and attaches it to the given modifier.
 */
package app.ui

import I0.Q0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier
import app.dispatch.ShimmerStateLambda
import app.invest.ui.ScreenComposablesKt
import app.shimmer.ShimmerConfig
import app.shimmer.ShimmerDefaults

object ShimmerModifierFactory : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val composer = p2 as ComposerImpl
        composer.startReplaceGroup(-9488260)
        val defaults = ShimmerDefaults.config
        val easing = timing.A_2.d
        // Only the animation spec differs from ShimmerDefaults.config; it is built from 1500 and
        // this easing, and every other field is copied.
        val repeatable = x.r0_2(1500, 0, easing)
        val animationSpec = x.e_2.g(repeatable, 4)
        val shimmerState = ScreenComposablesKt.rememberShimmerState(
            ShimmerConfig(
                animationSpec,
                defaults.blendMode,
                defaults.rotation,
                defaults.shaderColors,
                defaults.shaderColorStops,
                defaults.shimmerWidth
            ),
            composer,
            0
        )
        val modifier = i0.a_2.a(p1, Q0_2.a, ShimmerStateLambda(shimmerState, 1))
        // Closes the group opened above only after the modifier is built, keeping start and end
        // paired.
        composer.endReplaceGroup()
        return modifier
    }
}
