package offers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Layout pieces shared by the offer and overview lists. */
object OfferListContent {

    /** An empty box of the size the modifier gives (a list spacer row). */
    @Composable
    fun spacer(modifier: Modifier) {
        Spacer(modifier)
    }
}
