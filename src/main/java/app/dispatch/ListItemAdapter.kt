package app.dispatch

/**
 * The per-index lambdas of a lazy list built from a list: kind 4 gives the key and kind 5 the
 * content type of the item at an index, each by applying [function] to that item.
 */
class ListItemAdapter(
    @JvmField val kind: Int,
    @JvmField val function: Function1<*, *>,
    @JvmField val items: List<*>,
) : (Int) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = (function as (Any?) -> Any?)(items[index])
}
