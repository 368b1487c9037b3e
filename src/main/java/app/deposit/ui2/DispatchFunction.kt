package app.deposit.ui2

/**
 * Holds the bodies of several lambdas; [caseIndex] selects which one runs,
 * [capturedFirst] and [capturedSecond] are the values it captured.
 */
class DispatchFunction(
    @JvmField val caseIndex: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : (Any?) -> Any? {

    /**
     * Each branch casts o and both captured values to the types that case expects. A caseIndex
     * paired with the wrong captured values fails with ClassCastException. Only kind 2 is built here;
     * the other kinds stand in DispatchFunctionOutlines.kt.
     */
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        2 -> {
            o as Int
            // The prospectus rows capture the clicked ProspectusDocument, and their callback takes it whole
            // (the other version's LinkInfo.link exists nowhere).
            @Suppress("UNCHECKED_CAST")
            val onDocumentClick = capturedFirst as Function1<Any?, *>
            onDocumentClick(capturedSecond)
            Unit
        }

        else -> throw IllegalArgumentException("DispatchFunction kind $caseIndex")
    }
}
