package notifications

/** One notification card: its text and the link a tap opens. */
data class NotificationItem(val title: String, val message: String, val link: String)

/** The notifications the overview's pager shows, one card a page. */
data class NotificationsUiState(val notifications: List<NotificationItem>)
