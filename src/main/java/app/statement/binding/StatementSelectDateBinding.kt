/*
 * Data binding for the statement date-selection screen. It wires the toolbar's navigation click to
 * the fragment and passes the view model's selectionState into the content view's inner binding.
 * invalidateAll sets only bit 4. executeBindings snapshots and clears the flags under the lock,
 * then runs each block only when its mask matches: 5 for the click listener, 6 for the content
 * binding, and 4 for the toolbar setup calls.
 */
package app.statement.binding

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.overview.ui.currency.statement.select.SelectDateArgumentsSupplier
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragment
import com.pritatec.overview.ui.currency.statement.select.SelectDateViewModel
import io.realm.internal.p_2
import ui.state.NavigationClickListener
import androidx.databinding.p

class StatementSelectDateBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    contentView: GeneralContentView,
    toolbarLayout: ToolbarLayout
) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * fragment and statementState are assigned directly, without marking a dirty bit, so
     * executeBindings reads them on the next rebind.
     */
    var fragment: SelectDateFragment? = null
    val contentView: GeneralContentView
    val toolbarLayout: ToolbarLayout
    var statementState: SelectDateViewModel? = null
    /**
     * Cached supplier, reused across rebinds. It is created on the first rebind that has a
     * non-null fragment.
     */
    var clickHandler: SelectDateArgumentsSupplier? = null
    var dirtyFlags: Long = 0L
    init {
        this.contentView = contentView
        this.toolbarLayout = toolbarLayout
    }
    /**
     * 4 alone still passes masks 5 and 6 (4 and 5 = 4, 4 and 6 = 4), so a full rebind runs every
     * block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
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
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0L
        }
        val statementExtractCategoryFragment = fragment
        val statementExtractCategoryViewModel = statementState
        var onClickListener: SelectDateArgumentsSupplier? = null
        // Bit 0: fragment, bit 1: view model, bit 2: full rebind.
        if (j and 5L != 0L &&
            statementExtractCategoryFragment != null
        ) {
            // Only the supplier's fragment is updated, so the same listener object is kept. When
            // the fragment is null, onClickListener stays null.
            var onClickListener2 = clickHandler
            if (onClickListener2 == null) {
                onClickListener2 = SelectDateArgumentsSupplier()
                clickHandler = onClickListener2
            }
            onClickListener2.fragment = statementExtractCategoryFragment
            onClickListener = onClickListener2
        }
        // Null when statementState is null or the mask misses; that null is then passed to
        // setViewModel.
        val bondBrowseViewModel = if (j and 6L != 0L) {
            if (statementExtractCategoryViewModel != null) {
                statementExtractCategoryViewModel.selectionState
            } else {
                null
            }
        } else {
            null
        }
        if (j and 6L != 0L) {
            val dimension = contentView.resources.getDimension(2131166106)
            val contentBinding = contentView.binding
            contentBinding.bottomInset = dimension
            // Bit 8 is OR-ed into the inner binding's flags under that binding's own lock, so it
            // is not lost to a concurrent snapshot there. requestRebind then schedules the inner
            // rebind.
            synchronized(contentBinding) {
                contentBinding.dirtyFlags = contentBinding.dirtyFlags or 8L
            }
            contentBinding.p(6)
            contentBinding.requestRebind()
            contentView.binding.setViewModel(bondBrowseViewModel)
        }
        if (j and 4L != 0L) {
            p_2.B(toolbarLayout, 2131230983, toolbarLayout, "toolbarLayout")
            p_2.w(toolbarLayout, 2131099858, toolbarLayout, "toolbarLayout")
            p_2.x(toolbarLayout, 2132017195, toolbarLayout, "toolbarLayout", "title")
        }
        if (j and 5L != 0L) {
            // Runs on mask 5, so the listener is replaced when the fragment changes or on a full
            // rebind. The supplier passed in may be null.
            toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, onClickListener))
        }
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
