/*
 * Turns a tap on an overview notice or a campaign item into navigation, opening a URL, or
 * analytics events. The kind set at construction decides how the untyped notification is cast, so
 * a kind that does not match the item throws a ClassCastException. Notices are handled by their
 * category's action and the user's legal type. Campaigns log a tap event with their identifier
 * first, then are handled by their action.
 */
package app.overview2

import notification.ParcelableItem
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.pritatec.data.user.model.LegalType
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.notifications.NotificationAction
import com.pritatec.notifications.campaign.NotificationCampaignItem
import com.pritatec.overview.R
import com.pritatec.overview.ui.OverviewFragment
import common.navController
import common.navigate
import links.openUrl
import links.openUrlFromResource
import routing.navigateTo

/**
 * Handles taps on overview notifications (kind 0) and on campaign items (any other kind).
 */
class OverviewNotificationHandler(
    val fragment: OverviewFragment,
    val view: ComposeView,
    val kind: Int
) : (Any, UserDO) -> Unit {
    override fun invoke(
        notification: Any,
        user: UserDO
    ) {
        when (kind) {
            0 -> {
                val item = notification as ParcelableItem
                val action = item.category?.action
                // The OPEN_SA shortcut applies only to individual users; for any other legal type,
                // OPEN_SA falls through to the category URL branch below.
                if (action == NotificationAction.OPEN_SA && user.legalType == LegalType.INDIVIDUAL) {
                    fragment.openUrlFromResource(2132018373)
                } else if (action == NotificationAction.VERIFICATION_START) {
                    navigateTo(
                        R.id.actionOverviewFragmentToGarsavexFragment,
                        "actionOverviewFragmentToGarsavexFragment(...)",
                        navController(fragment)
                    )
                } else {
                    // A notice with no category or no URL does nothing.
                    val url: String? = item.category?.url
                    if (url != null) {
                        view.openUrl(url)
                    }
                }
            }
            else -> {
                val campaign = notification as NotificationCampaignItem

                // A campaign without an action logs no event and does nothing.
                if (campaign.action != null) {
                    val analytics = fragment.analytics
                    val identifier = campaign.identifier
                    analytics.analyticsManager.logEvent(bundleOf("identifier" to identifier), "overview_campaign_tapped")
                    // Actions other than these three only leave the tap event logged.
                    when (campaign.action) {
                        NotificationAction.OPEN_SA -> {
                            fragment.openUrlFromResource(2132018373)
                        }
                        NotificationAction.OPEN_LINK -> view.openUrl(campaign.url)
                        // A referral tap logs this second event after the general campaign event,
                        // then navigates with the current user.
                        NotificationAction.OPEN_RAF -> {
                            fragment.analytics.analyticsManager.logEvent(null, "overview_raf_tap")
                            navigate(
                                navController(fragment),
                                OverviewToReferFriendAction(user)
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

}
