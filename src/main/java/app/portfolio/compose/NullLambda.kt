/*
 * A one-argument function returning null for any input; INSTANCE is shared.
 */
package app.portfolio.compose

import kotlin.jvm.internal.Lambda

internal class NullLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val INSTANCE = NullLambda(1)
    }
}
