package com.pritatec.invest.strategy.ui.overview

import app.ui.adapters.DocsFragment
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import app.ui.base.BaseBottomSheetDialogFragment
import bundles.Bundles as BundleUtils
import com.pritatec.docs.ui.DocsArgs
import com.pritatec.docs.ui.agreements.AgreementsArgs
import com.pritatec.docs.ui.prospectus.ProspectusArgs
import com.pritatec.invest.strategy.ui.automated.edit.remote.DradaNorEditArgs
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutArgs
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetArgs
import androidx.navigation.fragment.findNavController
import common.navigate
import common.show
import app.ui.state.DocsPresenter
import app.strategy2.DradaNorEditFragment
import app.prospectus.ProspectusFragment
import java.util.Locale

/**
 * One listener is made per menu item. actionIndex picks the action: 0 edits the strategy, 1
 * changes the target, 2 cashes out, and any other value opens agreements. The payload must be the
 * type that index casts it to, or the click throws ClassCastException. Every branch returns true,
 * marking the click as handled.
 */
class StrategyMenuItemClickListener(
        val fragment: StrategyOverviewFragment,
        val payload: Any?,
        val actionIndex: Int
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (actionIndex) {
            0 -> {
                val analytics = fragment.analytics
                // The enum name is lowercased with Locale.ROOT so the logged value does not change
                // with the device locale. For example, the Turkish locale would otherwise turn "I"
                // into a dotless "ı".
                val strategyType = fragment.viewModel.strategyType.name
                analytics.analytics.logEvent(
                        BundleUtils.bundleOf("strategy_type" to strategyType.lowercase(Locale.ROOT)),
                        "strategy_menu_edit_strategy_tapped"
                )
                val args = payload as DradaNorEditArgs
                // Shown on the overview's childFragmentManager, so the sheet belongs to the
                // overview fragment's lifecycle.
                DradaNorEditFragment()
                        .apply {
                            arguments = Bundle().apply { putParcelable("KEY_AUTOMATED_STRATEGY_EDIT_ARGS", args) }
                        }
                        .show(fragment.childFragmentManager)
                true
            }
            1 -> {
                val analytics = fragment.analytics
                val strategyType = fragment.viewModel.strategyType.name
                analytics.analytics.logEvent(
                        BundleUtils.bundleOf("strategy_type" to strategyType.lowercase(Locale.ROOT)),
                        "ia_menu_change_target_tapped"
                )
                val navController: NavController = findNavController(fragment)
                val directions = StrategyOverviewToChangeTargetAction(payload as StrategyChangeTargetArgs)
                navigate(navController, directions)
                true
            }
            2 -> {
                val analytics = fragment.analytics
                val strategyType = fragment.viewModel.strategyType.name
                analytics.analytics.logEvent(
                        BundleUtils.bundleOf("strategy_type" to strategyType.lowercase(Locale.ROOT)),
                        "ia_menu_cash_out_tapped"
                )
                val navController: NavController = findNavController(fragment)
                val directions = StrategyOverviewToStrategyCashOutAction(payload as StrategyCashOutArgs)
                navigate(navController, directions)
                true
            }
            else -> {
                // This branch requires an AgreementsItem payload whatever the index value is.
                val agreements = (payload as AgreementsItem).agreements

                val analytics = fragment.analytics
                val strategyType = fragment.viewModel.strategyType.name
                analytics.analytics.logEvent(
                        BundleUtils.bundleOf("strategy_type" to strategyType.lowercase(Locale.ROOT)),
                        "ia_menu_agreements_tapped"
                )

                // singleOrNull is null both for an empty list and for more than one entry. An
                // empty list therefore falls through to the agreements list screen with no
                // entries.
                val docsArgs = agreements.singleOrNull() as DocsArgs?

                if (docsArgs != null) {
                    // A single document is opened directly instead of the agreements list
                    val dialog: BaseBottomSheetDialogFragment<*, *> = when (docsArgs.type) {
                        // The prospectus screen gets only cancelFlow from the document args, not
                        // the whole DocsArgs.
                        DocsArgs.Type.BASE_PROSPECTUS -> ProspectusFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("KEY_ARGS", ProspectusArgs(cancelFlow = docsArgs.cancelFlow))
                            }
                        }
                        else                          -> DocsPresenter().apply {
                            arguments = Bundle().apply { putParcelable("KEY_ARGS", docsArgs) }
                        }
                    }

                    dialog.show(fragment.childFragmentManager)
                } else {
                    @Suppress("UNCHECKED_CAST") val args = AgreementsArgs(agreements as List<DocsArgs>)
                    val agreementFragment = DocsFragment().apply {
                        arguments = Bundle().apply { putParcelable("KEY_ARGS", args) }
                    }
                    agreementFragment.show(fragment.childFragmentManager)
                }
                true
            }
        }
    }
}
