/*
 * Binds a multiple-choice screen's view model to a toolbar and a list, and checks the selection
 * when the toolbar button is pressed. The view model's state supplies three observables (items,
 * actionButtonVisible and title), registered under local ids 0 to 2. A change to one of them sets
 * its dirty bit through onFieldChange, and executeBindings later pushes only the dirty parts into
 * the views. Bit 0x20 marks a full rebind from invalidateAll and also installs the toolbar's fixed
 * button setup. The button's listener is built over this binding, whose onClick checks typed
 * inputs, stores the checked items and fires successTrigger when no input has an error.
 */
package app.forms.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import databinding.listeners.ClickListener as CallbackClickListener
import databinding.listeners.ClickCallback as CallbackListener
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseDialogFragment2
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.State as MultipleChoiceState
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceViewModel
import app.ui.common.requireValue
import io.realm.internal.p_2
import ui.state.NavigationClickListener
import androidx.databinding.d
import androidx.databinding.r
import androidx.databinding.s

class MultipleChoiceFragmentBinding private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>
) : ViewDataBinding(component, view, 3), CallbackListener {
    /**
     * Read fresh by onClick and executeBindings. When it is null, onClick does nothing and a bind
     * pass unregisters the state observables, hides the button and shows an empty title.
     */
    @JvmField
    var viewModel: MultipleChoiceViewModel? = null

    // The toolbar's back click: closes the screen without saving the selection, as the fragment
    // does after a valid one (the shrunk ClickHandlerImpl kind 5 over the view model).
    @JvmField
    var backClickHandler: (() -> Unit)? = null

    /**
     * Slot 1 of the array mapBindings fills; the public constructor asks for two slots.
     */
    @JvmField
    val recyclerView: RecyclerView = os[1] as RecyclerView

    /**
     * Slot 0 of the same mapped array.
     */
    @JvmField
    val toolbarLayout: ToolbarLayout = os[0] as ToolbarLayout

    /** The list under the name the fragment reads. */
    val items: RecyclerView get() = recyclerView

    /**
     * Bit 0x1 is items, 0x2 is button visibility, 0x4 is title and 0x20 is a full rebind; 0x10 is
     * tested together with 0x20 for the back handler. Apart from the declared start value, it is
     * only read or written under synchronized(this), and init replaces the -1 with 0x20.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * This binding is the CallbackListener it is built over, and the listener is put on the
     * toolbar button only in full passes.
     */
    @JvmField
    val buttonClickListener: CallbackClickListener

    /**
     * Runs after both view fields are taken from the array, so the tag changes act on the mapped
     * views. invalidateAll comes last, so the first pass sees 0x20 rather than -1.
     */
    init {
        recyclerView.tag = null
        toolbarLayout.tag = null
        setRootTag(view)
        buttonClickListener = CallbackClickListener(this, 1)
        invalidateAll()
    }

    constructor(component: DataBindingComponent, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view, 2,
            null, null
        )
    )

    /**
     * Replaces, rather than ORs, any pending bits with 0x20. Every mask tested in executeBindings
     * includes 0x20, so the next pass redoes all of the work.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32
        }
        requestRebind()
    }

    // fieldId 0 means the whole observable changed
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    true
                } else {
                    false
                }
            1 -> return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    true
                } else {
                    false
                }
            2 -> return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    true
                } else {
                    false
                }
        }
        return false
    }

    /**
     * Works on the current items list. Each checked Input gets error.r, called with whether its
     * text is empty; the checked items are passed to selectedItems.s; successTrigger fires only if
     * no Input has error.d true. For example, a checked Input whose text is "" has true passed to
     * its error.r.
     */
    override fun onClick(
        view: View,
        i: Int
    ) {
        val viewModel = viewModel

        if (viewModel != null) {
            val state: MultipleChoiceState = viewModel.state

            val selectedItemsState =
                state.items.requireValue().filter { it.checked.d }

            val selectedInputList = selectedItemsState.filterIsInstance<MultipleChoiceModel.Input>()

            state.items.requireValue().filterIsInstance<MultipleChoiceModel.Input>().filter { it.checked.d }
                .forEach {
                    it.error.r(it.text.requireValue().isEmpty())
                }

            val selectedItems = viewModel.selectedItems

            // The selection puts Standards first, then Inputs, not in list order. For example,
            // checked [Input A, Standard B] becomes [B, A].
            if (selectedInputList.any()) {
                selectedItems.s(selectedItemsState.filterIsInstance<MultipleChoiceModel.Standard>()
                    .plus(selectedInputList))
            } else {
                selectedItems.s(selectedItemsState.filterIsInstance<MultipleChoiceModel.Standard>())
            }

            // Looks at every Input, checked or not, after the loop above has updated the checked
            // ones.
            val hasNoErrors: Boolean = state.items.requireValue().filterIsInstance<MultipleChoiceModel.Input>()
                .none { it.error.d }

            if (hasNoErrors) {
                viewModel.successTrigger.onNext(Unit)
            }
        }
    }

    /**
     * Takes and clears the pending bits under the lock, so a change that arrives mid-pass sets
     * fresh bits for the next pass. For example, after a title change only 0x4 is set: only the
     * title block and setTitle run, and the items, button and back handler are left alone.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        var viewModelState: MultipleChoiceState? = null
        var flag = false
        var items: List<*>? = null
        var stateTitle: String? = null
        var onClickCallback: (() -> Unit)? = null

        if (dirtyFlags and 0x37L != 0L) {
            if (viewModel != null) {
                viewModelState = viewModel.state
            }
            if (dirtyFlags and 0x31L != 0L) {
                val state_items = if (viewModelState != null) viewModelState.items else null
                // Moves local id 0 to the items observable the state holds now, so later changes
                // come through onFieldChange. Passing null drops the registration.
                updateRegistration(0, state_items)
                if (state_items != null) {
                    items = state_items.get() as List<*>?
                }
            }
            if (dirtyFlags and 0x32L != 0L) {
                val actionButtonVisible =
                    if (viewModelState != null) viewModelState.actionButtonVisible else null
                updateRegistration(1, actionButtonVisible)

                if (actionButtonVisible != null) {
                    // Stays false when the observable is null, so the button is hidden.
                    flag = actionButtonVisible.d
                }
            }
            if (dirtyFlags and 0x34L != 0L) {
                val stateTitleObservable = if (viewModelState != null) viewModelState.title else null
                updateRegistration(2, stateTitleObservable)
                if (stateTitleObservable != null) {
                    stateTitle = stateTitleObservable.get() as String?
                }
            }
            if (dirtyFlags and 0x30L != 0L) {
                if (viewModel != null) {
                    var cb = backClickHandler
                    if (cb == null) {
                        // Created once and reused. With no view model, the navigation listener
                        // gets a null callback.
                        cb = { FragmentManager.findFragment<BaseDialogFragment2>(root).navigateBack() }
                        backClickHandler = cb
                    }
                    onClickCallback = cb
                }
            }
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            if (items != null) {
                @Suppress("UNCHECKED_CAST")
                val recyclerViewAdapter = recyclerView.adapter as? ListAdapter<Any?, *>
                recyclerViewAdapter?.submitList(items)
            }
        }
        // The button listener, the button text and the p_2.B call use no state values, so they run
        // only in full passes.
        if ((dirtyFlags and 0x20L) != 0L) {
            toolbarLayout.setButtonClickListener(buttonClickListener)
            toolbarLayout.setButtonText(toolbarLayout.resources.getString(2132018936))
            p_2.B(toolbarLayout, 2131231310, toolbarLayout, "toolbarLayout")
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            toolbarLayout.setButtonVisible(flag)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // Each pass under 0x30 wraps the cached callback in a new NavigationClickListener.
            toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, onClickCallback))
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            toolbarLayout.setTitle(stateTitle.orEmpty())
        }
    }

    /**
     * Returns true while any bit, including 0x20, is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
