package callbacks

/**
 * The remembered refresh action of a pull-to-refresh container: [kind] 2 calls the screen's
 * refresh callback.
 */
class RefreshInvoker(private val callback: Any?, private val kind: Int) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> (callback as () -> Unit).invoke()
            else -> throw IllegalArgumentException("No refresh action of kind $kind")
        }
    }
}
