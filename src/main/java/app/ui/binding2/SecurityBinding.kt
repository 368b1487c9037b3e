/*
 * Binds a screen for SecurityFragment with three parts: the toolbar's fixed resource setup and
 * colors, a back-navigation listener from the fragment, and the viewModel's uiState, which is
 * passed with a bottom inset into the nested RefreshableListBinding. The bits work as in the other
 * screen bindings here: 0x4 from invalidateAll covers every section, while 0x5 and 0x6 also take
 * bits 0x1 and 0x2 for the fragment and viewModel inputs. executeBindings snapshots and clears the
 * flags under this object's monitor, then reads the inputs, then writes the views.
 */
package app.ui.binding2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import account.security.ScreenState
import account.security.SecuritySettingsViewModel
import androidx.databinding.DataBindingComponent
import app.ui.binding.RefreshableListBinding
import ui.state.NavigationClickListener
import com.pritatec.account.ui.security.SecurityFragment
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2

class SecurityBinding(bindingComponent: DataBindingComponent, root: View, content: GeneralContentView,
                      toolbarLayout: ToolbarLayout) : ViewDataBinding(bindingComponent, root, 0) {
    val contentView: GeneralContentView = content
    val toolbarLayout: ToolbarLayout = toolbarLayout
    var dirtyFlags = 0x0L
    /**
     * fragment and viewModel are plain fields: assigning them marks no bit. They take effect only
     * in a pass whose flags meet 0x5 or 0x6.
     */
    internal var fragment: SecurityFragment? = null
    var viewModel: SecuritySettingsViewModel? = null
    /**
     * Holds the latest back handler. Each pass that meets 0x5 with a non-null fragment replaces it
     * with a new lambda. A null fragment leaves the old handler here, while the toolbar gets a
     * null provider.
     */
    var clickHandler: (() -> Unit)? = null
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val dirtyFlagsFragment = dirtyFlags
        val fragment = this.fragment
        val viewModel = this.viewModel
        var clickHandlerFragmentProvider: (() -> Unit)? = null
        val clickHandlerFragmentArg = dirtyFlagsFragment and 0x5L
        if (clickHandlerFragmentArg != 0x0L) {
            if (fragment != null) {
                // The back click takes the bound fragment one step back (what ArgumentsProvider kind 10
                // does); a null fragment yields a null handler for the listener.
                val clickHandler: () -> Unit = { fragment.navigateBack() }
                this.clickHandler = clickHandler
                clickHandlerFragmentProvider = clickHandler
            }
        }
        var viewModelUiState: ScreenState? = null
        // Example: after invalidateAll the flags are 0x4, and 0x4 and 0x6 is 0x4, so uiState is
        // read and forwarded even when it is null.
        val viewModelUiStateArg = dirtyFlagsFragment and 0x6L
        if (viewModelUiStateArg != 0x0L) {
            if (viewModel != null) {
                viewModelUiState = viewModel.uiState
            }
        }
        val viewModelUiStateEMPTY = viewModelUiState
        if (viewModelUiStateArg != 0x0L) {
            val bottomInset: Float = contentView.resources.getDimension(2131166106)
            // Pass the bottom inset to the content binding and rebind it
            val contentBinding: RefreshableListBinding = contentView.binding
            contentBinding.bottomInset = bottomInset
            // The OR of bit 0x8 into the content binding's flags is made under that binding's
            // monitor, so it cannot interleave with another update to that word made under the
            // same lock.
            synchronized(contentBinding) {
                contentBinding.dirtyFlags = contentBinding.dirtyFlags or 0x8L
            }
            contentBinding.notifyPropertyChanged(6)
            contentBinding.requestRebind()
            contentView.binding.setViewModel(viewModelUiStateEMPTY)
        }
        if ((dirtyFlagsFragment and 0x4L) != 0x0L) {
            p_2.B(toolbarLayout, 2131231310, toolbarLayout, "toolbarLayout")
            p_2.w(toolbarLayout, 2131099858, toolbarLayout, "toolbarLayout")
            p_2.x(toolbarLayout, 2132018836, toolbarLayout, "toolbarLayout", "title")
            toolbarLayout.setToolbarTitleColor(ViewDataBinding.getColorFromResource(toolbarLayout, 2131100662))
            toolbarLayout.setToolbarColor(ViewDataBinding.getColorFromResource(toolbarLayout, 2131100663))
        }
        if (clickHandlerFragmentArg != 0x0L) {
            // This is set after the toolbar styling in the same pass. The listener is replaced
            // whenever 0x5 meets the flags.
            toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, clickHandlerFragmentProvider))
        }
    }

    override fun hasPendingBindings() =
            synchronized(this) { dirtyFlags != 0x0L }
    companion object {
        const val BINDING_COMPONENT_INDEX = 0

        /** Inflates security_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): SecurityBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.security_fragment, null, false)
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
