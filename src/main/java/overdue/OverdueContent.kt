/*
 * Holds the loaded overdue screen data as a LoadState: header, heading, ongoing and temporary
 * lists, graph, and whether a refresh is running.
 */
package overdue

data class OverdueContent(
    val header: OverdueHeaderUiModel,
    val heading: OverdueHeadingUiModel,
    val itemsOngoing: List<OverdueListElementUiModel>,
    val itemsTemporary: List<OverdueListElementUiModel>,
    val graph: OverdueGraphUiModel,
    val isRefreshing: Boolean
): LoadState() {
    override fun toString(): String =
        "Content(header=$header, heading=$heading, itemsOngoing=$itemsOngoing, itemsTemporary=$itemsTemporary, graph=$graph, isRefreshing=$isRefreshing)"
}
