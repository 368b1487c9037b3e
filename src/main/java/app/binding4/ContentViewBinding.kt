package app.binding4

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding6.InvestmentDetailsViewModel
import app.dialog.model.ItemListStateImpl
import com.pritatec.core.ui.content.GeneralContentView

class ContentViewBinding(c: androidx.databinding.DataBindingComponent, view1: View, view2: GeneralContentView) :
    ViewDataBinding(c, view1, 0) {
    var dirtyFlags = 0L
    var viewModel: InvestmentDetailsViewModel? = null
    val contentView: GeneralContentView

    /**
     * Whenever bit 1 or bit 2 is dirty, this pushes the bottom inset and the view model's
     * list state into the inner content binding.
     */
    public override fun executeBindings() {
        val dirty: Long
        var vmDisposables5: ItemListStateImpl? = null
        // Snapshot and clear under the lock, so flags set during binding run in the next pass
        // instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val vm = viewModel
        if (dirty and 3 != 0L && vm != null) {
            vmDisposables5 = vm.state
        }
        if (dirty and 3 != 0L) {
            val bottomInset = contentView.resources.getDimension(2131166106)
            // Store the inset on the inner binding, mark it dirty and schedule a rebind
            val contentBinding = contentView.binding
            contentBinding.bottomInset = bottomInset
            // Bit 8 is ORed in under the inner binding's lock, so no other flag it holds is
            // dropped. Its next pass then rebinds the inset.
            synchronized(contentBinding) {
                contentBinding.dirtyFlags = contentBinding.dirtyFlags or 8L
            }
            contentBinding.notifyPropertyChanged(6)
            contentBinding.requestRebind()
            // When viewModel is null, this passes null.
            contentView.binding.setViewModel(vmDisposables5)
        }
    }

    init {
        contentView = view2
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** Inflates loan_status_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): ContentViewBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.loan_status_fragment, root, attachToRoot)
    }
}
