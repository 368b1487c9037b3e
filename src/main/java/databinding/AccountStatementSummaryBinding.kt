/*
 * A data binding with nothing to bind for the statement summary row. Every binding hook is empty
 * or returns false, so the framework finds no pending work and no variable it accepts. inflate
 * builds the view and wraps it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pritatec.overview.R

/**
 * The binding of account_statement_summary, the statement list's summary row for an EmptyItem: it
 * has no variables and binds nothing.
 */
class AccountStatementSummaryBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Clearing the root's tag and then calling setRootTag lets DataBindingUtil.getBinding find
     * this binding from the view.
     */
    init {
        root.tag = null
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountStatementSummaryBinding {
            // The view is inflated unattached and added only when attachToParent is true. With a
            // null parent, nothing is added even then.
            val root = inflater.inflate(R.layout.account_statement_summary, parent, false)
            if (attachToParent) parent?.addView(root)
            return AccountStatementSummaryBinding(DataBindingUtil.getDefaultComponent(), root)
        }
    }
}
