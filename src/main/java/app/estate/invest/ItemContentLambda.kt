/*
 * Supplies the composable content for a lazy list item: it emits the imported content at 16 dp, or
 * skips the group when the change flags and the composer allow it.
 */
package app.estate.invest

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import E.c_2.b as OfferListContent

internal object ItemContentLambda : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if (p3 and 0x11 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            OfferListContent(
                p2,
                Modifier.size(16.dp),
            )
        }
    }
}
