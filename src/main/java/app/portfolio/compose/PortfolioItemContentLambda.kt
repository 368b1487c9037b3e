/*
 * Emits a fixed 48dp empty spacer for a lazy list; DispatchLambda adds it as the last item after
 * the currency options.
 */
package app.portfolio.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PortfolioItemContentLambda {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(
            modifier = Modifier.height(48.dp)
        )
    }
}
