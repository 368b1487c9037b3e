/*
 * Binds the advanced-options filter dialog: a toolbar with title, subtitle, info button and back
 * navigation, select-all and clear-all buttons, and a list of options. Each of seven observables
 * on the view model's state has a local field id and a dirty bit from 0x1 to 0x40. onFieldChange
 * sets that bit, and executeBindings snapshots and clears the bits, rereads only the flagged
 * observables, re-registers their listeners and pushes the values to the views. Bit 0x200, set by
 * invalidateAll, rereads everything and also wires the click listeners and toolbar styling. All
 * three click callbacks route into onItemClick with a type code: 1 shows the info popup, 2 checks
 * every item and 3 unchecks every item.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.fields.NonNullObservableField
import app.listener.OnItemClickListener
import app.melvito.filter.AdvancedOptionsDialog
import app.melvito.filter.FilterOptionItem
import app.melvito.filter.FilterViewModel
import app.ui.binding.VisibilityBindings
import app.popup.PopupButton
import app.popup.PopupHelper
import ui.state.NavigationClickListener
import app.ui.common.BindingAdapters
import app.ui.common.requireValue
import app.util.TextViewExtensions
import app.util.UiExtensions
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.strategy.ui.automated.filter.advanced.options.LCAdvancedOptionsFilterArgs
import io.realm.internal.p_2

/**
 * The 7 passed to ViewDataBinding is the number of local observable fields, matching ids 0 to 6 in
 * onFieldChange. The public constructor maps five views from the root into bindings at indices 0
 * to 4, which init then casts to their view types.
 */
class AdvancedOptionsFilterBinding private constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View, bindings: Array<Any?>) :
    ViewDataBinding(bindingComponent, root, 7), OnItemClickListener {

    constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null))

    /**
     * Neither variable sets a dirty bit when assigned, so each must be set before the pending
     * rebind runs, or invalidateAll must be called afterwards. While localFragment is null no
     * navigation handler is built and type 1 clicks do nothing. While localViewModel is null the
     * state reads yield defaults and type 2 and 3 clicks do nothing.
     */
    var localFragment: AdvancedOptionsDialog? = null
    var localViewModel: FilterViewModel? = null

    val title: TextView
    val recyclerView: RecyclerView
    val selectAllButton: Button
    val toolbarLayout: ToolbarLayout
    val clearAllButton: Button

    /**
     * Bit map: 0x1 selectAll, 0x2 deselectAll, 0x4 title, 0x8 itemsCounter, 0x10 infoVisible, 0x20
     * items, 0x40 subtitle, 0x200 full rebind. Every read and write of it happens inside
     * synchronized(this).
     */
    var mDirtyFlags: Long

    /**
     * Each callback forwards to onItemClick with its type code: mCallback74 (toolbar button) uses
     * 1, mCallback73 (select all) uses 2 and mCallback75 (clear all) uses 3. They are attached
     * only when the 0x200 bit is processed.
     */
    val mCallback74: View.OnClickListener
    val mCallback75: View.OnClickListener
    val mCallback73: View.OnClickListener

    init {
        title = bindings[1] as TextView
        recyclerView = bindings[4] as RecyclerView
        selectAllButton = bindings[2] as Button
        toolbarLayout = bindings[0] as ToolbarLayout
        clearAllButton = bindings[3] as Button
        // Starts with every bit set; invalidateAll at the end of init replaces this with 0x200
        // before any binding runs.
        mDirtyFlags = -1L
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        title.tag = null
        recyclerView.tag = null
        selectAllButton.tag = null
        toolbarLayout.tag = null
        clearAllButton.tag = null
        setRootTag(root)
        mCallback74 = View.OnClickListener { onItemClick(it, 1) }
        mCallback75 = View.OnClickListener { onItemClick(it, 3) }
        mCallback73 = View.OnClickListener { onItemClick(it, 2) }
        // Schedules the first full bind, which rereads every observable because each read mask in
        // executeBindings includes 0x200.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x200 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit is set, that is, between a change or invalidateAll and the next
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * localFieldId is the index passed to updateRegistration in executeBindings, so these ids must
     * stay in step with those calls. An unknown id returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSelectAll(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelDeselectAll(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeViewModelTitle(`object` as NonNullObservableField<*>?, fieldId)
            3 -> return onChangeViewModelItemsCounter(`object` as NonNullObservableField<*>?, fieldId)
            4 -> return onChangeViewModelInfoVisible(`object` as ObservableBoolean?, fieldId)
            5 -> return onChangeViewModelItems(`object` as NonNullObservableField<*>?, fieldId)
            6 -> return onChangeViewModelSubtitle(`object` as NonNullObservableField<*>?, fieldId)
        }
        return false
    }

    // Field id 0 stands for a change of the whole observable
    private fun onChangeViewModelSelectAll(viewModelSelectAll: ObservableBoolean?, fieldId: Int): Boolean {
        // Returning true lets the library schedule a rebind. A change reported under any other
        // property id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDeselectAll(viewModelDeselectAll: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(viewModelTitle: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelItemsCounter(viewModelItemsCounter: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelInfoVisible(viewModelInfoVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelItems(viewModelItems: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitle(viewModelSubtitle: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // The bits are read and cleared under one lock, so a change arriving during the bind sets
        // a fresh bit for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            currentDirtyFlags
        }

        val fragment = localFragment
        val viewModel = localViewModel

        // Navigation is refreshed on a full rebind or when bit 0x80 is set. The handler captures
        // the fragment read above, so a fragment assigned later is used only after another such
        // rebind.
        val navigationDirtyFlags = dirtyFlags and 0x280L
        // The toolbar's navigation icon takes the dialog back.
        val navigationHandler: (() -> Unit)? =
            if (navigationDirtyFlags != 0L && fragment != null) { { fragment.navigateBack() } } else null

        val staticDirtyFlags = dirtyFlags and 0x200L
        // The icon resource id is needed only on a full rebind, where the static block applies it.
        val buttonIcon = if (staticDirtyFlags != 0L) 2131231266 else 0

        var viewModelSelectAllNot = false
        var viewModelDeselectAllNot = false
        var viewModelTitleGet: String? = null
        var viewModelItemsCounterGet: String? = null
        var viewModelInfoVisibleValue = false
        var viewModelItemsGet: List<Any?>? = null
        var viewModelSubtitleGet: String? = null

        // 0x37F covers every per-field bit plus 0x100 and 0x200. Each inner block tests its own
        // bit together with 0x300, so a change to one observable rereads only that one. Example: a
        // title change sets 0x4, so only the 0x304 block runs here and only setTitle runs below.
        if ((dirtyFlags and 0x37FL) != 0L) {
            val state = viewModel?.state

            if ((dirtyFlags and 0x301L) != 0L) {
                val localSelectAll = state?.selectAll
                // Registering on each read moves the listener to the current observable, so a
                // replaced state stops notifying this binding, and a null observable drops the
                // registration.
                updateRegistration(0, localSelectAll)
                // A missing state or observable counts as false, so the button then receives true;
                // when selectAll holds true it receives false.
                viewModelSelectAllNot = !(localSelectAll?.get() ?: false)
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val localDeselectAll = state?.deselectAll
                updateRegistration(1, localDeselectAll)
                viewModelDeselectAllNot = !(localDeselectAll?.get() ?: false)
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val localTitle = state?.title
                updateRegistration(2, localTitle)
                // If the title observable is missing the value stays null, and the toolbar gets an
                // empty string further down.
                if (localTitle != null) {
                    viewModelTitleGet = localTitle.get() as String?
                }
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val localItemsCounter = state?.itemsCounter
                updateRegistration(3, localItemsCounter)
                if (localItemsCounter != null) {
                    viewModelItemsCounterGet = localItemsCounter.get() as String?
                }
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val localInfoVisible = state?.infoVisible
                updateRegistration(4, localInfoVisible)
                if (localInfoVisible != null) {
                    viewModelInfoVisibleValue = localInfoVisible.get()
                }
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val localItems = state?.items
                updateRegistration(5, localItems)
                // A null observable or a null list leaves viewModelItemsGet null, and the adapter
                // is then not touched.
                if (localItems != null) {
                    @Suppress("UNCHECKED_CAST")
                    viewModelItemsGet = localItems.get() as List<Any?>?
                }
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                val localSubtitle = state?.subtitle
                updateRegistration(6, localSubtitle)
                if (localSubtitle != null) {
                    viewModelSubtitleGet = localSubtitle.get() as String?
                }
            }
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            // The title view is given the item-counter text, refreshed on bit 0x8 or a full
            // rebind.
            TextViewExtensions.setText(this.title, viewModelItemsCounterGet)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            val recyclerView = this.recyclerView
            // submitList runs only when the list is non-null and the adapter is a ListAdapter;
            // otherwise the list already shown stays.
            if (viewModelItemsGet != null) {
                @Suppress("UNCHECKED_CAST")
                val listAdapter = recyclerView.adapter as? ListAdapter<Any?, *>
                listAdapter?.submitList(viewModelItemsGet)
            }
        }
        // Runs only on a full rebind: the three click callbacks, the toolbar button icon and the
        // toolbar colour are set once, not on each field change.
        if (staticDirtyFlags != 0L) {
            this.selectAllButton.setOnClickListener(mCallback73)
            this.toolbarLayout.setButtonClickListener(mCallback74)
            this.toolbarLayout.setButtonIcon(buttonIcon)
            this.toolbarLayout.setToolbarColor(androidx.databinding.ViewDataBindings.getColorFromResource(this.toolbarLayout, 2131099858))
            p_2.B(this.toolbarLayout, 2131231310, this.toolbarLayout, "toolbarLayout")
            this.clearAllButton.setOnClickListener(mCallback75)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            VisibilityBindings.setVisibleOrInvisible(this.selectAllButton, viewModelSelectAllNot)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            // The info button's visibility follows infoVisible, which is false when the state or
            // the observable is missing.
            this.toolbarLayout.setButtonVisible(viewModelInfoVisibleValue)
        }
        if (navigationDirtyFlags != 0L) {
            // Rebuilt together with navigationHandler; if the fragment was null, the listener
            // wraps a null handler.
            this.toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, navigationHandler))
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            // Null text becomes an empty string, so a missing subtitle clears the toolbar text
            // instead of keeping the old one.
            this.toolbarLayout.setSubtitle(viewModelSubtitleGet ?: "")
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            this.toolbarLayout.setTitle(viewModelTitleGet ?: "")
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            VisibilityBindings.setVisibleOrInvisible(this.clearAllButton, viewModelDeselectAllNot)
        }
    }

    /**
     * Dispatch target for the three click callbacks. Each branch does nothing when the variable it
     * needs is null.
     */
    override fun onItemClick(view: View?, type: Int) {
        when (type) {
            1 -> {
                val fragmentKt = localFragment
                // filterArgs.value must be an LCAdvancedOptionsFilterArgs; any other type makes
                // the cast below throw.
                if (fragmentKt != null) {
                    // The filter's title and info text, shown as a message with an OK button.
                    val args = fragmentKt.filterArgs.value as LCAdvancedOptionsFilterArgs
                    val context = fragmentKt.requireContext()
                    // The button's label comes from a string resource, and its action is an empty
                    // lambda.
                    PopupHelper.showPopup(context, args.title, args.info, PopupButton(context.getString(2132018972)) {})
                }
            }
            2 -> {
                val viewModelKt = localViewModel
                if (viewModelKt != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (item in requireValue(viewModelKt.state.items) as Iterable<FilterOptionItem>) {
                        item.checked.set(true)
                    }
                }
            }
            3 -> {
                val viewModelKt = localViewModel
                if (viewModelKt != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (item in requireValue(viewModelKt.state.items) as Iterable<FilterOptionItem>) {
                        item.checked.set(false)
                    }
                }
            }
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
