/*
 * Builds the settings screen state by resolving each flag as a locally stored value, with its
 * remote config value as the fallback, and then wires every flag so later changes are written
 * back. Construction reads all values first, builds State, and only then subscribes. Each
 * subscription is registered through BaseViewModel's addDisposable. SettingsFlagWriter reaches
 * back into this view model for themeResource and storage, which is why those two are public
 * properties.
 */
package app.settings

import androidx.databinding.ObservableBoolean
import app.dradanor.DradaNorConfig
import app.zalviza.BondsV2Config
import app.remoteconfig2.RemoteConfigBundle
import app.deposits.RemoteConfigHolder
import app.feedback.FeedbackConfig
import app.ui.common.toObservable
import storage.KeyValueStorage
import app.ui.base.BaseViewModel
import config.RemoteConfigStore
import theme.ThemeManager
import theme.ThemeMode

class SettingsViewModel(
    val themeResource: ThemeManager,
    val storage: KeyValueStorage,
    signUpConfig: RemoteConfigStore,
    bondsV2Config: BondsV2Config,
    feedbackConfig: FeedbackConfig,
    dradaNorConfig: DradaNorConfig,
    plaidConfig: RemoteConfigBundle,
    cardsConfig: RemoteConfigHolder
) : BaseViewModel() {

    /**
     * Assigned once in init. The reference is read-only, but each ObservableBoolean inside it is
     * mutable and drives the writes.
     */
    val state: State

    init {
        // Only NIGHT counts as dark, so any other mode returned by loadTheme shows the switch as
        // off.
        val darkModeEnabled = themeResource.loadTheme() == ThemeMode.NIGHT

        val signUpRemoteConfigEnabled = signUpConfig.remoteConfig.getBoolean("signup")
        // The remote value is passed as the fallback for the signup_local key. The same
        // remote-then-local pair repeats for every flag below except dark mode and bonds v2.
        val signUpEnabled = signUpConfig.storage.getBoolean(
            "signup_local",
            signUpRemoteConfigEnabled
        )

        val signUpPromoCampaignEnabledRemote = signUpConfig.remoteConfig.getBoolean(
            "signup_promo_jan_2025"
        )
        val signUpPromoCampaignEnabledLocal = signUpConfig.storage.getBoolean(
            "signup_promo_jan_2025_local",
            signUpPromoCampaignEnabledRemote
        )

        // BondsV2Config applies the same local-over-remote lookup internally, so no bonds_v2 key
        // is read here directly.
        val bondsV2Launched = bondsV2Config.isBondsV2Enabled()

        val bondsV2SecondaryMarketWarningRemote = bondsV2Config.remoteConfig.getBoolean(
            "bonds_v2_secondary_market_warning"
        )
        val bondsV2SecondaryMarketWarningLocal = bondsV2Config.storage.getBoolean(
            "bonds_v2_secondary_market_warning_local",
            bondsV2SecondaryMarketWarningRemote
        )

        val feedbackEnabledRemote = feedbackConfig.remoteConfig.getBoolean("show_feedback_settings")
        val feedbackEnabledLocal = feedbackConfig.storage.getBoolean(
            "feedback_enabled_in_app",
            feedbackEnabledRemote
        )

        val dradaNorEnabledRemote = dradaNorConfig.remoteConfig.getBoolean(
            "in_app_cas_creation_enabled"
        )
        val dradaNorEnabledLocal = dradaNorConfig.storage.getBoolean(
            "cas_creation_enabled_in_app",
            dradaNorEnabledRemote
        )

        // For plaid and cards the flag means force-disable, so true turns the feature off, unlike
        // the enable flags above.
        val forceDisablePlaidRemote = plaidConfig.remoteConfig.getBoolean("force_disable_plaid")
        val forceDisablePlaidLocal = plaidConfig.storage.getBoolean(
            "force_disable_plaid_local",
            forceDisablePlaidRemote
        )

        val forceDisableCardsRemote = cardsConfig.remoteConfig.getBoolean("force_disable_card_deposit")
        val forceDisableCardsLocal = cardsConfig.storage.getBoolean(
            "force_disable_card_deposit_local",
            forceDisableCardsRemote
        )

        // Argument order must match the State constructor. All nine are positional
        // ObservableBooleans, so a swap still compiles but binds a switch to the wrong value.
        state = State(
            ObservableBoolean(darkModeEnabled),
            ObservableBoolean(signUpEnabled),
            ObservableBoolean(signUpPromoCampaignEnabledLocal),
            ObservableBoolean(bondsV2Launched),
            ObservableBoolean(bondsV2SecondaryMarketWarningLocal),
            ObservableBoolean(feedbackEnabledLocal),
            ObservableBoolean(dradaNorEnabledLocal),
            ObservableBoolean(forceDisablePlaidLocal),
            ObservableBoolean(forceDisableCardsLocal)
        )

        // The integer given to each SettingsFlagWriter must match its when branches: 0 is the
        // theme, and 8 reaches its else branch, which writes the card-deposit key.
        val darkModeDisposable = state.darkModeEnabled.toObservable()
            .subscribe(SettingsFlagWriter(this, 0))
        addDisposable(darkModeDisposable)

        val signupDisposable = state.signUpEnabled.toObservable()
            .subscribe(SettingsFlagWriter(this, 1))
        addDisposable(signupDisposable)

        val signupPromoCampaignDisposable = state.signUpPromoCampaignEnabled.toObservable()
            .subscribe(SettingsFlagWriter(this, 2))
        addDisposable(signupPromoCampaignDisposable)

        val bondsV2Disposable = state.bondsV2Launched.toObservable()
            .subscribe(SettingsFlagWriter(this, 3))
        addDisposable(bondsV2Disposable)

        val bondsV2SecondaryMarketDisposable = state.bondsV2ShowSecondaryMarketWarning.toObservable()
            .subscribe(SettingsFlagWriter(this, 4))
        addDisposable(bondsV2SecondaryMarketDisposable)

        val feedbackDisposable = state.feedbackEnabled.toObservable()
            .subscribe(SettingsFlagWriter(this, 5))
        addDisposable(feedbackDisposable)

        // Index 6 writes cas_creation_enabled_in_app, the same key read above for dradaNorEnabled.
        val automatedMarketDisposable = state.dradaNorEnabled.toObservable()
            .subscribe(SettingsFlagWriter(this, 6))
        addDisposable(automatedMarketDisposable)

        val disablePlaidDisposable = state.plaidDisabled.toObservable()
            .subscribe(SettingsFlagWriter(this, 7))
        addDisposable(disablePlaidDisposable)

        val disableCardsDisposable = state.cardsDisabled.toObservable()
            .subscribe(SettingsFlagWriter(this, 8))
        addDisposable(disableCardsDisposable)
    }
}
