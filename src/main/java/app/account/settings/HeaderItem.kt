/*
 * Header row data: the shown name and the id sent when tapped.
 */
package app.account.settings

data class HeaderItem(
    @JvmField val headerName: String,
    @JvmField val headerId: String
) : DashboardModel()
