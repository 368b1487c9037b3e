/*
 * Hands a graph item to a ProfitGraphView: its strategy id and whether the graph is editable,
 * followed by a call to the view's initViewModel. setViewModel marks bit 1 and invalidateAll bit
 * 2. executeBindings applies the item once in any pass where either bit is set.
 */
package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import com.pritatec.invest.strategy.ui.overview.StrategyGraph as ProfitGraphItem
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView

class ProfitGraphBinding(
    component: DataBindingComponent,
    view: View,
    @JvmField val profitGraph: ProfitGraphView
) : ViewDataBinding(component, view, 0) {
    /**
     * Read only in executeBindings; assigning it directly, without setViewModel, marks no bit.
     */
    @JvmField
    var viewModel: ProfitGraphItem? = null

    /**
     * Bit 1 means a new item and bit 2 a full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    fun setViewModel(viewModel: ProfitGraphItem?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        val changed = dirtyFlags and 3L
        var strategyId: String? = null
        var activeInvestments = false
        // A null item leaves strategyId null and activeInvestments false.
        if (changed != 0L && viewModel != null) {
            strategyId = viewModel.strategyId
            activeInvestments = viewModel.activeInvestments
        }
        if (changed != 0L) {
            // The graph's strategy id is lateinit: a null item leaves it as it is.
            if (strategyId != null) profitGraph.strategyId = strategyId
            // A strategy with active investments gets the editable graph.
            profitGraph.editable = activeInvestments
            // Runs after strategyId and editable are assigned, on every item change and full
            // rebind. With a null item the view keeps its earlier strategy id but becomes
            // non-editable.
            profitGraph.initViewModel()
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        const val EMPTY: Int = 0
    }

    /** Sets the variable whose BR id is given; false for an id this layout does not declare. */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            13 -> setViewModel(value as ProfitGraphItem?)
            else -> return false
        }
        return true
    }
}
