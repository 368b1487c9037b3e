package app.binding2

import com.finance.investing.pritatec.R
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.Observable
import androidx.viewpager.widget.ViewPager
import androidx.databinding.DataBindingComponent
import com.google.android.material.tabs.TabLayout

/**
 * Binding whose only dirty bit, 0x2, marks the initial pass. G() ignores every field change.
 */
class ViewPagerTabsBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    viewPager: ViewPager,
    tabLayout: TabLayout
) : PagerBinding(bindingComponent, root, viewPager, tabLayout) {

    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
    @JvmField
    var mDirtyFlags = 0L

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The tabs are linked to the pager only on a pass after invalidateAll(). Passes with no flags skip
        // this step, so linking again requires calling invalidateAll() first.
        if ((dirtyFlags and 0x2L) != 0L) {
            tabs.setupWithViewPager(viewPager)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362086, 2)
            sViewsWithIds.put(R.id.titleText, 3)
            sViewsWithIds.put(2131363261, 4)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
