/*
 * Holds the ordered pages the tutorial pager shows, indexed by page number.
 */
package tutorial.ui

internal data class TutorialUiState(
    val pages: List<Page>
)
