package app.dispatch4

import N2.l_2

/**
 * Progress information of a work item.
 */
class WorkProgress(
    /**
     * Identifier of the work spec.
     */
    @JvmField
    val workSpecId: String,
    /**
     * The reported progress.
     */
    @JvmField
    val progress: l_2
)
