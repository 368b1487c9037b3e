package x

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

/**
 * Compose's animation-spec functions (AnimationSpecKt, AnimationStateKt) in the shortened $default form the compiled
 * callers use: a set bit of the mask takes that parameter's default.
 */
object e_2 {
    /** tween(durationMillis, delayMillis, easing); mask bits 1 duration, 2 delay, 4 easing. */
    @JvmStatic
    fun l(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Float> = tween(
        durationMillis = if (mask and 1 != 0) 300 else durationMillis,
        delayMillis = if (mask and 2 != 0) 0 else delayMillis,
        easing = if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )

    /** infiniteRepeatable(animation) with the default repeat mode (restart) and start offset. */
    @JvmStatic
    fun g(animation: DurationBasedAnimationSpec<Float>, mask: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation)

    /** AnimationState(initialValue, initialVelocity); mask bits from 4 up leave the frame times and running flag at their defaults. */
    @JvmStatic
    fun b(initialValue: Float, initialVelocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, if (mask and 2 != 0) 0f else initialVelocity)
}
