/*
 * Bundles a user with the noticeList, amlList and campaignList lists as one data value.
 */
package notification

import com.pritatec.data.user.model.UserDO
import com.pritatec.notifications.campaign.NotificationCampaignItem

data class NotificationUiState(val user: UserDO, val noticeList: List<Notice>, val amlList: List<Notice>, val campaignList: List<NotificationCampaignItem>)
