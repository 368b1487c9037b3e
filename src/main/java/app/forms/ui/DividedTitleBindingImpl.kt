/*
 * Fills a title row from an Action: the title goes to titleView, and bottomLine decides the
 * divider's start margin. setViewModel() and invalidateAll() set values 1 and 2 and request a
 * rebind. executeBindings() clears them under the lock, works out the margin and then writes the
 * divider and title in one step.
 */
package app.forms.ui

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pritatec.dynamic.forms.R
import app.ui.common.ViewDensity as UiComponents
import app.ui.common.WalletComposables
import app.form.Action
import androidx.databinding.DataBindingComponent

class DividedTitleBindingImpl(component: DataBindingComponent, root: View, divider: View, titleView: TextView, rootLayout: ConstraintLayout) : DividedTitleBinding(component, root, divider, titleView, rootLayout) {
    @JvmField
    var dirtyFlags: Long = 0

    override fun setViewModel(viewModel: Action?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 0)
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelTitle: String? = null
        val viewModel = this.viewModel
        // The margin stays at 0 dp when bottomLine is true. It becomes 16 only when bottomLine is
        // false, which includes a null viewModel.
        var marginStartDp = 0
        val dirtyFlagsAndL = dirtyFlags and 3L

        if (dirtyFlagsAndL != 0L) {
            val viewModelBottomLine: Boolean
            if (viewModel != null) {
                viewModelTitle = viewModel.title
                viewModelBottomLine = viewModel.bottomLine
            } else {
                viewModelBottomLine = false
            }
            if (dirtyFlagsAndL != 0L) {
                // Adds 8 for bottomLine true or 4 for false, but only to the local copy. The later
                // test masks with 3, so these bits don't change whether the views update.
                dirtyFlags = dirtyFlags or if (viewModelBottomLine) 8L else 4L
            }
            if (!viewModelBottomLine) {
                marginStartDp = 16
            }
        }
        if ((dirtyFlags and 3L) != 0L) {
            // Set the divider's start margin, converted from dp to px
            val marginStartPx = UiComponents.viewDpToPx(this.divider, marginStartDp)
            // The cast throws ClassCastException if the divider's parent gives it layout params
            // without margins. Assigning the params back makes the view pick up the new margin.
            val layoutParams = this.divider.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = marginStartPx.toInt()
            this.divider.layoutParams = layoutParams
            // A null viewModel leaves the title null, and that null is passed on as it is.
            WalletComposables.setTextIfChanged(this.titleView, viewModelTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Filled once, when the companion is first used, with R.id.divider stored under the value
         * 3.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.divider, 3)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
