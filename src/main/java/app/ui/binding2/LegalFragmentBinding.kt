/*
 * Binds a screen for LegalFragment with three parts: the toolbar's fixed resource setup and
 * colors, a navigation listener built around the fragment, and the viewModel's list state, which
 * is handed with a bottom inset to contentView's nested RefreshableListBinding. Dirty bits choose
 * the work: 0x4, set by invalidateAll, is in every mask, while masks 0x5 and 0x6 also react to
 * bits 0x1 and 0x2 for the fragment and viewModel inputs. executeBindings reads all inputs before
 * writing anything. It then updates the content binding, styles the toolbar, and installs the
 * navigation listener last.
 */
package app.ui.binding2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import app.dialog.model.ItemListStateImpl
import androidx.databinding.DataBindingComponent
import app.legal.lambdas.LegalDocsPresenter
import app.ui.binding.RefreshableListBinding
import ui.state.NavigationClickListener
import com.pritatec.account.ui.legal.LegalFragment
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2

class LegalFragmentBinding(bindingComponent: DataBindingComponent, root: View, content: GeneralContentView, toolbarLayout: ToolbarLayout) :
        ViewDataBinding(bindingComponent, root, 0) {
    val contentView: GeneralContentView = content
    val toolbarLayout: ToolbarLayout = toolbarLayout
    var dirtyFlags = 0L
    /**
     * Assigning fragment or viewModel does not touch dirtyFlags. A new value therefore reaches the
     * views only in a pass whose flags meet its mask, such as one after invalidateAll.
     */
    internal var fragment: LegalFragment? = null
    var viewModel: LegalDocsPresenter? = null
    var clickHandler: NavigationClickListener? = null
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
        var clickHandlerFragmentProvider: NavigationClickListener? = null
        val clickHandlerFragmentArg = dirtyFlagsFragment and 0x5L
        if (clickHandlerFragmentArg != 0x0L) {
            if (fragment != null) {
                // The listener kept in clickHandler is created once and then reused, and only its
                // fragment is updated on each pass. With a null fragment nothing is created, and
                // the toolbar gets a listener wrapping null.
                val clickHandler = clickHandler ?: NavigationClickListener(8)
                this.clickHandler = clickHandler
                clickHandler.fragment = fragment
                clickHandlerFragmentProvider = clickHandler
            }
        }
        var viewModelState: ItemListStateImpl? = null
        val viewModelStateArg = dirtyFlagsFragment and 0x6L
        if (viewModelStateArg != 0x0L) {
            if (viewModel != null) {
                viewModelState = viewModel.disposables3
            }
        }
        if (viewModelStateArg != 0x0L) {
            // The inset and the state are sent together under mask 0x6. With a null viewModel the
            // content binding still gets the inset, but a null state.
            val bottomInset: Float = contentView.resources.getDimension(2131166106)
            // Pass the bottom inset to the content binding and rebind it
            val contentBinding: RefreshableListBinding = contentView.binding
            contentBinding.bottomInset = bottomInset
            // This locks on the content binding itself, the same kind of monitor these bindings
            // hold around their own flag words. The read-modify-write that adds bit 0x8 is
            // therefore not interleaved with another update made under that lock.
            synchronized(contentBinding) {
                contentBinding.dirtyFlags = contentBinding.dirtyFlags or 0x8L
            }
            // The notification and the rebind request come after bottomInset is stored, so
            // observers and the scheduled pass see the new value.
            contentBinding.notifyPropertyChanged(6)
            contentBinding.requestRebind()
            contentView.binding.setViewModel(viewModelState)
        }
        if ((dirtyFlagsFragment and 0x4L) != 0x0L) {
            p_2.B(toolbarLayout, 2131231310, toolbarLayout, "toolbarLayout")
            p_2.w(toolbarLayout, 2131099858, toolbarLayout, "toolbarLayout")
            p_2.x(toolbarLayout, 2132018634, toolbarLayout, "toolbarLayout", "title")
            toolbarLayout.setToolbarTitleColor(ViewDataBinding.getColorFromResource(toolbarLayout, 2131100662))
            toolbarLayout.setToolbarColor(ViewDataBinding.getColorFromResource(toolbarLayout, 2131100663))
        }
        if (clickHandlerFragmentArg != 0x0L) {
            toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, clickHandlerFragmentProvider))
        }
    }

    override fun hasPendingBindings() =
            synchronized(this) { dirtyFlags != 0x0L }
    companion object {
        const val BINDING_COMPONENT_INDEX = 0

        /** Inflates legal_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): LegalFragmentBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.legal_fragment, null, false)
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
