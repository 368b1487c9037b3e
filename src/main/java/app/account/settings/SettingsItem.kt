/*
 * One settings row: its title resource, the type sent when tapped, and an underline flag.
 */
package app.account.settings

import androidx.annotation.StringRes

data class SettingsItem(
    @StringRes val titleRes: Int,
    val type: AccountItemType,
    val underline: Boolean
) : DashboardModel()
