package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsFragment
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsFragmentArgs
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsScreen

/**
 * Composable content lambdas of several screens, selected by [kind].
 * Callbacks are remembered per [target] in replace groups, the way `remember(target) { ... }` does.
 */
class ComposeLambda2(
    val target: Any,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    
    /**
     * The low two bits of changed show whether this lambda's inputs are known to be unchanged. A
     * value of 2, together with a composer that is skipping, lets the whole body be skipped. Each
     * kind casts target to its own type, so a kind paired with the wrong target throws a
     * ClassCastException.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip the content
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            1 -> {
                // Passing 0 gives the wrapped lambda no change information from this call.
                // Skipping for this lambda was already decided at the top.
                val composableLambda = target as ComposableLambda
                composableLambda.invoke(composer, 0)
            }
            9 -> {
                composer.startReplaceGroup(5004770)
                val fragment = target as EtfOrdersHistoricalDetailsFragment
                val fragmentChanged = composer.changed(fragment)
                var remembered = composer.rememberedValue()
                if (fragmentChanged || remembered === Composer.Empty) {
                    // The back action closes the sheet.
                    remembered = { fragment.dismiss() }
                    composer.updateRememberedValue(remembered)
                }
                val onBack = remembered as () -> Unit
                composer.endReplaceGroup()
                // Read on every pass and not remembered, so the screen gets the current args. A
                // different args type throws a ClassCastException.
                val args = fragment.navArgs.value as EtfOrdersHistoricalDetailsFragmentArgs
                val screen: @Composable () -> Unit = {
                    EtfOrdersHistoricalDetailsScreen(onNavigationClick = onBack, uiState = args.uiState)
                }
                (screen as Any as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // The other kinds, which nothing in the tree builds, stand in ComposeLambda2Outlines.kt (not built).
            else -> throw IllegalArgumentException("ComposeLambda2 kind $kind")
        }
    }
}
