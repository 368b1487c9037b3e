/*
 * Data binding for one date-choice row. It shows a title string resource and shows or hides an
 * icon depending on whether the row is selected. invalidateAll marks a full rebind and schedules
 * it. executeBindings takes and clears the dirty flags under the lock, then reads titleRes and
 * selected from viewData and applies them. Since onFieldChange observes nothing and setVariable
 * accepts nothing, a new viewData is only applied on a later rebind.
 */
package app.statement.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent
import com.pritatec.overview.ui.currency.statement.select.SelectDateModel

class CurrencyStatementItemBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    iconView: ImageView,
    titleView: TextView,
    rootLayout: ConstraintLayout
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Row model read by executeBindings. Assigning it sets no dirty bit. When it is null, title
     * resource 0 and "not selected" are used.
     */
    var viewData: SelectDateModel? = null
    val iconView: ImageView
    val titleView: TextView
    val rootLayout: ConstraintLayout
    /**
     * Pending-change bits, read and written only under synchronized(this). Zero means nothing is
     * left to bind.
     */
    var dirtyFlags: Long = 0L

    init {
        this.iconView = iconView
        this.titleView = titleView
        this.rootLayout = rootLayout
    }

    /**
     * 0x2 passes the (j and 3) checks in executeBindings, so a full rebind reapplies both icon and
     * title.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val j: Long
        val i: Int
        val z: Boolean
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change marked after
            // this point schedules a further rebind instead of being lost.
            j = dirtyFlags
            dirtyFlags = 0L
        }
        val currencyStatementItemViewModel = viewData
        // Bit 0: view data, bit 1: full rebind.
        if (j and 3L != 0L) {
            if (currencyStatementItemViewModel != null) {
                i = currencyStatementItemViewModel.titleRes
                z = currencyStatementItemViewModel.selected
            } else {
                i = 0
                z = false
            }
        } else {
            i = 0
            z = false
        }
        if (j and 3L != 0L) {
            // The icon's visibility follows the selected flag.
            BondUtils.setVisibleOrHide(iconView, z)
            mBindingComponent.a()
            titleView.setText(titleView.context.resources.getText(i))
        }
    }

    companion object {
        @JvmField
        val postLayout = 0

        /** Inflates select_date_item, the layout the overview binder mapper builds this binding for. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): CurrencyStatementItemBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, com.pritatec.overview.R.layout.select_date_item, parent, attachToParent)
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
