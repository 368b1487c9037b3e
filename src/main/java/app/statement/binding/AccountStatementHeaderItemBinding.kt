package app.statement.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pritatec.overview.R
import ui.details.PeriodHeader

/**
 * Binding of account_statement_header_item: the statement's period header. The whole row is
 * clickable (it opens the period selection); the text shows the period.
 */
class AccountStatementHeaderItemBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val container: FrameLayout,
    @JvmField val titleText: TextView,
) : ViewDataBinding(component, root, 0) {

    // Dirty bits: 0x1 item, 0x2 full rebind.
    @JvmField
    var dirtyFlags: Long = -1L

    /** The row that takes the click: the whole item. */
    val clickable: View get() = container

    var item: PeriodHeader? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            requestRebind()
        }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {
        val flags = synchronized(this) {
            val f = dirtyFlags
            dirtyFlags = 0L
            f
        }
        if ((flags and 3L) != 0L) {
            titleText.text = item?.period
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountStatementHeaderItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.account_statement_header_item, parent, attachToParent)
    }
}
