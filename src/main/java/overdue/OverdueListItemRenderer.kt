/*
 * Renders one overdue list element as an ItemRow inside a lazy list and picks the test tag from
 * the variant. Both variants draw the same row with the same click handler. Only the tag differs,
 * so tests can tell ongoing rows from temporary ones.
 */
package overdue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import overdue.OverdueParts.ItemRow

class OverdueListItemRenderer(
    private val element: OverdueListElementUiModel,
    private val onClick: (OverdueListElementUiModel) -> Unit,
    // 0 renders an ongoing element, any other value a temporary one
    private val variant: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Any nonzero variant, including negative values, takes the temporary branch.
        when (variant) {
            0 -> {
                // Nothing changed and recomposition may be skipped
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.testTag("overdueOngoingListElement")
                    ItemRow(element, onClick, modifier, composer, 0)
                }
            }
            else -> {
                // Uses the same skip check as the ongoing branch.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.testTag("overdueTemporaryListElement")
                    ItemRow(element, onClick, modifier, composer, 0)
                }
            }
        }
    }

}
