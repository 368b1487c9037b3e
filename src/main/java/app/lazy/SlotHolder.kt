/*
 * Holds the content function, which must be a Lambda or construction throws ClassCastException,
 * plus a nullable cached state and an n_2 built with 3.
 */
package app.lazy

import B0.C_2
import W2.n_2
import kotlin.jvm.internal.Lambda

class SlotHolder(function: Function1<*, *>) {
    var cachedState: C_2? = null
    val content: Lambda<*> = function as Lambda<*>
    val slotTable: n_2 = n_2(3)
}
