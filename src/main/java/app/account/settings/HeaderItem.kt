package app.account.settings

/**
 * Top row, built from the loaded user's display name and id.
 */
data class HeaderItem(
    val name: String,
    val id: String
) : DashboardModel()
