/*
 * Binds a screen for PersonalInformationFragment with three parts: the toolbar's fixed resource
 * setup and colors, a back-navigation listener built from the fragment, and the viewModel's list
 * state, which is passed with a bottom inset into the nested RefreshableListBinding. Bit 0x4, set
 * by invalidateAll, drives every section; masks 0x5 and 0x6 also take bits 0x1 and 0x2 for the
 * fragment and viewModel inputs. All inputs are read before any view is written, and the toolbar
 * listener is set after the toolbar styling.
 */
package app.ui.binding2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import app.dialog.model.ItemListStateImpl
import androidx.databinding.DataBindingComponent
import app.ui.binding.RefreshableListBinding
import ui.state.NavigationClickListener
import com.pritatec.account.ui.information.PersonalInformationFragment
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2
import personalinfo.PersonalInfoViewModel

class PersonalInformationBinding(bindingComponent: DataBindingComponent, root: View, content: GeneralContentView,
                                 toolbarLayout: ToolbarLayout) : ViewDataBinding(bindingComponent, root, 0) {
    val contentView: GeneralContentView = content
    val toolbarLayout: ToolbarLayout = toolbarLayout
    var dirtyFlags = 0x0L
    /**
     * These are plain fields, so changing fragment or viewModel sets no bit. The change shows only
     * after a pass whose flags meet 0x5 or 0x6, such as one after invalidateAll.
     */
    internal var fragment: PersonalInformationFragment? = null
    var viewModel: PersonalInfoViewModel? = null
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
        // The lambda is not kept on the binding. It is rebuilt on each pass that meets 0x5 and
        // captures the fragment read at the start of that pass.
        var clickHandlerFragmentProvider: (() -> Unit)? = null
        val clickHandlerFragmentArg = dirtyFlagsFragment and 0x5L
        if (clickHandlerFragmentArg != 0x0L) {
            if (fragment != null) {
                // The toolbar's back icon navigates back (kind 9 of the merged ArgumentsProvider). A
                // null fragment leaves the listener with a null provider.
                clickHandlerFragmentProvider = { fragment.navigateBack() }
            }
        }
        var viewModelState: ItemListStateImpl? = null
        val viewModelStateArg = dirtyFlagsFragment and 0x6L
        if (viewModelStateArg != 0x0L) {
            if (viewModel != null) {
                viewModelState = viewModel.state
            }
        }
        val viewModelStateEMPTY = viewModelState
        if (viewModelStateArg != 0x0L) {
            // A null viewModel still sends the inset, followed by a null state for the content
            // binding.
            val bottomInset: Float = contentView.resources.getDimension(2131166106)
            // Pass the bottom inset to the content binding and rebind it
            val contentBinding: RefreshableListBinding = contentView.binding
            contentBinding.bottomInset = bottomInset
            // The content binding's flag word is updated under that binding's own monitor,
            // matching the locking this file uses for its own flags. This keeps the OR of bit 0x8
            // a single guarded read-modify-write.
            synchronized(contentBinding) {
                contentBinding.dirtyFlags = contentBinding.dirtyFlags or 0x8L
            }
            contentBinding.notifyPropertyChanged(6)
            contentBinding.requestRebind()
            contentView.binding.setViewModel(viewModelStateEMPTY)
        }
        if ((dirtyFlagsFragment and 0x4L) != 0x0L) {
            p_2.B(toolbarLayout, 2131231310, toolbarLayout, "toolbarLayout")
            p_2.w(toolbarLayout, 2131099858, toolbarLayout, "toolbarLayout")
            p_2.x(toolbarLayout, 2132018645, toolbarLayout, "toolbarLayout", "title")
            toolbarLayout.setToolbarTitleColor(ViewDataBinding.getColorFromResource(toolbarLayout, 2131100662))
            toolbarLayout.setToolbarColor(ViewDataBinding.getColorFromResource(toolbarLayout, 2131100663))
        }
        if (clickHandlerFragmentArg != 0x0L) {
            // When the fragment was null, the listener wraps a null provider. A new listener
            // replaces the old one on every pass that meets 0x5.
            toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, clickHandlerFragmentProvider))
        }
    }

    /**
     * Reads the flags under the same lock that executeBindings uses to clear them.
     */
    override fun hasPendingBindings() =
            synchronized(this) { dirtyFlags != 0x0L }
    companion object {
        const val BINDING_COMPONENT_INDEX = 0

        /** Inflates personal_information_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): PersonalInformationBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.personal_information_fragment, null, false)
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
