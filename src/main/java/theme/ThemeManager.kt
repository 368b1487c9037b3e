/*
 * Keeps the app's day, night or system theme choice. It stores the choice under a key in
 * KeyValueStorage, reports it as an analytics user property on load, and applies it through the
 * platform night-mode setting. Construction calls loadTheme to seed themeSubject, so storage and
 * analyticsManager are used while the object is being built. setTheme saves, applies, then emits
 * the new mode.
 */
package theme

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.provider2.AnalyticsManager
import io.reactivex.rxjava3.subjects.BehaviorSubject
import storage.KeyValueStorage

class ThemeManager(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val storage: KeyValueStorage
) {
    /**
     * BehaviorSubject replays the latest mode to each new subscriber, so subscribers receive the
     * loaded theme at once.
     */
    val themeSubject = BehaviorSubject.createDefault(
        loadTheme()
    )

    /**
     * Exposes the same BehaviorSubject instance under a second name; its type still allows onNext.
     */
    val themeObservable  = themeSubject

    /**
     * Each call writes the analytics user property, and also writes storage when the stored value
     * is missing or unknown.
     */
    fun loadTheme(): ThemeMode {
        val saved = storage.getString(KEY_APP_THEME, null)

        // Unknown or missing values fall back to SYSTEM and are written back
        val style = when (saved) {
            THEME_SYSTEM -> ThemeMode.SYSTEM
            THEME_DAY -> ThemeMode.DAY
            THEME_NIGHT -> ThemeMode.NIGHT
            else -> null
        } ?: ThemeMode.SYSTEM.also {
            storage.putString(KEY_APP_THEME, it.toStorageValue())
        }

        // Analytics gets its own labels, so NIGHT is reported as dark and DAY as light, unlike the
        // stored night and day.
        analyticsManager.setUserProperty(
            USER_PROPERTY_THEME, when (style) {
                ThemeMode.NIGHT -> "dark"
                ThemeMode.DAY -> "light"
                ThemeMode.SYSTEM -> "system"
            }
        )

        return style
    }

    fun setTheme(style: ThemeMode) {
        val storageValue = style.toStorageValue()
        storage.putString(KEY_APP_THEME, storageValue)

        // From API 31 the mode goes to UiModeManager.setApplicationNightMode for this app; older
        // versions set AppCompatDelegate's process-wide default instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            val mode = when (style) {
                ThemeMode.SYSTEM -> UiModeManager.MODE_NIGHT_AUTO
                ThemeMode.DAY -> UiModeManager.MODE_NIGHT_NO
                ThemeMode.NIGHT -> UiModeManager.MODE_NIGHT_YES
            }
            uiModeManager.setApplicationNightMode(mode)
        } else {
            val mode = when (style) {
                ThemeMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                ThemeMode.DAY -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeMode.NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
            }
            AppCompatDelegate.setDefaultNightMode(mode)
        }

        // Emitted last, after storage and night mode are updated, so subscribers see a mode that
        // is already saved.
        themeSubject.onNext(style)
    }

    companion object{
        private const val KEY_APP_THEME = "KEY_APP_THEME"
        private const val THEME_SYSTEM = "system"
        private const val THEME_DAY = "day"
        private const val THEME_NIGHT = "night"
        private const val USER_PROPERTY_THEME = "app_theme"

        /**
         * Maps each mode to the string stored under KEY_APP_THEME; loadTheme reverses this
         * mapping, so both must change together.
         */
        fun ThemeMode.toStorageValue(): String {
            return when (this) {
                ThemeMode.SYSTEM -> THEME_SYSTEM
                ThemeMode.DAY -> THEME_DAY
                ThemeMode.NIGHT -> THEME_NIGHT
            }
        }
    }
}
