/*
 * Binds the pending payment details screen. The toolbar's back icon calls the fragment's
 * navigateBack, and its title follows an observable field inside the view model's state; the
 * content view is fed that same state. Masks select which parts rebind: 0xa for the back handler,
 * 0xd for the title, 0xc for the content state, and 0x8 alone for the fixed toolbar styling.
 */
package app.ui.binding3

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.databinding.fields.NonNullObservableField
import ui.state.NavigationClickListener
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragment
import Fa.DetailsViewState
import Fa.PendingPaymentDetailsViewModel

class PendingPaymentDetailsBinding(
    dataBindingComponent: androidx.databinding.DataBindingComponent,
    view: View,
    val contentView: GeneralContentView,
    val toolbarLayout: ToolbarLayout,
) : ViewDataBinding(dataBindingComponent, view, 1) {

    var state: PendingPaymentDetailsViewModel? = null

    var fragment: PendingPaymentDetailsFragment? = null

    /**
     * invalidateAll sets 0x8, which falls inside every mask below, so a full rebind refreshes all
     * parts.
     */
    var mDirtyFlags: Long = 0L

    /**
     * Only a property-0 change on the observed title field (slot 0) marks bit 0x1, and through
     * mask 0xd that bit reaches only the title branch.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            observable as NonNullObservableField<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var contentState: DetailsViewState? = null
        val handler: (() -> Unit)?
        val title: String?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = fragment
        val state = state
        // 0xa is fragment bit 0x2 plus full-rebind 0x8. The toolbar's back icon navigates back.
        val fragmentFlags = 0xaL and dirtyFlags
        if (fragmentFlags != 0L && fragment != null) {
            handler = { fragment.navigateBack() }
        } else {
            handler = null
        }

        val stateFlags = 0xdL and dirtyFlags
        if (stateFlags != 0L) {
            contentState = state?.state
            val toolbarTitle = contentState?.toolbarTitle
            // Slot 0 is moved to the current toolbarTitle field, so later changes to it come back
            // through onFieldChange.
            updateRegistration(0, toolbarTitle)
            title = toolbarTitle?.get()
        } else {
            title = null
        }

        // Mask 0xc is a subset of 0xd, so contentState has already been read whenever this branch
        // runs.
        if (dirtyFlags and 0xcL != 0L) {
            val margin = contentView.resources.getDimension(2131166106)
            val nonNullState = contentState!!
            val contentBinding = contentView.binding
            contentBinding.bottomInset = margin
            // The content binding's bit 8 is set under that binding's own lock before its rebind
            // is requested. Property id 6 is announced to its observers.
            synchronized(contentBinding) {
                contentBinding.dirtyFlags = contentBinding.dirtyFlags or 8L
            }
            contentBinding.notifyPropertyChanged(6)
            contentBinding.requestRebind()
            contentView.binding.setViewModel(nonNullState)
        }
        // This styling reads no variable, so it is applied only on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            io.realm.internal.p_2.B(toolbarLayout, 2131231310, toolbarLayout, "toolbarLayout")
            io.realm.internal.p_2.w(toolbarLayout, 2131099858, toolbarLayout, "toolbarLayout")
            val numColor = ViewDataBinding.getColorFromResource(toolbarLayout, 2131100662)
            toolbarLayout.setToolbarTitleColor(numColor)
            toolbarLayout.setToolbarColor(ViewDataBinding.getColorFromResource(toolbarLayout, 2131100663))
        }
        // This branch reuses the 0xa mask from the handler computation, so the listener is
        // replaced only when that mask matched.
        if (fragmentFlags != 0L) {
            toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, handler!!))
        }
        if (stateFlags != 0L) {
            toolbarLayout.setTitle(title!!)
        }
    }

    companion object {
        const val ROOT_INDEX = 0

        fun inflate(inflater: android.view.LayoutInflater): PendingPaymentDetailsBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.pending_payment_details_fragment, null, false)
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
