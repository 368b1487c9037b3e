/*
 * Turns a settings toggle into a persisted change. SettingsViewModel subscribes one instance per
 * State flag, and each emitted Boolean is routed by index either to the theme manager or to a
 * local override key in the view model's storage.
 */
package app.settings

import theme.ThemeMode

// Applies a toggled settings value; the index selects which flag is written.
class SettingsFlagWriter(
    private val viewModel: SettingsViewModel,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        when (index) {
            0 -> {
                // Index 0 is the only case that goes to the theme manager: true selects NIGHT and
                // false selects DAY, which mirrors how the view model derives darkModeEnabled.
                if (value) {
                    viewModel.themeResource.setTheme(ThemeMode.NIGHT)
                } else {
                    viewModel.themeResource.setTheme(ThemeMode.DAY)
                }
            }
            1 -> {
                // Indices 1 through 7 each write one key, and each key matches the local key
                // SettingsViewModel reads with the remote value as its fallback.
                viewModel.storage.putBoolean("signup_local", value)
            }
            2 -> {
                viewModel.storage.putBoolean(
                    "signup_promo_jan_2025_local",
                    value
                )
            }
            3 -> {
                viewModel.storage.putBoolean("bonds_v2_local", value)
            }
            4 -> {
                viewModel.storage.putBoolean(
                    "bonds_v2_secondary_market_warning_local",
                    value
                )
            }
            5 -> {
                viewModel.storage.putBoolean("feedback_enabled_in_app", value)
            }
            6 -> {
                viewModel.storage.putBoolean(
                    "cas_creation_enabled_in_app",
                    value
                )
            }
            7 -> {
                viewModel.storage.putBoolean(
                    "force_disable_plaid_local",
                    value
                )
            }
            else -> {
                // Any index outside 0 to 7, including 8 or a negative one, lands here and writes
                // the card-deposit key.
                viewModel.storage.putBoolean(
                    "force_disable_card_deposit_local",
                    value
                )
            }
        }
    }
}
