/*
 * Binds the pending payments list screen. The toolbar's back icon is wired to a
 * PendingPaymentsFragmentAction that points at the fragment, and the content view receives the
 * view model's screen state. onFieldChange always returns false. invalidateAll sets 0x4, which
 * lies inside every mask executeBindings tests (0x5, 0x6 and 0x4).
 */
package app.ui.binding3

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import ui.state.NavigationClickListener
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.problem.payments.pending.PendingPaymentsFragment
import pendingpayments.PendingPaymentsFragmentAction
import pendingpayments.ScreenState
import pendingpayments.PendingPaymentsViewModel

class PendingPaymentsBinding(
    dataBindingComponent: androidx.databinding.DataBindingComponent,
    view: View,
    val contentView: GeneralContentView,
    val toolbarLayout: ToolbarLayout,
) : ViewDataBinding(dataBindingComponent, view, ROOT_INDEX) {

    /**
     * The action is created on the first bind that has a fragment and kept across binds; each
     * later pass only re-points its fragment.
     */
    var clickHandler: PendingPaymentsFragmentAction? = null

    var state: PendingPaymentsViewModel? = null

    var fragment: PendingPaymentsFragment? = null

    var mDirtyFlags: Long = 0L

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var handler: PendingPaymentsFragmentAction?
        var contentState: ScreenState? = null

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = fragment
        val liveDataValue = state
        // Reusing one action object lets the listener reach the latest fragment without a new
        // instance per rebind. With no fragment, the handler is null.
        if (dirtyFlags and 0x5L != 0L && fragment != null) {
            handler = clickHandler
            if (handler == null) {
                handler = PendingPaymentsFragmentAction()
                clickHandler = handler
            }
            handler.fragment = fragment
        } else {
            handler = null
        }

        // Mask 0x6 is bit 0x2 plus the full-rebind bit. The fragment branch uses 0x5, which is bit
        // 0x1 plus the full-rebind bit.
        if (dirtyFlags and 0x6L != 0L && liveDataValue != null) {
            contentState = liveDataValue.state
        }

        if (dirtyFlags and 0x6L != 0L) {
            val margin = contentView.resources.getDimension(2131166106)
            val nonNullState = contentState!!
            val contentBinding = contentView.binding
            // The inset is stored first and the content binding's bit 8 is flagged under its lock,
            // so the requested rebind sees the new inset before the state is handed over.
            contentBinding.bottomInset = margin
            synchronized(contentBinding) {
                contentBinding.dirtyFlags = contentBinding.dirtyFlags or 8L
            }
            contentBinding.notifyPropertyChanged(6)
            contentBinding.requestRebind()
            contentView.binding.setViewModel(nonNullState)
        }
        // Toolbar styling reads no variable, so it is applied only on a full rebind (bit 0x4).
        if (dirtyFlags and 0x4L != 0L) {
            io.realm.internal.p_2.B(toolbarLayout, 2131231310, toolbarLayout, "toolbarLayout")
            io.realm.internal.p_2.w(toolbarLayout, 2131099858, toolbarLayout, "toolbarLayout")
            toolbarLayout.setToolbarTitleColor(ViewDataBinding.getColorFromResource(toolbarLayout, 2131100662))
            io.realm.internal.p_2.x(toolbarLayout, 2132018505, toolbarLayout, "toolbarLayout", "title")
            toolbarLayout.setToolbarColor(ViewDataBinding.getColorFromResource(toolbarLayout, 2131100663))
        }
        // This branch uses the same 0x5 mask that built the handler, so the listener is replaced
        // only when that mask matched.
        if (dirtyFlags and 0x5L != 0L) {
            toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, handler!!))
        }
    }

    companion object {
        const val ROOT_INDEX = 0

        fun inflate(inflater: android.view.LayoutInflater): PendingPaymentsBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.pending_payments_fragment, null, false)
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
