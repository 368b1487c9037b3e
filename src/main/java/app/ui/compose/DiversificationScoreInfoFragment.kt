/*
 * Shows a bottom sheet that explains the diversification score. onCreateView returns a ComposeView
 * whose content is InfoDialog, which applies AppTheme(false) and calls ScreenContent.
 * ScreenContent hands a lazy-list builder to ScrollableColumn with 16.dp horizontal padding. The
 * builder emits a title, one item per score part holding its label and description, and a close
 * button that dismisses the fragment.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.R
import designsystem.AppTypography

class DiversificationScoreInfoFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(6, true, false) {

    /**
     * Name reported to analytics for this screen through the base class.
     */
    override val analyticsScreenName: String? get() = "diversification_score_info_screen"

    override fun isSkipCollapsed(): Boolean = false

    @Composable
    fun ScreenContent(modifier: Modifier) {
        // Keyed on the fragment instance, so the builder lambda is kept across recompositions and
        // is only rebuilt when a different fragment instance composes it.
        val content: LazyListScope.() -> Unit = remember(this) {
            { diversificationScoreInfoItems() }
        }
        ScrollableColumn(
            modifier = modifier.padding(horizontal = 16.dp),
            content = content
        )
    }

    /**
     * The sheet's rows: a title, then the label and description of each part of the score (as the
     * score screen's rows name them), then a close button.
     */
    private fun LazyListScope.diversificationScoreInfoItems() {
        item { Text(text = stringResource(R.string.diversification_score_info_title), style = AppTypography.title) }
        // The first four pairs use the same resource names as kinds 0 to 3 of
        // DiversificationItemContent, in the same order.
        val parts = listOf(
            R.string.invest_diversification_investments_count_label to R.string.invest_diversification_investments_count_description,
            R.string.invest_diversification_lending_companies_distribution_label to R.string.invest_diversification_lending_companies_distribution_description,
            R.string.invest_diversification_single_company_concentration_label to R.string.invest_diversification_single_company_concentration_description,
            R.string.invest_diversification_countries_distribution_label to R.string.invest_diversification_countries_distribution_description,
            R.string.diversification_item_label to R.string.diversification_item_description,
        )
        // Label and description share one lazy item, so they are laid out and scrolled together.
        // The 16.dp top padding on the label separates each pair from the one before.
        parts.forEach { (label, description) ->
            item {
                Text(text = stringResource(label), style = AppTypography.body, modifier = Modifier.padding(top = 16.dp))
                Text(text = stringResource(description), style = AppTypography.body)
            }
        }
        item {
            // dismiss closes this bottom sheet. The button spans the full width with 16.dp above
            // and below.
            Button(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                Text(text = stringResource(R.string.diversification_score_info_close))
            }
        }
    }

    @Composable
    fun InfoDialog(onDismiss: () -> Unit) {
        AppTheme(false) {
            ScreenContent(Modifier)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { InfoDialog(onDismiss = { dismiss() }) }
    }
}
