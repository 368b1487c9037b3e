/*
 * Binds the breakdown pager screen. The tabs are set up with the ViewPager, the toolbar is
 * configured from resources, the title comes from the inherited title field, and the navigation
 * icon calls navigateBack on the bound StatsBreakdownPagerFragment. The bits differ from the
 * loan-status pager binding: invalidateAll stores 4, which matches the setup block (mask 4), the
 * listener block (mask 5) and the title block (mask 6) in one pass. Bit 1 alone would refresh only
 * the listener, and bit 2 alone only the title.
 */
package app.binding4

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import ui.state.NavigationClickListener
import com.google.android.material.tabs.TabLayout
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerFragment

class StatsBreakdownPagerBindingImpl(
    c: androidx.databinding.DataBindingComponent,
    view1: View,
    view2: ViewPager?,
    view3: TabLayout?,
    view4: ToolbarLayout?
) : StatsBreakdownPagerBinding(c, view1, view2, view3, view4) {
    var dirtyFlags: Long = 0
    /**
     * Because the lambda reads this.item when clicked, the cached instance never needs
     * retargeting.
     */
    var onClickListener: (() -> Unit)? = null

    public override fun executeBindings() {
        val dirty: Long
        var viewModelToolbarNavigationIconClickListener: (() -> Unit)? = null
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val item: StatsBreakdownPagerFragment? = this.item
        // The title is read on every pass but applied only under mask 6.
        val toolbarTitle = title
        if (dirty and 5 != 0L && item != null) {
            // Reuse the cached click handler; it navigates back from the fragment bound at click time
            viewModelToolbarNavigationIconClickListener = this.onClickListener
            // Created once and cached, so later passes do not allocate.
            if (viewModelToolbarNavigationIconClickListener == null) {
                // If item is null when the icon is clicked, navigateBack is not invoked.
                viewModelToolbarNavigationIconClickListener = { this.item?.navigateBack() }
                this.onClickListener = viewModelToolbarNavigationIconClickListener
            }
        }
        // Runs only when invalidateAll set 4. Unlike LoanStatusPagerBindingImpl, no fixed title is
        // applied here; the title comes from toolbarTitle.
        if (dirty and 4L != 0L) {
            tabs.setupWithViewPager(viewPager)
            io.realm.internal.p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
            io.realm.internal.p_2.w(
                toolbar,
                2131099858,
                toolbar,
                "toolbarLayout"
            )
            val colorOnBackground = ViewDataBinding.getColorFromResource(toolbar, 2131100662)
            toolbar.setToolbarTitleColor(colorOnBackground)
            val colorSurface = ViewDataBinding.getColorFromResource(toolbar, 2131100663)
            toolbar.setToolbarColor(colorSurface)
        }
        if (dirty and 5L != 0L) {
            // With no item, the cached lambda is not read, so a null callback is wrapped instead.
            // A new wrapper is built on every matching pass.
            toolbar.setNavigationIconClickListener(
                NavigationClickListener(
                    1,
                    viewModelToolbarNavigationIconClickListener
                )
            )
        }
        if (dirty and 6L != 0L) {
            // toolbarTitle is passed to setTitle as it is, including when it is null.
            toolbar.setTitle(toolbarTitle)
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
            // In this class, bit 4 drives the one-time setup, so the value 4 (rather than 2) is
            // what makes the setup block run.
            dirtyFlags = 4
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
