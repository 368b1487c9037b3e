/*
 * Footer row of the settings list, holding the app version text.
 */
package app.account.settings

data class FooterItem(val appVersion: String) : DashboardModel()
