package app.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.checkout.CheckoutSessionListener
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.ui.common.AppTheme
import app.ui.common.ComposeHelpers2.Companion.ScrollableColumn

/**
 * Bottom sheet that explains how the diversification score is built.
 */
class DiversificationScoreInfoFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(6, true, false) {

    override val analyticsScreenName: String? get() = "diversification_score_info_screen"

    override fun isSkipCollapsed(): Boolean = false

    @Composable
    fun ScreenContent(modifier: Modifier) {
        // Keyed on this fragment, so recompositions reuse one list lambda instead of building a
        // new one each time.
        val content: LazyListScope.() -> Unit = remember(this) {
            { diversificationScoreInfoItems() }
        }
        ScrollableColumn(
            modifier = modifier.padding(horizontal = 16.dp),
            content = content
        )
    }

    @Composable
    fun InfoDialog(onDismiss: () -> Unit) {
        AppTheme(false) {
            ScreenContent(Modifier)
        }
    }

    /**
     * The UI is a ComposeView made from requireContext(), so this runs only while the fragment is
     * attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Dismissing through dismiss() closes the sheet from inside the composable.
        setContent { InfoDialog(onDismiss = { dismiss() }) }
    }
}
