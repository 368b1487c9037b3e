package x

/**
 * Compose's TweenSpec under its R8 name. The callers use it untyped (Float alphas and transition specs alike); the
 * spec does not depend on its type argument until it is vectorized, so Float stands for all of them.
 */
typealias r0_2 = androidx.compose.animation.core.TweenSpec<Float>
