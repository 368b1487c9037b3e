/*
 * Binds a single-choice option row. executeBindings reads the option and the underline flag from
 * the base class's viewModel. It shows a check icon for the selected option, the option title and
 * an optional divider, and enables the prefix icon only while the option is unselected. dirtyFlags
 * is swapped to 0 under a lock before views are touched.
 */
package app.databinding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import app.ui.common.TextViewBindings
import app.ui.binding.VisibilityBindings

class SuitabilityOptionItemBinding(
    component: DataBindingComponent,
    view: View,
    prefixIcon: View,
    checkIcon: ImageView,
    optionTitle: TextView, dividerView: View) : HeaderItemBindingBase(component, view, prefixIcon, checkIcon, optionTitle,
    dividerView
) {
    var dirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var visibility: Boolean = false
        var title: String? = null
        val mdl = viewModel
        var enabled = false
        var endsExist = false

        if ((3L and dirtyFlags) != 0L) {
            val query = mdl?.option
            endsExist = mdl?.underline ?: false
            // A missing model or option counts as unselected, so the check icon is gone and the
            // prefix icon enabled.
            enabled = query?.selected ?: false
            // The prefix icon's enabled state is the inverse of selection; a selected option
            // disables it while the check icon shows.
            visibility = !enabled
            title = query?.title
        }

        if ((3L and dirtyFlags) != 0L) {
            prefixIcon.setEnabled(visibility)
            VisibilityBindings.setVisibleOrGone(checkIcon, enabled)
            TextViewBindings.setTextIfChanged(optionTitle, title)
            VisibilityBindings.setVisibleOrGone(dividerView, endsExist)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
