package app.account.settings

/**
 * A row of the account tab: the user header, a settings row, or the version footer.
 */
sealed class DashboardModel
