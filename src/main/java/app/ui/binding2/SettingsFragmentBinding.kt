package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.R
import app.settings.state.SettingsViewModel
import com.pritatec.account.ui.settings.SettingsFragment
import com.pritatec.core.ui.toolbar.ToolbarLayout

/**
 * The settings screen's binding (settings_fragment): the toolbar and, for language, notifications
 * and theme, a tappable row and the text showing the current value. SettingsFragmentBindingImpl
 * binds them; a new fragment or view model rebinds everything.
 */
abstract class SettingsFragmentBinding(
    component: DataBindingComponent?,
    root: View,
    val languageRow: TextView,
    val languageValue: TextView,
    val pushRow: TextView,
    val pushValue: TextView,
    val themeRow: TextView,
    val themeValue: TextView,
    val toolbarLayout: ToolbarLayout,
) : ViewDataBinding(component, root, 3) {

    var fragment: SettingsFragment? = null
        set(value) { field = value; invalidateAll() }

    var viewModel: SettingsViewModel? = null
        set(value) { field = value; invalidateAll() }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** Inflates settings_fragment with no parent and binds it with the app's default component. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingsFragmentBinding =
            SettingsFragmentBindingImpl(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.settings_fragment, null, false))
    }
}
