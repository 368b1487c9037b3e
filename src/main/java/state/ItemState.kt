package state

/**
 * The per-item state that StateHolder.getOrCreateCopy hands out: two values, seeded from the
 * holder's template when the copy is made.
 */
class ItemState {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null
}
