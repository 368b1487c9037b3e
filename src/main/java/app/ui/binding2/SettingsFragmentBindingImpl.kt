/*
 * Binds the settings screen's views to a fragment and its SettingsViewModel. Three observable
 * state fields (language, notifications enabled and theme) fill three value texts, and clicks on
 * three rows go to onBindingClick, which navigates or opens system settings. One dirtyFlags bit
 * mask, guarded by synchronizing on this, records what changed. The field-change handlers and
 * invalidateAll set bits and ask for a rebind; executeBindings then takes and clears the mask and
 * refreshes only the views whose bits are set. Click listeners and toolbar styling are applied
 * only on a full rebind.
 */
package app.ui.binding2

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.databinding.fields.NonNullObservableField
import databinding.callbacks.BindingClickCallback
import databinding.listeners.ClickListener
import app.dispatch.navigateTo
import androidx.databinding.DataBindingComponent
import app.ui.common.InvestUiUtils
import app.settings.state.SettingsViewModel
import app.ui.common.AppUiHelpers
import androidx.navigation.fragment.findNavController
import app.ui.common.setTextIfChanged
import app.ui.common.setTextResource
import ui.state.NavigationClickListener
import theme.ThemeMode
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2

/**
 * Slots 0 to 6 of the bindings array are the seven views passed to the superclass, in the order of
 * its parameters; slots 7 to 15 come from sViewsWithIds.
 */
class SettingsFragmentBindingImpl private constructor(
    component:    DataBindingComponent?,
    view:              View,
    bindings: Array<Any?>
) :
    SettingsFragmentBinding(component, view,
        bindings[2] as TextView,
        bindings[1] as TextView,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[6] as TextView,
        bindings[5] as TextView,
        bindings[0] as ToolbarLayout
    ),
    BindingClickCallback {

    /**
     * The count of 16 is the seven superclass views plus the nine ids in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, mapBindings(component, view, 16, null, sViewsWithIds))

    /**
     * The toolbar's back action, made again on each bind that has a fragment.
     */
    var navigationClickHandler: (() -> Unit)? = null

    /**
     * Starts with every bit set, but the init block's invalidateAll replaces that with 0x20. Bits
     * 0x1, 0x2 and 0x4 come from the three field-change handlers and 0x20 from invalidateAll. Bit
     * 0x8 is only tested grouped with fragment work (mask 0x28), and bit 0x10 only with view-model
     * work (masks 0x31 to 0x37).
     */
    var dirtyFlags:               Long = -0x1L

    val themeClickListener: ClickListener
    val languageClickListener: ClickListener
    val pushClickListener: ClickListener

    init {
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        languageRow.tag         = null
        pushRow.tag             = null
        pushValue.tag           = null
        themeRow.tag            = null
        themeValue.tag          = null
        languageValue.tag       = null
        toolbarLayout.tag       = null
        setRootTag(view)
        // The numbers match the branches of onBindingClick: 1 is language, 2 is push and 3 is
        // theme.
        themeClickListener = ClickListener(this, 3)
        languageClickListener = ClickListener(this, 1)
        pushClickListener = ClickListener(this, 2)
        // Must come after the listeners are built, because the first executeBindings attaches them
        // to the rows.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x20L }
        requestRebind()
    }

    /**
     * The mask is copied and zeroed under the lock, so a change that arrives while views are
     * updating sets fresh bits for the next pass and is not lost. For example, a language change
     * alone sets 0x1. That passes the 0x37 and 0x31 tests, so only the language text is
     * recomputed; it fails 0x32, 0x34, 0x20 and 0x28, so the push text, the theme text, the
     * listeners and the toolbar are left alone.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragmentResult = fragment
        val viewModelResult = viewModel
        var themeMode: ThemeMode? = null
        var langValue: String? = null
        var fragmentNavigationClickHandler: (() -> Unit)? = null
        // The back handler is rebuilt only when the fragment is present and its bit or the
        // full-rebind bit is set. Otherwise it stays null for this pass.
        if ((dirtyFlags and 0x28L) != 0L && fragmentResult != null) {
            fragmentNavigationClickHandler = { fragmentResult.navigateBack() }
            navigationClickHandler = fragmentNavigationClickHandler
        }
        var pushText: String? = null
        var themeTextResId = 0
        if ((dirtyFlags and 0x37L) != 0L) {
            val viewModelScopeState = viewModelResult?.state
            if ((dirtyFlags and 0x31L) != 0L) {
                val language = viewModelScopeState?.language
                // Registering under slot 0 is what makes a later change to this field reach
                // onFieldChange with localFieldId 0.
                updateRegistration(0, language)
                langValue = language?.get() as String?
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val notificationsEnabled = viewModelScopeState?.notificationsEnabled
                updateRegistration(1, notificationsEnabled)
                // A missing view model or state counts as disabled and selects the second string
                // resource.
                val enabled = notificationsEnabled?.get() ?: false
                dirtyFlags = dirtyFlags or (if (enabled) 0x80L else 0x40L)
                pushText = pushValue.resources.getString(if (enabled) 2132017694 else 2132018953)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val themeResourceStyle = viewModelScopeState?.themeResourceStyle
                updateRegistration(2, themeResourceStyle)
                themeMode = themeResourceStyle?.get() as ThemeMode
                // Each of the three ThemeMode values picks its own string resource for the theme
                // value text.
                themeTextResId = when (themeMode) {
                    ThemeMode.DAY -> 2132018621
                    ThemeMode.NIGHT -> 2132018620
                    ThemeMode.SYSTEM -> 2132018622
                }
            }
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            setTextIfChanged(languageValue, langValue)
        }
        // This runs only when invalidateAll has set 0x20, so listeners and toolbar styling are
        // applied once rather than on every field change.
        if ((dirtyFlags and 0x20L) != 0L) {
            languageRow.setOnClickListener(languageClickListener)
            pushRow.setOnClickListener(pushClickListener)
            themeRow.setOnClickListener(themeClickListener)
            p_2.B(toolbarLayout, 2131231310, toolbarLayout, "toolbarLayout")
            p_2.w(toolbarLayout, 2131099858, toolbarLayout, "toolbarLayout")
            p_2.x(toolbarLayout, 2132018618, toolbarLayout, "toolbarLayout", "title")
            toolbarLayout.setToolbarTitleColor(getColorFromResource(toolbarLayout, 2131100662))
            toolbarLayout.setToolbarColor(getColorFromResource(toolbarLayout, 2131100663))
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            setTextIfChanged(pushValue, pushText)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            mBindingComponent.getTextResourceAdapter()
            setTextResource(themeValue, themeTextResId)
        }
        // The toolbar's navigation listener is replaced with the handler built above whenever the
        // fragment bit or the full-rebind bit is set.
        if ((dirtyFlags and 0x28L) != 0L) {
            toolbarLayout.setNavigationIconClickListener(
                NavigationClickListener(1, fragmentNavigationClickHandler ?: throw NullPointerException())
            )
        }
    }

    /**
     * Bindings count as pending while any bit in the mask is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) { return true } }
        return false }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; returning true
     * tells the caller that the change was recorded.
     */
    override fun onFieldChange( localFieldId: Int, object1: Any?, fieldId: Int ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelStateLanguage(object1 as NonNullObservableField<*>?, fieldId)
            1 -> return onChangeViewModelStateNotificationsEnabled(object1 as ObservableBoolean?, fieldId)
            2 -> return onChangeViewModelStateThemeResourceStyle(object1 as ObservableField<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 counts as a change here; any other id is ignored and returns false.
     */
    private fun onChangeViewModelStateNotificationsEnabled(notificationsEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0x0) { return false }; synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }; return true
    }

    private fun onChangeViewModelStateLanguage(language: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0x0) { return false }; synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }; return true
    }

    private fun onChangeViewModelStateThemeResourceStyle(themeResourceStyle: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0x0) { return false }; synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }; return true
    }

    /**
     * Every branch does nothing when no fragment is bound.
     */
    override fun onBindingClick(sourceView: View, callbackId: Int) {
        when (callbackId) {
            1 -> {
                fragment?.let { settingsFragment -> navigateTo(R.id.action_settings_to_change_language, "actionSettingsFragmentTo\u2026angeLanguageFragment(...)", settingsFragment.findNavController()) } }
            3 -> {
                fragment?.let { settingsFragment -> navigateTo(R.id.action_settings_to_theme, "actionSettingsFragmentToThemeFragment(...)", settingsFragment.findNavController()) } }
            2 -> {
                // The tap is logged with status "enabled" or "disabled". When notifications are
                // on, the app navigates to its own notification settings screen; when they are
                // off, it sends the user to the system screen.
                fragment?.let { settingsFragment ->
                    val viewModelScope = settingsFragment.viewModel.value as SettingsViewModel
                    if (viewModelScope.state.notificationsEnabled.get()) {
                        settingsFragment.pushAnalytics.analytics.logEvent(InvestUiUtils.bundleOf(Pair("status", "enabled")),
                            "push_notifications_settings_tap")
                        navigateTo(R.id.action_settings_to_notifications_settings, "actionSettingsFragmentTo\u2026ionsSettingsFragment(...)", settingsFragment.findNavController())
                    } else {
                        settingsFragment.pushAnalytics.analytics.logEvent(InvestUiUtils.bundleOf(Pair("status", "disabled")),
                            "push_notifications_settings_tap")
                        // Opens the system notification settings of this app
                        val context = settingsFragment.requireContext()
                        val intent = Intent()
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                        // The extra carries this app's package name, so the system screen opens
                        // for this app.
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        settingsFragment.startActivity(intent)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Maps nine view ids to slots 7 to 15 of the bindings array, following the seven slots
         * that the constructor hands to the superclass.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362983, 7)
            sViewsWithIds.put(2131362995, 8)
            sViewsWithIds.put(2131362994, 9)
            sViewsWithIds.put(2131362998, 10)
            sViewsWithIds.put(2131363212, 11)
            sViewsWithIds.put(2131363210, 12)
            sViewsWithIds.put(2131363215, 13)
            sViewsWithIds.put(2131363745, 14)
            sViewsWithIds.put(2131363743, 15)
        }
    }

}
