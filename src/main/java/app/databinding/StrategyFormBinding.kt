/*
 * Binds the country filter sheet: a search field, a list, a toolbar, a counter message and
 * select-all and deselect-all buttons. Four observable fields of the view model's state
 * (selectAll, searchText, deselectAll, itemsCounter) are registered as local fields 0 to 3 and set
 * dirty bits 1, 2, 4 and 8. Bit 0x10 together with 0x40 refreshes the navigation listener, and
 * bits 0x20 and 0x40 re-read all four fields. executeBindings updates only what the set bits
 * cover. Click adapters route the toolbar button and both select buttons into onItemClick by id.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.fields.NonNullObservableField
import app.dispatch.HashCombiner
import androidx.databinding.DataBindingComponent
import app.evlarex.EvlaRexCountryModel
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import androidx.databinding.InverseBindingListener
import app.ui.common.DialogHelpers
import ui.state.NavigationClickListener
import app.popup.PopupButton
import app.dispatch.HashCombiner as ToolbarAdapter
import app.ui.common.UiHelpers
import app.ui.common.WalletComposables
import com.pritatec.core.ui.toolbar.ToolbarLayout

/**
 * Takes the eight slots from mapBindings: 0 the toolbar, 1 the search input, 2 the message text, 3
 * and 4 the two buttons and 7 the list. Slots 5 and 6 are views found by id that the base does not
 * receive.
 */
class StrategyFormBinding private constructor(
    component: DataBindingComponent,
    view: View,
    bindings: Array<Any?>
) : StrategyFormBindingBase(
    component,
    view,
    bindings[2] as TextView,
    bindings[7] as RecyclerView,
    bindings[1] as EditText,
    bindings[3] as Button,
    bindings[0] as ToolbarLayout,
    bindings[4] as Button
), OnItemClickListener {
    /**
     * Cached navigation callback, built on first need and reused on later rebinds.
     */
    @JvmField
    var mClickActionAndroidViewViewOnClickListener: (() -> Unit)? = null

    /**
     * Writes the typed text back into searchText. Its change sets bit 2, and the next pass sends
     * the text back through setTextIfChanged. A missing view model or state makes this do nothing.
     */
    @JvmField
    val searchInputTextListener = InverseBindingListener {
        // Typing in the search field goes back into the state's search text.
        viewModel?.state?.searchText?.set(WalletComposables.getTextString(searchInput))
    }

    /**
     * Starts with every bit set; init's invalidateAll narrows it to 0x40.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Each adapter carries one of the ids 1 to 3 that onItemClick switches on: 3 goes to the
     * deselect-all button, 1 to the toolbar button and 2 to select-all.
     */
    @JvmField
    val mCallback6: ClickListenerAdapter

    @JvmField
    val mCallback8: ClickListenerAdapter

    @JvmField
    val mCallback7: ClickListenerAdapter

    /**
     * Checks for a binding component, clears the binding tags and ties the root to this binding.
     * It builds the click adapters before invalidateAll, so they exist when the first pass
     * attaches them.
     */
    init {
        ensureBindingComponentIsNotNull(ToolbarAdapter::class.java)
        messageText.tag = null
        searchInput.tag = null
        selectAllButton.tag = null
        toolbar.tag = null
        deselectAllButton.tag = null
        setRootTag(view)
        mCallback6 = ClickListenerAdapter(3, 0, this)
        mCallback8 = ClickListenerAdapter(1, 0, this)
        mCallback7 = ClickListenerAdapter(2, 0, this)
        invalidateAll()
    }

    /**
     * Eight slots and no includes; sViewsWithIds supplies the views found by id.
     */
    constructor(component: DataBindingComponent, view: View) : this(
        component,
        view,
        mapBindings(component, view, 8, null, sViewsWithIds)
    )

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * Each local field id matches the slot given to updateRegistration in executeBindings.
     * Property id 0 means the whole field changed and sets that field's bit.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
            }
            1 -> {
                obj as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
            }
            2 -> {
                obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    return true
                }
            }
            3 -> {
                obj as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Dispatches the adapter ids: 1 asks for confirmation in a dialog, 2 checks every country and
     * 3 unchecks every country.
     */
    override fun onItemClick(view: View?, position: Int) {
        when (position) {
            1 -> {
                // No dialog is shown when no fragment is bound; requireActivity throws if the
                // fragment is not attached to an activity.
                val fragment: Fragment? = this.clickAction
                if (fragment != null) {
                    val context: Context = fragment.requireActivity()
                    val title = fragment.getString(2132017359)
                    val message = fragment.getString(2132017358)
                    val buttonText = context.getString(2132018972)
                    DialogHelpers.showConfirmationDialog(
                        context,
                        title,
                        message,
                        PopupButton(
                            buttonText,
                            com.google.android.gms.internal.mlkit_vision_common.a_2.e(buttonText, "getString(...)")
                        ),
                        null,
                        true,
                        null,
                        false
                    )
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // A null list leaves every item as it is.
                    val allCountries = viewModel.filterItems.value as List<EvlaRexCountryModel>?
                    if (allCountries != null) {
                        for (country in allCountries) {
                            // Each set fires the country's ObservableBoolean, so a row binding
                            // that observes that field, as CountryItemBinding does through local
                            // field 0, rebinds its check box.
                            country.checked.set(true)
                        }
                    }
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val allCountries = viewModel.filterItems.value as List<EvlaRexCountryModel>?
                    if (allCountries != null) {
                        for (country in allCountries) {
                            country.checked.set(false)
                        }
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        // Example: a change to itemsCounter sets bit 8. 0x6f and 0x68 match, so only that field is
        // re-registered and the message text updated; the buttons, toolbar and search text are
        // left alone.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val clickAction = this.clickAction
        val viewModel = this.viewModel
        // fragment changed or full rebind
        val navigationFlags = dirtyFlags and 0x50L
        var navigationCallback: (() -> Unit)? = null
        // The callback is created once and closes the sheet bound at the time of the click, so later
        // rebinds reuse the same listener. With no clickAction it stays null.
        if (navigationFlags != 0L && clickAction != null) {
            navigationCallback = mClickActionAndroidViewViewOnClickListener
            if (navigationCallback == null) {
                navigationCallback = { this.clickAction?.dismiss(); Unit }
                mClickActionAndroidViewViewOnClickListener = navigationCallback
            }
        }
        // full rebind
        val initFlags = dirtyFlags and 0x40L
        // The icon is read only inside the full-rebind block below, so the 0 case never reaches
        // the toolbar.
        val buttonIcon = if (initFlags != 0L) 2131231266 else 0
        var selectAllVisible = false
        var deselectAllVisible = false
        var searchText: String? = null
        var message: String? = null
        // With no view model, state is null and each matching field is unregistered: both buttons
        // end up gone and both texts null.
        if ((dirtyFlags and 0x6fL) != 0L) {
            val state = viewModel?.state
            if ((dirtyFlags and 0x61L) != 0L) {
                val allSelected = state?.selectAll
                updateRegistration(0, allSelected)
                // The view model's selectAll is the button's visibility; a missing field hides it.
                selectAllVisible = allSelected?.get() ?: false
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val searchTextField = state?.searchText
                updateRegistration(1, searchTextField)
                searchText = searchTextField?.get() as String?
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val noneSelected = state?.deselectAll
                updateRegistration(2, noneSelected)
                deselectAllVisible = noneSelected?.get() ?: false
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val messageField = state?.itemsCounter
                updateRegistration(3, messageField)
                message = messageField?.get() as String?
            }
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            UiHelpers.setTextIfChanged(messageText, message)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            UiHelpers.setTextIfChanged(searchInput, searchText)
        }
        if (initFlags != 0L) {
            // Listeners, icons, tint and title are set only on a full rebind; field changes never
            // touch them.
            UiHelpers.setTextWatcher(searchInput, searchInputTextListener)
            selectAllButton.setOnClickListener(mCallback7)
            toolbar.setButtonClickListener(mCallback8)
            toolbar.setButtonIcon(buttonIcon)
            HashCombiner.setIconTintResource(toolbar, 2131099858, toolbar, "toolbarLayout")
            io.realm.internal.p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
            io.realm.internal.p_2.x(toolbar, 2132017361, toolbar, "toolbarLayout", "title")
            deselectAllButton.setOnClickListener(mCallback6)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            WalletComposables.setVisibleOrGone(selectAllButton, selectAllVisible)
        }
        if (navigationFlags != 0L) {
            // With no click action, the listener gets a null callback.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, navigationCallback))
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            WalletComposables.setVisibleOrGone(deselectAllButton, deselectAllVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Views found by id: the subtitle goes to slot 5 and two more ids go to slots 6 and 7.
            // Slot 7 is the list passed to the base.
            sViewsWithIds.put(R.id.subtitleText, 5)
            sViewsWithIds.put(2131363813, 6)
            sViewsWithIds.put(2131362983, 7)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
