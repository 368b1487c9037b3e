/*
 * Binds the notifications settings layout to a fragment and a view model that are set as
 * properties. Each setter, or invalidateAll, marks the binding dirty and requests a rebind.
 * executeBindings then pushes the view model's state into the content view and wires the toolbar's
 * back icon to the fragment.
 */
package app.push.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.push.settings.NotificationsSettingsViewModel
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.push.notifications.R
import app.ui.base.BaseFragment

/**
 * The binding of notifications_settings_fragment: the toolbar, whose navigation icon leaves the screen, and the
 * content view ([list]) showing the view model's list state (rows, loading, error).
 */
class NotificationsSettingsFragmentBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val contentView: GeneralContentView,
    @JvmField val toolbarLayout: ToolbarLayout,
) : ViewDataBinding(bindingComponent, root, 0) {

    /** The content view, under the name the fragment gives it. */
    val list: GeneralContentView get() = contentView

    /**
     * Starts at -1, so hasPendingBindings reports work before the first pass. executeBindings
     * clears it to 0 and never reads which bits were set.
     */
    @JvmField
    var dirtyFlags = -1L

    /** The settings screen (NotificationsSettingsFragment). */
    var fragment: BaseFragment<*, *>? = null
        set(value) { field = value; markDirty() }

    var viewModel: NotificationsSettingsViewModel? = null
        set(value) { field = value; markDirty() }

    private fun markDirty() {
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, replacing any bit markDirty set; only zero versus nonzero is
        // ever tested.
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /**
     * Variables are set through the fragment and viewModel properties, so no id is accepted here.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        // With no view model yet, the content view keeps whatever state it already had.
        viewModel?.let { contentView.setContentState(it.state) }
        // Copied to a local so the listener uses the fragment set at bind time. Setting another
        // fragment rebinds and replaces the listener.
        val fragment = fragment
        toolbarLayout.setNavigationIconClickListener { fragment?.navigateBack() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NotificationsSettingsFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.notifications_settings_fragment, null, false)
    }
}
