/*
 * Casts the wrapper's animatable and passes it, 0f and x.e_2.k(1, 0.5f) to x.e0_2.f; scope is
 * ignored.
 */
package app.lazy

import app.ui.common.DelegatingWrapper

class AlphaAnimationLambda(val state: DelegatingWrapper) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val animatable = state.animatable as x.n_2
        x.e0_2.f(animatable, 0.0f, x.e_2.k(1, 0.5f))
    }

}
