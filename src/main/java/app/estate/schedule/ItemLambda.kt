/*
 * Supplies lazy-list item content as (scope, composer, changed) functions. Kind 0 calls the spacer
 * and any other kind draws the divider, and the two shared instances are built once.
 */
package app.estate.schedule

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import E.c_2.b as spacer
import app.common.Extensions

// Shared list item content: a 16dp spacer and an indented divider.
val spacerItem = ItemLambda(0)
val dividerItem = ItemLambda(1)

class ItemLambda(private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the whole group when changed masked with 0x11 equals 16 and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) return composer.skipToGroupEnd()
        when (this.kind) {
            0 -> spacer(composer, Modifier.height(16.dp))
            else -> Extensions.Divider(0f, 0L, 0L, 16f, 16f, composer, 27648, 7)
        }
    }
}
