package app.account.settings

/**
 * Last row of the list, showing the app version string.
 */
data class Footer(val appVersion: String) : DashboardModel()
