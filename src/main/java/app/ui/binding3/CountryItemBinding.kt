/*
 * Data binding for one country row. When a rebind runs, executeBindings copies the item's name,
 * code, amount and underline flag onto the title, flag image, subtitle and container views. Dirty
 * bits are read and cleared under a lock before the views are written. A rebind requested during
 * binding is therefore kept for the next pass.
 */
package app.ui.binding3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.ui.common.CountryUtils
import app.ui.view.VisibilityUtils
import Fa.CountryItem

class CountryItemBinding(
    dataBindingComponent: androidx.databinding.DataBindingComponent,
    view: View,
    val titleView: TextView,
    val flagView: ImageView,
    val subtitleView: TextView,
    val containerView: View,
) : ViewDataBinding(dataBindingComponent, view, ROOT_INDEX) {

    var state: CountryItem? = null

    /**
     * These are the pending-change bits. invalidateAll sets 0x2, and executeBindings acts when bit
     * 0x1 or 0x2 (mask 0x3) is set.
     */
    var mDirtyFlags: Long = 0L

    /**
     * No observable fields are registered, so field notifications never schedule a rebind.
     */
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
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Snapshots and clears the dirty bits inside the lock, then writes the views outside it, so UI
     * work never holds the monitor.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var modelName: String? = null
        var underlineVisible = false
        var countryCode: String? = null
        var amount: String? = null
        val state = state

        if (dirtyFlags and 3L != 0L && state != null) {
            modelName = state.name
            underlineVisible = state.underlineVisible
            countryCode = state.code
            amount = state.amount
        }
        if (dirtyFlags and 3L != 0L) {
            h5.k_2.B(titleView, amount)
            val context = flagView.context
            // The country code selects the flag drawable, which is set as the image over a fixed
            // background drawable.
            val res = CountryUtils.flagResource(context, countryCode!!)
            flagView.background = u1.a_2.e(flagView.context, 2131231237)
            flagView.setImageResource(res)
            h5.k_2.B(subtitleView, modelName)
            VisibilityUtils.setVisibleOrGone(containerView, underlineVisible)
        }
    }

    companion object {
        const val ROOT_INDEX = 0
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
