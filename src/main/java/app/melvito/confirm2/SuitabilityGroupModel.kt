/*
 * Holds one survey group as a list row: its steps, the step index to start at, its completed and
 * warning counts, and a fill state that picks where a click navigates.
 */
package app.melvito.confirm2

import com.pritatec.suitability.network.model.SuitabilityStep

data class SuitabilityGroupModel(
    val id: String,
    val title: String,
    val message: String,
    val steps: List<SuitabilityStep>,
    val initialStep: Int,
    val completedStepsCount: Int,
    val warningsCount: Int,
    val state: GroupFillStatus
) : SuitabilityItem() {
    override fun toString(): String =
        "Group(id=$id, title=$title, message=$message, steps=$steps, initialStep=$initialStep" +
            ", completedStepsCount=$completedStepsCount, warningsCount=$warningsCount, state=$state)"
}
