/*
 * Holds ready-made composable lambdas that each place one fixed-height OfferListContent spacer
 * inside a lazy list item scope.
 */
package app.overview2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import offers.OfferListContent

// Spacer rows used as lazy list items
object SpacerItemRenderer {

    @JvmField
    val SPACER_16: @Composable LazyItemScope.() -> Unit = {
        OfferListContent.spacer(Modifier.height(16.dp))
    }

    @JvmField
    val SPACER_32: @Composable LazyItemScope.() -> Unit = {
        OfferListContent.spacer(Modifier.height(32.dp))
    }

    /**
     * It has the same 32 dp height as SPACER_32 but is a separate lambda instance.
     */
    @JvmField
    val SPACER_32_DEFAULT: @Composable LazyItemScope.() -> Unit = {
        OfferListContent.spacer(Modifier.height(32.dp))
    }
}
