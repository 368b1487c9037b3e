package app.realestate

/**
 * The three-argument functions that R8 merged into one class, over a screen's view model or fragment: kind 2
 * combines the bonds dashboard's three loads into its content, kind 5 is the investment-status list's item
 * selection. Not written yet (P7/P4 know these screens); written here so that the merged dispatchers that cast
 * to it compile.
 */
class DashboardScreenMapper(val target: Any, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? =
        throw UnsupportedOperationException("DashboardScreenMapper kind $kind")
}
