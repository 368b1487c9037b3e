package app.overview2

import com.pritatec.data.user.model.notifications.NotificationAction
import com.pritatec.notifications.campaign.NotificationCampaignItem
import notification.Notice
import notification.UrlButton

/**
 * A row of the overview's notification list, as [Clicks] hands it to its callbacks (written from those
 * callbacks: only the notice rows and the campaign rows are named there).
 */
sealed class NotificationListItemModel {

    /** A notice row; dismiss, collapse and expand act on its [notice]. */
    data class NotificationItemModel(val notice: Notice) : NotificationListItemModel()
}

/** What a notice row opens; [Link] is the target of its button. */
sealed class NotificationValue {

    data class Link(val button: UrlButton) : NotificationValue()
}

/** A campaign row of the overview's notification list. */
data class CampaignListItemModel(val campaign: NotificationCampaignItem)

/** The tapped button of a campaign row: its action and the address it opens. */
data class CampaignButton(val action: NotificationAction?, val url: String)
