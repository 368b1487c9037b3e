/*
 * Binds the FAQ list screen's toolbar. Its navigation icon follows visible, its navigation click
 * goes back through the fragment, and p_2.x runs in full passes. Bit 0x1 gates the visibility
 * work, 0x2 the fragment work, and 0x4, set by invalidateAll, forces both. The RecyclerView is
 * only passed on to the base binding. One kind-1 FaqClickHandlerImpl is cached and repointed at
 * the current fragment on each pass that needs it.
 */
package faq.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import com.pritatec.core.ui.toolbar.ToolbarLayout
import drawables.Drawables
import io.realm.internal.p_2
import ui.state.NavigationClickListener

class FaqListBindingImpl(
    component: DataBindingComponent,
    view: View,
    recyclerView: RecyclerView,
    toolbarLayout: ToolbarLayout
) : FaqListBinding(component, view, recyclerView, toolbarLayout) {
    /**
     * Always holds a kind-1 handler whatever visible is, so the click goes back under either icon.
     */
    @JvmField
    var backClickHandler: FaqClickHandlerImpl? = null

    /**
     * Starts at 0 rather than -1. invalidateAll sets it to 0x4, a bit that every mask in
     * executeBindings includes.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * For example, on a full pass (0x4) with visible true and a fragment present, 0x10 is added
     * and icon 2131230983 is set. The cached kind-1 handler is then pointed at the fragment and
     * wrapped in the listener, and p_2.x runs. A later pass with only 0x1 set touches only the
     * icon.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val navigationEnabled = this.visible
        val faqListFragment = this.fragment
        val toolbarOnNavClick: FaqClickHandlerImpl?
        var toolbarNavigationIcon: Drawable? = null
        if (dirtyFlags and 0x5L != 0L) {
            // An unset visible unboxes to false and picks icon 2131231310.
            val hasNavigation = ViewDataBinding.safeUnbox(navigationEnabled)
            if (dirtyFlags and 0x5L != 0L) {
                dirtyFlags = if (hasNavigation) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 0x8L
                }
            }
            toolbarNavigationIcon = if (hasNavigation) {
                Drawables.get(
                    toolbar.context,
                    2131230983
                )
            } else {
                Drawables.get(
                    toolbar.context,
                    2131231310
                )
            }
        }
        if (dirtyFlags and 0x6L != 0L) {
            if (faqListFragment != null) {
                var handler = backClickHandler
                if (handler == null) {
                    // Built once (going back) and reused, with only its value repointed. A null
                    // fragment hands the navigation listener a null callback.
                    handler = FaqClickHandlerImpl(1)
                    backClickHandler = handler
                }
                handler.value = faqListFragment
                toolbarOnNavClick = handler
            } else toolbarOnNavClick = null

        } else {
            toolbarOnNavClick = null
        }
        if (dirtyFlags and 0x5L != 0L) {
            toolbar.setNavigationIcon(toolbarNavigationIcon)
        }
        if (dirtyFlags and 0x6L != 0L) {
            // Rebuilt only under 0x6, so a change to visible alone keeps the earlier listener.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, toolbarOnNavClick))
        }
        if (dirtyFlags and 0x4L != 0L) {
            p_2.x(toolbar, 2132017847, toolbar, "toolbarLayout", "title")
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

    /**
     * Maps one view that carries an id to slot 1.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362983, 1)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
