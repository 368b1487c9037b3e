/*
 * Binds a multiple-choice list with a toolbar. The MultipleChoiceFragment2 held in viewModel
 * supplies the options submitted to the RecyclerView's ListAdapter, the toolbar title, and a back
 * action that dismisses it. No observable is registered, so dirtyFlags changes only through
 * invalidateAll, which sets bit 2. executeBindings reads the current options and title values on
 * each pass.
 */
package app.databinding2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import app.navigation.args.MultipleChoiceFragment2
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2
import ui.state.NavigationClickListener

class SuitabilityListToolbarBinding(
    component: DataBindingComponent,
    view: View,
    val recyclerView: RecyclerView,
    val toolbar: ToolbarLayout
) : ViewDataBinding(component, view, 0) {
    /**
     * Assigning this neither marks dirtyFlags nor requests a rebind; its values appear at the next
     * executeBindings.
     */
    var viewModel: MultipleChoiceFragment2? = null
    var onClickHandler: (() -> Unit)? = null

    /**
     * Mask 3 selects the data and toolbar updates; bit 2 alone also selects the fixed toolbar
     * setup at the end.
     */
    var dirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val vm = viewModel
        var options: List<Any?>? = null
        var title: String? = null
        var mcf1Vm: (() -> Unit)? = null
        if ((3L and dirtyFlags) != 0L && vm != null) {
            // Values are read once per pass and not observed, so later changes to options or title
            // show only after another rebind.
            options = vm.options.value as List<Any?>?
            title = vm.title.value as String?
            // The toolbar's back icon closes the dialog.
            mcf1Vm = { vm.dismiss() }.also { onClickHandler = it }
        }

        if ((3L and dirtyFlags) != 0L) {
            // A null options value is not submitted, and an adapter that is not a ListAdapter
            // receives nothing.
            if (options != null) {
                val adapter = recyclerView.adapter
                var listAdapter: ListAdapter<Any?, *>? = null
                if (adapter is ListAdapter<*, *>) {
                    listAdapter = adapter as ListAdapter<Any?, *>
                }
                listAdapter?.submitList(options)
            }
        }

        if ((3L and dirtyFlags) != 0L) {
            this.toolbar.setNavigationIconClickListener(
                NavigationClickListener(1, mcf1Vm!!)
            )
            this.toolbar.setTitle(title!!)
        }
        // Bit 2 comes only from invalidateAll, so this toolbar setup runs once per full
        // invalidation.
        if ((dirtyFlags and 2L) != 0L) {
            p_2.B(this.toolbar, 2131230983, this.toolbar, "toolbarLayout")
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    companion object {
        /** Inflates suitability_multiple_choice_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): SuitabilityListToolbarBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.suitability_multiple_choice_fragment, root, attachToRoot)
        const val DEFAULT_FLAG: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
