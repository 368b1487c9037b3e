/*
 * Holds one ObservableBoolean per settings switch. SettingsViewModel seeds each one at
 * construction and subscribes a SettingsFlagWriter to it so that changes are persisted.
 */
package app.settings

import androidx.databinding.ObservableBoolean

data class State(
    val darkModeEnabled: ObservableBoolean,
    val signUpEnabled: ObservableBoolean,
    val signUpPromoCampaignEnabled: ObservableBoolean,
    val bondsV2Launched: ObservableBoolean,
    val bondsV2ShowSecondaryMarketWarning: ObservableBoolean,
    val feedbackEnabled: ObservableBoolean,
    val dradaNorEnabled: ObservableBoolean,
    val plaidDisabled: ObservableBoolean,
    val cardsDisabled: ObservableBoolean
)
