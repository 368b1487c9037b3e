package app.dispatch4

import androidx.work.Data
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
    val progress: Data
)
