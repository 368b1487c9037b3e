/*
 * Handles overview menu clicks, with the index set at construction selecting the item: 0 resume, 1
 * stop, 2 delete, any other FAQ. Most branches log an analytics event tagged with the lowercased
 * strategy type before acting; resume logs only when it goes ahead. Stop and delete act through
 * popups whose buttons hand off to StrategyOverviewCallback instances by index.
 */
package com.pritatec.invest.strategy.ui.overview

import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import invest.dradanor.ui.SlidingMiscMapper
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.user.model.notifications.Pages
import com.pritatec.faq.ui.list.FaqListArgs
import app.popup.PopupButton
import app.popup.PopupHelper
import app.ui.common.navigateTo
import app.ui.common.requireValue
import java.util.Locale

internal class StrategyOverviewMenuListener(
    val fragment: StrategyOverviewFragment,
    val index: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = fragment
        when (index) {
            0 -> {
                // Resume is allowed only when the current notifications yield no danger items for
                // the strategy resume page.
                val value = fragment.viewModel.portfolioAdapter.notifications.requireValue
                if (value.toDangerNotificationItems(Pages.STRATEGY_RESUME, SlidingMiscMapper(21)).isEmpty()) {
                    val tracker = fragment.analytics
                    val strategyType = fragment.navArgs.args.strategyType.name
                    tracker.analytics.logEvent(bundleOf("strategy_type" to strategyType.lowercase(Locale.ROOT)), "ia_menu_resume_tapped")
                    fragment.viewModel.resume()
                } else {
                    val context = fragment.requireContext()
                    val title = fragment.getString(R.string.strategy_pause_block_dialog_title)
                    val description = fragment.getString(R.string.strategy_pause_block_dialog_desc)
                    val pos = fragment.getString(R.string.ok)
                    val confirmPinLambdas = ConfirmPinLambdas(17)
                    PopupHelper.showPopup(context, title, description, PopupButton(pos, confirmPinLambdas), null)
                }
            }

            // Stop does nothing at once; the warning popup's buttons decide what follows.
            1 -> {
                val tracker = fragment.analytics
                val strategyType = fragment.navArgs.args.strategyType.name
                tracker.analytics.logEvent(bundleOf("strategy_type" to strategyType.lowercase(Locale.ROOT)), "ia_menu_stop_tapped")
                val context = fragment.requireContext()
                val title2 = fragment.getString(R.string.strategy_button_stop)
                val description2 = fragment.getString(R.string.strategy_stop_warning_description)
                val pos2 = fragment.getString(R.string.yes)

                // Yes goes to callback 4 and No to callback 5.
                val builder = StrategyOverviewCallback(fragment, 4)
                val neg = fragment.getString(R.string.no)
                val neg2 = StrategyOverviewCallback(fragment, 5)
                // Dismissing the popup runs action 5, which falls into StrategyOverviewAction's
                // else branch and tracks a cancelled stop.
                PopupHelper.showPopup(context, title2, description2, PopupButton(pos2, builder), PopupButton(neg, neg2), onDismiss = { StrategyOverviewAction(fragment, 5)() })
            }

            2 -> {
                val tracker = fragment.analytics
                val strategyType = fragment.navArgs.args.strategyType.name
                tracker.analytics.logEvent(bundleOf("strategy_type" to strategyType.lowercase(Locale.ROOT)), "strategy_menu_delete_tapped")
                val context2 = fragment.requireContext()
                val name = fragment.navArgs.args.strategyName
                // Confirming the deletion runs callback 1.
                val actions = StrategyOverviewCallback(fragment, 1)
                val title3 = context2.getString(R.string.strategies_list_warn_delete_title)
                val string2 = context2.getString(R.string.strategies_list_warn_delete_message_template)
                // The strategy name from the navigation arguments fills the delete-message
                // template.
                val format = String.format(string2, name)
                val yes = context2.getString(R.string.yes)
                val builder3 = PopupButton(yes, actions)
                val no = context2.getString(R.string.cancel)
                PopupHelper.showPopupWithAction(context2, title3, format, builder3, PopupButton(no, SlidingMiscMapper(13)))
            }

            else -> {
                val tracker = fragment.analytics
                val strategyType = fragment.navArgs.args.strategyType.name
                tracker.analytics.logEvent(bundleOf("strategy_type" to strategyType.lowercase(Locale.ROOT)), "ia_menu_faq_tapped")
                val actions2 = fragment.findNavController()
                // Both custom types share one FAQ list, and UNKNOWN builds args from the general
                // strategies value. Because this when is an expression over the enum, it must
                // cover every type, so a new type needs a branch here.
                val args = when (fragment.navArgs.args.strategyType) {
                    StrategyDO.Type.CONSERVATIVE -> FaqListArgs.STRATEGIES_CONSERVATIVE
                    StrategyDO.Type.DIVERSIFIED -> FaqListArgs.STRATEGIES_DIVERSIFIED
                    StrategyDO.Type.HIGH_YIELD -> FaqListArgs.STRATEGIES_HIGH_YIELD
                    StrategyDO.Type.CUSTOM_PRIMARY -> FaqListArgs.STRATEGIES_CUSTOM
                    StrategyDO.Type.CUSTOM_SECONDARY -> FaqListArgs.STRATEGIES_CUSTOM
                    StrategyDO.Type.UNKNOWN -> FaqListArgs(FaqListArgs.STRATEGIES)
                }
                actions2.navigateTo(StrategyOverviewFragmentDirections.actionStrategyOverviewFragmentToFaqListFragment(args))
            }
        }
        // Always returns true, which marks the click as handled for every index.
        return true
    }
}
