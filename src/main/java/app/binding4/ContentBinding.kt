/*
 * Binds a StatsBreakdownViewModel's disposables4 list state and a bottom inset, read from a
 * dimension resource, into the binding of a wrapped GeneralContentView. executeBindings takes a
 * snapshot of dirtyFlags and clears it under this object's lock, then pushes both values inward.
 * Within this class only invalidateAll sets the flags, storing 2, so a pass does work only after
 * invalidation.
 */
package app.binding4

import android.view.View
import androidx.databinding.ViewDataBinding
import app.dialog.model.ItemListStateImpl
import app.invest.breakdown2.StatsBreakdownViewModel
import com.pritatec.core.ui.content.GeneralContentView

class ContentBinding(c: androidx.databinding.DataBindingComponent, view1: View, view2: GeneralContentView) :
    ViewDataBinding(c, view1, 0) {
    /**
     * These are pending-change bits. Mask 3 tests bits 1 and 2, so the value 2 stored by
     * invalidateAll lets the update branch in executeBindings run.
     */
    var dirtyFlags = 0L
    /**
     * Assigning this does not set dirtyFlags. The new value is read on the next executeBindings
     * pass.
     */
    var viewModel: StatsBreakdownViewModel? = null
    val contentView: GeneralContentView

    public override fun executeBindings() {
        val dirty: Long
        var vmDisposables4: ItemListStateImpl? = null
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val vm = viewModel
        // With a null view model, vmDisposables4 stays null, and that null is still handed to
        // setViewModel below.
        if (dirty and 3 != 0L && vm != null) {
            vmDisposables4 = vm.disposables4
        }
        if (dirty and 3 != 0L) {
            // getDimension yields a pixel float, and it is read again on every pass.
            val bottomInset = contentView.resources.getDimension(2131166106)
            // Store the inset on the inner binding, mark it dirty and schedule a rebind
            val contentBinding = contentView.binding
            contentBinding.bottomInset = bottomInset
            synchronized(contentBinding) {
                // The OR keeps any bits the inner binding already has pending while adding 8.
                contentBinding.dirtyFlags = contentBinding.dirtyFlags or 8L
            }
            contentBinding.notifyPropertyChanged(6)
            contentBinding.requestRebind()
            // This runs after requestRebind has scheduled the inner pass, and the list state is
            // set last.
            contentView.binding.setViewModel(vmDisposables4)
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

    /**
     * No observable fields are registered here, so every change report is declined.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
