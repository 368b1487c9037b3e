/*
 * Binds the target step of the sliding strategy flow: a toolbar and a currency amount input. It is
 * driven by the fragment, its view model and the amount field's currencyPicker observable. Each
 * change sets bits in mDirtyFlags under the object lock, and executeBindings takes and clears them
 * in one step, then rebinds only the views those bits cover. The navigation icon and the currency
 * picker each get a CurrencyChooserCallback that is created once, cached, and pointed at the
 * current fragment on every rebind that needs it. The toolbar button dismisses the flow through
 * onItemClick.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import app.amount.AmountFieldState
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.ui.common.BindingAdapters
import app.ui.common.bindInputState
import ui.state.NavigationClickListener
import androidx.databinding.DataBindingComponent
import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import drawables.Drawables
import androidx.databinding.ViewDataBindings

class DradaNorTargetFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DradaNorTargetBinding(
    component,
    view,
    bindings[1] as InputCurrencyView,
    bindings[0] as ToolbarLayout
), OnItemClickListener {

    /**
     * Mode 1 callback that opens the currency chooser. It is created on the first rebind that
     * finds the picker enabled.
     */
    @JvmField
    var callbackPicker: CurrencyChooserCallback? = null

    /**
     * Mode 0 callback behind the toolbar's navigation icon.
     */
    @JvmField
    var callbackSuggestion: CurrencyChooserCallback? = null

    // 0x08 rebinds everything; 0x02 and 0x04 follow the fragment and the view model
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val buttonClick: ClickListenerAdapter

    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 3, null, viewIds))

    init {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        inputView.tag = null
        toolbar.tag = null
        setRootTag(view)
        // listener
        buttonClick = ClickListenerAdapter(1, 0, this)
        // Replaces the initial -1, so the first executeBindings sees only the full-rebind bit 0x8.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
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

    /**
     * Local field 0 is the currencyPicker observable registered in executeBindings. A change to it
     * sets bit 0x1, so the next rebind rereads the flag and resets the picker listener without
     * touching the toolbar.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Only the toolbar button adapter exists, so every click dismisses the flow (as the other
     * steps' toolbar buttons do).
     */
    override fun onItemClick(view: View?, sourceId: Int) {
        val fragment = fragment
        fragment?.notifyListenerDismiss()
    }

    public override fun executeBindings() {
        // Flags are taken and cleared under the lock, so a change that arrives during the rebind
        // sets fresh bits and is not lost. For example, with only 0x1 set, the navigation callback
        // and the toolbar are skipped, the picker flag is reread and only the picker listener is
        // reset.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment = fragment
        val viewModel = viewModel
        val navigation: CurrencyChooserCallback?
        if ((dirtyFlags and 0xAL) != 0L && fragment != null) {
            var callback = callbackSuggestion
            if (callback == null) {
                callback = CurrencyChooserCallback(0)
                callbackSuggestion = callback
            }
            callback.fragment = fragment
            navigation = callback
        } else {
            navigation = null
        }
        val modelFlags = dirtyFlags and 0xFL
        var inputBackground = 0
        var amountField: AmountFieldState? = null
        var currencyPickerEnabled = false
        var navigationIcon: Drawable? = null
        var buttonVisible = false
        if (modelFlags != 0L) {
            val creationModel = viewModel?.inputController
            amountField = creationModel?.input
            val pickerEnabledField = amountField?.currencyPicker
            // Points slot 0 at the current field, or clears it when the field is null, so later
            // picker changes reach onFieldChange.
            updateRegistration(0, pickerEnabledField)
            currencyPickerEnabled = pickerEnabledField?.get() ?: false
            if (modelFlags != 0L) {
                // Bits 0x80 and 0x40 record the picker flag for the steps below. On the first bind
                // with the picker enabled, 0x8 becomes 0x88.
                dirtyFlags = dirtyFlags or (if (currencyPickerEnabled) 0x80L else 0x40L)
            }
            val viewModelFlags = dirtyFlags and 0xCL
            if (viewModelFlags != 0L) {
                val editMode = viewModel?.isEditMode ?: false
                if (viewModelFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (editMode) 32L else 16L)
                }
                // Edit mode gets a different navigation icon and hides the toolbar button.
                navigationIcon = Drawables.get(toolbar.context, if (editMode) 2131230983 else 2131231310)
                buttonVisible = !editMode
            }
        }
        val firstBind = dirtyFlags and 8L
        if (firstBind != 0L) {
            inputBackground = 2131100666
        }
        var picker: CurrencyChooserCallback?
        if ((dirtyFlags and 0x80L) != 0L && fragment != null) {
            var callback = callbackPicker
            if (callback == null) {
                callback = CurrencyChooserCallback(1)
                callbackPicker = callback
            }
            callback.fragment = fragment
            picker = callback
        } else {
            picker = null
        }
        val pickerFlags = dirtyFlags and 0xFL
        // the currency picker only opens while the amount field allows it
        if (pickerFlags == 0L || !currencyPickerEnabled) {
            picker = null
        }
        // A null listener removes any earlier one when the picker turns off.
        if (pickerFlags != 0L) {
            val pickerListener = if (picker != null) {
                android.view.View.OnClickListener { picker.invoke() }
            } else {
                null
            }
            inputView.setCurrencyPickerClickListener(pickerListener)
        }
        // Fixed styling and the dismiss button are set only on a full rebind.
        if (firstBind != 0L) {
            inputView.setInputBackgroundColorRes(inputBackground)
            toolbar.setButtonClickListener(buttonClick)
            val toolbarButtonText = toolbar.resources.getString(2132018944)
            toolbar.setButtonText(toolbarButtonText)
            toolbar.setButtonColor(ViewDataBindings.getColorFromResource(toolbar, 2131100647))
            io.realm.internal.p_2.x(toolbar, 2132017558, toolbar, "toolbarLayout", "title")
        }
        if ((dirtyFlags and 0xCL) != 0L) {
            bindInputState(inputView, amountField)
            toolbar.setButtonVisible(buttonVisible)
            toolbar.setNavigationIcon(navigationIcon)
        }
        if ((dirtyFlags and 0xAL) != 0L) {
            // A new NavigationClickListener wraps the mode 0 callback, or null when no fragment is
            // set.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, navigation))
        }
    }

    companion object {
        /** Inflates automated_strategy_target_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): DradaNorTargetFragmentBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.automated_strategy_target_fragment, root, attachToRoot)

        /**
         * Inflates with no parent and without attaching.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): DradaNorTargetFragmentBinding = inflate(inflater, null, false)
        @JvmField
        val viewIds = SparseIntArray()

        init {
            // Maps one id-only view to slot 2 of the three slots mapBindings fills. Slots 0 and 1
            // are the toolbar and the input view that the constructor casts.
            viewIds.put(2131363094, 2)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
