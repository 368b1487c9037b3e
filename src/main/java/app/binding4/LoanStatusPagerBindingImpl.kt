/*
 * Binds the loan-status pager screen. The tabs are set up with the ViewPager, the toolbar is
 * configured through io.realm.internal.p_2 calls and two color resources, and the navigation icon
 * is wired to a handler that carries the bound LoanStatusPagerFragment. invalidateAll stores 2,
 * which matches both the setup block (mask 2) and the listener block (mask 3), so one pass after
 * invalidation does all of it. The handler is created once, cached in onClickListener, and only
 * retargeted on later passes.
 */
package app.binding4

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import ui.state.NavigationClickListener
import com.google.android.material.tabs.TabLayout
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerFragment

class LoanStatusPagerBindingImpl(
    c: androidx.databinding.DataBindingComponent,
    view: View,
    vpPager: ViewPager,
    tabs: TabLayout,
    toolbar: ToolbarLayout
) : LoanStatusPagerBinding(c, view, vpPager, tabs, toolbar) {
    /**
     * This is kept across passes. It is first created on a pass that has a non-null item.
     */
    var onClickListener: NavigationClickListener? = null
    var dirtyFlags = 0L

    public override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val item: LoanStatusPagerFragment? = this.item
        var onClick: NavigationClickListener? = null
        // With no item, onClick stays null, and a null handler is then wrapped in the listener
        // below.
        if (dirty and 3 != 0L && item != null) {
            // Reuse the cached click handler and point it at the current fragment
            onClick = this.onClickListener
            if (onClick == null) {
                onClick = NavigationClickListener(20)
                this.onClickListener = onClick
            }
            // Retargeting the handler on every pass makes a cached handler act on the current
            // item.
            onClick.fragment = item
        }
        // Only bit 2 runs this setup. A pass with bit 1 alone skips it and refreshes just the
        // navigation listener.
        if (dirty and 2 != 0L) {
            tabs.setupWithViewPager(this.viewPager)
            io.realm.internal.p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
            io.realm.internal.p_2.w(toolbar, 2131099858, toolbar, "toolbarLayout")
            io.realm.internal.p_2.x(
                toolbar,
                2132018318,
                toolbar,
                "toolbarLayout",
                "title"
            )
            // The title color and the toolbar color are looked up from resources each time this
            // block runs.
            var color = ViewDataBinding.getColorFromResource(toolbar, 2131100662)
            toolbar.setToolbarTitleColor(color)
            color = ViewDataBinding.getColorFromResource(toolbar, 2131100663)
            toolbar.setToolbarColor(color)
        }
        if (dirty and 3 != 0L) {
            // A new NavigationClickListener wraps onClick on every matching pass, even when the
            // cached handler has not changed.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, onClick))
        }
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

    companion object {
        val sViewsWithIds: android.util.SparseIntArray = SparseIntArray().apply {
            put(R.id.top_view, 2)
            put(R.id.vp_pager, 3)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
