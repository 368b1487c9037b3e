/*
 * kind 0 returns the first index whose key equals arg, scanning every item, or -1 if none matches.
 * Any other kind reports an index outside [0, itemCount) through D.a_2.a. It then launches
 * ScrollToIndexLambda on the owner's scope and returns true.
 */
package app.lazy

import kotlin.jvm.internal.Lambda

class ScrollToIndexAction(val owner: LazyLayoutState, val kind: Int) :
    Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val itemProvider = owner.itemProviderLambda.invoke() as LazyItemProvider
            (0 until itemProvider.itemCount()).firstOrNull { i ->
                itemProvider.getKey(i) == arg
            } ?: -1
        }
        else -> true.also {
            val index = (arg as Number).toInt()
            val itemProvider = owner.itemProviderLambda.invoke() as LazyItemProvider
            if (index !in 0 until itemProvider.itemCount()) {
                D.a_2.a("Can't scroll to index $index, it is out of bounds [0, ${itemProvider.itemCount()})")
            }
            Af.M_2.q(owner.getCoroutineScope(), null, null, ScrollToIndexLambda(owner, index, null), 3)
        }
    }
}
