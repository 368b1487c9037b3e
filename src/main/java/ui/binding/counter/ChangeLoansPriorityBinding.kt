/*
 * Binds a priority-picking screen: a toolbar and a list whose rows come from the view model's
 * items field. Changes go through a bit set, mDirtyFlags, which invalidateAll and the items
 * observable write under a lock. requestRebind later runs executeBindings, which takes the bits
 * and redraws only the parts whose mask matches. A tap on the toolbar button reaches onClick
 * through ClickCallback. onClick finds the checked priority and emits it with the portfolio id,
 * followed by an event.
 */
package ui.binding.counter

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import app.loans.ChangeLoansPriorityFragmentAction
import app.loans.ChangeLoansPriorityViewModel
import app.loans.CustomPriorityItem
import app.ui.binding.ViewBindingAdapters as ScreenBindingAdapters
import app.ui.common.requireValue
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragment
import databinding.listeners.ClickCallback
import databinding.listeners.ClickListener
import io.realm.internal.p_2
import ui.state.NavigationClickListener
import events.emit

/**
 * The class is its own ClickCallback, so buttonClickListener sends toolbar button taps back into
 * onClick on this binding.
 */
class ChangeLoansPriorityBinding : ViewDataBinding, ClickCallback {

    // views
    val mboundView1: RecyclerView
    val toolbarLayout: ToolbarLayout

    // variables
    var priorityFragment: ChangeLoansPriorityFragment? = null
    var viewModel: ChangeLoansPriorityViewModel? = null
    var navigationHandler: ChangeLoansPriorityFragmentAction? = null

    /**
     * Bit 0x1 is set when the observed items field changes, and invalidateAll sets 0x8. The
     * starting -1 never reaches executeBindings, because the constructor's invalidateAll replaces
     * it first.
     */
    var mDirtyFlags: Long = -1L

    // listeners
    val buttonClickListener: ClickListener

    /**
     * mapBindings with a count of 2 returns a two-slot array: slot 0 holds the toolbar and slot 1
     * the RecyclerView, as the private constructor reads them.
     */
    constructor(bindingComponent: DataBindingComponent, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)) {
    }
    /**
     * The 1 passed to super is the number of observable local fields. Only id 0 is used, and it
     * holds the items field registered in executeBindings.
     */
    private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>)
        : super(bindingComponent, root, 1) {
        ensureBindingComponentIsNotNull(ScreenBindingAdapters::class.java)
        this.mboundView1 = bindings[1] as RecyclerView
        // Clearing the tags that mapBindings used to find the views keeps them from being read as
        // binding tags again.
        this.mboundView1.setTag(null)
        this.toolbarLayout = bindings[0] as ToolbarLayout
        this.toolbarLayout.setTag(null)
        setRootTag(root)
        // listeners
        this.buttonClickListener = ClickListener(this, 1)
        invalidateAll()
    }
    override fun invalidateAll() {
        // The lock is needed because observable callbacks can set bits while executeBindings is
        // taking and clearing them.
        synchronized(this) {
                    // This assigns rather than ORs, and 0x8 matches the masks 0xa, 0xd and 0x8, so
                    // every block of the next executeBindings runs.
                    mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field id 0 is the registration that executeBindings makes for the view model's
            // items field.
            0 -> return onChangeViewModelState(observable as ObservableField<*>, fieldId)
        }
        return false
    }
    private fun onChangeViewModelState(vmState: ObservableField<*>, fieldId: Int): Boolean {
        when (fieldId) {
            // fieldId 0: the whole observable changed
            0 -> {
                synchronized(this) {
                    // Bit 0x1 matches mask 0xd but not 0xa or 0x8, so the next pass only resubmits
                    // the list and leaves the toolbar as it is.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                // Returning true tells the base class the change was handled and a rebind is
                // needed.
                return true
            }
        }
        return false
    }

    override fun onClick(sender: View?, index: Int) {
        // Nothing happens until a view model is set. The chosen priority is the first item in the
        // initial items that is a CustomPriorityItem with its checked flag true.
        viewModel?.let {
            (requireValue(it.initialState.items) as Iterable<*>).filterIsInstance<CustomPriorityItem>().first { p -> p.checked.get() }.let { priority ->
                val portfolioId = it.args.portfolioId
                // The portfolio id and chosen priority go out as a pair on targetLazy first, and
                // only then is Unit emitted on events.
                it.dataChanges.targetLazy.emit(portfolioId to priority.priority)
                it.events.emit(Unit)
            }
        }
    }

    /**
     * Worked example: after invalidateAll the flags are 0x8. Then 0x8 and 0xa, 0x8 and 0xd, and
     * 0x8 and 0x8 are all nonzero, so all three steps run. After an items change the flags are
     * 0x1, and only the 0xd step runs.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        val priorityFragment: ChangeLoansPriorityFragment?
        val viewModel: ChangeLoansPriorityViewModel?
        var navigationClick: ChangeLoansPriorityFragmentAction? = null
        var viewStateItemsGet: List<*>? = null

        synchronized(this) {
            // Taking the bits and zeroing them under the lock means any change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        priorityFragment = this.priorityFragment
        viewModel = this.viewModel
        val viewModelState = viewModel?.initialState
        val viewStateItems = viewModelState?.items
        // Mask 0xa covers 0x8 and 0x2. In the code here only invalidateAll sets a bit it matches,
        // and the handler is built only when a fragment is set.
        if ((dirtyFlags and 0xaL) != 0L) {
            if (priorityFragment != null) {
                val oldNavigationHandler = navigationHandler
                // One ChangeLoansPriorityFragmentAction is kept in navigationHandler and reused
                // across rebinds; only its fragment is updated.
                val handler = oldNavigationHandler ?: ChangeLoansPriorityFragmentAction()
                navigationHandler = handler
                handler.fragment = priorityFragment
                navigationClick = handler
            }
        }

        if ((dirtyFlags and 0xdL) != 0L) {
            // Registering the current items field under id 0 routes its changes to onFieldChange.
            // Registering a different field under the same id replaces the earlier one.
            updateRegistration(0, viewStateItems)

            // When the field holds null, the list is not resubmitted and the adapter keeps its old
            // rows.
            viewStateItemsGet = viewStateItems?.get() as List<*>?
            if (viewStateItemsGet != null) {
                // The safe cast means nothing is submitted when the RecyclerView has no adapter
                // yet or the adapter is not a ListAdapter.
                val netAdapter = (this.mboundView1.adapter as? ListAdapter<Any?, *>)
                netAdapter?.submitList(viewStateItemsGet as List<Any?>)
            }
        }

        // This block runs once per invalidateAll and sets up the toolbar: the button listener, the
        // button text from a string resource, the subtitle and the remaining toolbar calls.
        if ((dirtyFlags and 0x8L) != 0L) {
            toolbarLayout.setButtonClickListener(buttonClickListener)
            val toolbarLayoutResourcesGetString: String = toolbarLayout.getResources().getString(2132018936);
            toolbarLayout.setButtonText(toolbarLayoutResourcesGetString)

            p_2.w(this.toolbarLayout, 2131099858, this.toolbarLayout, "toolbarLayout")
            p_2.B(this.toolbarLayout, 2131230983, this.toolbarLayout, "toolbarLayout")
            val girutbareResourcesGetString = this.toolbarLayout.getResources().getString(2132018610);
            this.toolbarLayout.setSubtitle(girutbareResourcesGetString)
            p_2.x(this.toolbarLayout, 2132018611, this.toolbarLayout, "toolbarLayout", "title")
        }

        if ((dirtyFlags and 0xaL) != 0L) {
            // The navigation listener is set again whenever the 0xa block has run, using the
            // handler built in that block.
            this.toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, navigationClick!!))
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
