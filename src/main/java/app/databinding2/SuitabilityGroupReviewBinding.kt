/*
 * Binds the group review screen. The view model's state.items list feeds the RecyclerView's
 * ListAdapter, and the fragment supplies the toolbar title and the back action. The items
 * observable is watched as local field 0, so onFieldChange sets bit 1 and a rebind follows when
 * the list changes. Within executeBindings, mask 13 covers the list, mask 10 the title and back
 * action, and bit 8 from invalidateAll the fixed toolbar setup.
 */
package app.databinding2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import androidx.navigation.fragment.NavHostFragment
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewFragment
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewViewModel
import io.realm.internal.p_2
import ui.state.NavigationClickListener

class SuitabilityGroupReviewBinding(
    component: DataBindingComponent,
    view: View,
    val recyclerView: RecyclerView,
    val toolbar: ToolbarLayout
) : ViewDataBinding(component, view, 1) {
    /**
     * These plain fields mark nothing dirty when assigned, so a new fragment or view model shows
     * only when a pass covering masks 10 or 13 runs.
     */
    internal var fragment: SuitabilityGroupReviewFragment? = null
    internal var viewModel: SuitabilityGroupReviewViewModel? = null
    var onClickHandler: (() -> Unit)? = null

    var dirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only field id 0 on local field 0 counts; any other notification returns false and leaves
     * dirtyFlags alone.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // items of the view model state
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val frag = fragment
        val vm = viewModel
        var data: List<Any?>? = null
        if ((dirtyFlags and 13L) != 0L) {
            val items = vm?.state?.items
            // Registers the current items observable as local field 0 on each pass, so a new items
            // object replaces the one being watched, and null unregisters it.
            updateRegistration(0, items)
            data = items?.get() as List<Any?>?
        }

        if ((13L and dirtyFlags) != 0L) {
            // A null list is not submitted, so the adapter keeps its current rows; an adapter that
            // is not a ListAdapter receives nothing.
            if (data != null) {
                val adapter = recyclerView.adapter
                var listAdapter: ListAdapter<Any?, *>? = null
                if (adapter is ListAdapter<*, *>) {
                    listAdapter = adapter as ListAdapter<Any?, *>
                }
                listAdapter?.submitList(data)
            }
        }

        var mcf1Vm: (() -> Unit)? = null
        var title: String? = null
        // The toolbar's back icon goes back from the current fragment.
        if ((dirtyFlags and 10L) != 0L && frag != null) {
            // Each pass with a fragment builds a new lambda, stores it in onClickHandler and hands
            // the same instance to the toolbar listener below.
            mcf1Vm = { NavHostFragment.findNavController(frag).navigateUp(); Unit }.also { onClickHandler = it }
            title = frag.title
        }

        // In the shown code, bit 8 comes only from invalidateAll, so this resource-based toolbar
        // setup runs only on full invalidations.
        if ((8L and dirtyFlags) != 0L) {
            p_2.B(this.toolbar, 2131231310, this.toolbar, "toolbarLayout")
            p_2.w(this.toolbar, 2131099858, this.toolbar, "toolbarLayout")
            this.toolbar.setToolbarTitleColor(getColorFromResource(this.toolbar, 2131100647))
        }
        if ((10L and dirtyFlags) != 0L) {
            this.toolbar.setNavigationIconClickListener(
                NavigationClickListener(1, mcf1Vm!!)
            )
            this.toolbar.setTitle(title!!)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    companion object {
        /** Inflates suitability_group_review_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): SuitabilityGroupReviewBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.suitability_group_review_fragment, root, attachToRoot)

        /**
         * Inflates with no parent and without attaching.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): SuitabilityGroupReviewBinding = inflate(inflater, null, false)
        const val DEFAULT_FLAG: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
