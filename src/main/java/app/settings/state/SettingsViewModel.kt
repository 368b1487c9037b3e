/*
 * Builds the settings screen state from the saved locale code and the current notification
 * setting, then subscribes to the theme manager's stream so every emitted ThemeMode is written
 * into the state's theme field. Stream errors go to the shared default error handler.
 */
package app.settings.state

import androidx.databinding.ObservableBoolean
import app.analytics3.AnalyticsHolder
import app.databinding.fields.NonNullObservableField
import app.locale.LocalePreferences
import app.ui.base.BaseViewModel
import functions.Functions
import io.reactivex.rxjava3.functions.Consumer
import push.settings.PushSettings as NotificationsInfo
import observers.CallbackObserver as ConsumerObserver
import theme.ThemeManager
import theme.ThemeMode

class SettingsViewModel(
    themeResource: ThemeManager,
    val notificationsInfo: NotificationsInfo,
    val analytics: AnalyticsHolder,
    appLanguage: LocalePreferences
) : BaseViewModel() {

    /**
     * Language and notification values are read once here; only the theme field follows later
     * changes.
     */
    val state = SettingsState(
        language = NonNullObservableField(appLanguage.getSavedLocale().code),
        notificationsEnabled = ObservableBoolean(notificationsInfo.areEnabled())
    )

    init {
        val themeObservable = themeResource.themeObservable
        // Theme updates are forwarded to this view model until it is cleared
        val observer = ConsumerObserver(
            Consumer<ThemeMode> { state.themeResourceStyle.set(it) },
            Functions.DEFAULT_ERROR_HANDLER
        )
        themeObservable.subscribe(observer)
        addDisposable(observer)
    }
}
