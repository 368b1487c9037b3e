/*
 * Binds a layout with a name text input and a toolbar to a DradaNorNameViewModel and a
 * CasNameFragment. The name is two-way: textWatcher writes typed text into the state's name field,
 * and a change of that field sets bit 1 via onFieldChange so executeBindings pushes it back into
 * the input only when the text differs. The toolbar's back icon depends on the fragment's hideBack
 * argument and the view model's edit mode, and its button, hidden in edit mode, dismisses the
 * sliding fragment through onItemClick.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.fields.NonNullObservableField
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.strategy.automated.DradaNorNameViewModel
import app.strategy.automated.CasNameFragment
import app.strategy.automated.NameState
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.InverseBindingListener
import androidx.navigation.fragment.NavHostFragment
import app.ui.common.AppUiHelpers
import com.google.android.material.textfield.TextInputEditText
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import io.realm.internal.p_2
import ui.state.NavigationClickListener

class StrategyNameBinding private constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View, bindings: Array<Any?>) : ToolbarTextInputBinding(bindingComponent, root, bindings[1] as TextInputEditText, bindings[0] as ToolbarLayout), OnItemClickListener {
    /**
     * Holds the last navigation lambda built while the fragment was non-null.
     */
    var _navigationClickHandler: (() -> Unit)? = null

    /**
     * Invoked from the text-change hook set in the initial pass. It copies the input text into the
     * name field, so the input must be bound before typing matters; with no view model or state
     * the text is discarded.
     */
    val textWatcher = InverseBindingListener { viewModel?.state?.name?.set(inputField.text.toString()) }

    /**
     * Starts at -1, then init's invalidateAll replaces it with 8.
     */
    var _dirtyFlags: Long = -1L

    val _buttonClickListener: ClickListenerAdapter

    init {
        this.ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        this.inputField.setTag(null)
        this.toolbar.setTag(null)
        this.setRootTag(root)
        // Id 1 is the only adapter here, and onItemClick ignores the index anyway.
        this._buttonClickListener = ClickListenerAdapter(1, 0, this)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            this._dirtyFlags = 8L
        }
        this.requestRebind()
    }

    /**
     * Slot 0 is the name field registered in executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return this.onFieldChangeViewModelState(observable as NonNullObservableField<*>?, fieldId)
            }
        }
        return java.lang.Boolean.FALSE
    }

    /**
     * A whole-value change (field id 0) sets bit 1 under the lock, so it survives a pass already
     * in progress.
     */
    private fun onFieldChangeViewModelState(viewModelState: NonNullObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 1L
                }
                return java.lang.Boolean.TRUE
            }
        }
        return java.lang.Boolean.FALSE
    }

    /**
     * Every click from the toolbar button dismisses the fragment; nothing happens if it is null.
     */
    override fun onItemClick(v: View, index: Int) {
        val fragment = this.fragment
        if (fragment != null) {
            fragment.notifyListenerDismiss()
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this._dirtyFlags
            this._dirtyFlags = 0L
        }
        // Bit 1: name field changed, bit 2: fragment, bit 4: view model, bit 8: initial pass.
        val fragment: CasNameFragment? = this.fragment
        val nameViewModel: DradaNorNameViewModel? = this.viewModel
        // Mask 0xe is fragment, view model or initial pass; only then are hideBack and the back
        // handler recomputed.
        val fragmentFlags: Long = dirtyFlags and 0xeL
        var navigationIcon: Drawable? = null
        var navigationClickHandler: (() -> Unit)? = null
        var hideBack: Boolean = false
        if (fragmentFlags != 0L) {
            if ((dirtyFlags and 0xaL) != 0L && fragment != null) {
                // The back icon goes back from the name step.
                navigationClickHandler = { NavHostFragment.findNavController(fragment).navigateUp(); Unit }
                this._navigationClickHandler = navigationClickHandler
            }
            val args: SlidingDradaNorCreationArgs.Name? = fragment?.nameArgs
            hideBack = args?.hideBack ?: false
            // Bit 0x40 means the back icon must be resolved; 0x80 records that it is hidden.
            dirtyFlags = dirtyFlags or (if (hideBack) 0x80L else 0x40L)
        }
        var name: String? = null
        var isEditMode: Boolean = false
        var buttonVisible: Boolean = false
        if ((dirtyFlags and 0xdL) != 0L) {
            val state: NameState? = nameViewModel?.state
            val nameField = state?.name
            // Moves the observer to the current state's name field each time, so edits reach
            // onFieldChange.
            this.updateRegistration(0, nameField)
            name = nameField?.get() as String?
            if ((dirtyFlags and 0xcL) != 0L) {
                // Edit mode hides the toolbar button; without a view model both stay false.
                isEditMode = nameViewModel?.isEditMode ?: false
                if ((dirtyFlags and 0x40L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isEditMode) 0x20L else 0x10L)
                }
                buttonVisible = !isEditMode
            }
        }
        // The back icon is only resolved when the back button is not hidden.
        val backIconFlags: Long = 0x40L and dirtyFlags
        var backIcon: Drawable? = null
        if (backIconFlags != 0L) {
            // Edit mode is read again here because the earlier read only runs under mask 0xc. If
            // the view model is null, the earlier value, false by default, is kept.
            if (nameViewModel != null) {
                isEditMode = nameViewModel.isEditMode
            }
            dirtyFlags = dirtyFlags or (if (isEditMode) 0x20L else 0x10L)
            backIcon = AppCompatResources.getDrawable(this.toolbar.getContext(), if (isEditMode) 2131230983 else 2131231310)
        }
        // Worked example: on the initial pass with hideBack false, dirtyFlags is 8, so 0x40 is
        // added, the icon is resolved and set. With hideBack true, 0x80 is added, backIcon stays
        // null and the toolbar receives a null icon. After a bare name change (flags 1), no icon
        // work is done.
        val navigationIconFlags: Long = dirtyFlags and 0xeL
        if (navigationIconFlags != 0L && !hideBack) {
            navigationIcon = backIcon
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            val input: TextInputEditText = this.inputField
            // Comparing before setText stops the watcher's own write from resetting the text and
            // cursor. Example: typing Abc stores Abc, the rebind sees equal text and skips; a
            // programmatic name change is set and the cursor moved to its end.
            if (input.getText().toString() != name) {
                input.setText(name)
                val text: CharSequence? = input.getText()
                input.setSelection(text?.length ?: 0)
            }
        }
        // The text hook, button listener and toolbar texts are set once, on the initial pass.
        if ((dirtyFlags and 8L) != 0L) {
            AppUiHelpers.bindTextChanged(this.inputField, this.textWatcher)
            this.toolbar.setButtonClickListener(this._buttonClickListener)
            this.toolbar.setButtonText(this.toolbar.getResources().getString(2132018944))
            p_2.w(this.toolbar, 2131100647, this.toolbar, "toolbarLayout")
            p_2.x(this.toolbar, 2132017548, this.toolbar, "toolbarLayout", "title")
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.toolbar.setButtonVisible(buttonVisible)
        }
        // A null navigationIcon is applied too, which clears the icon when back is hidden.
        if (navigationIconFlags != 0L) {
            this.toolbar.setNavigationIcon(navigationIcon)
        }
        // With no fragment on this pass, the listener wraps a null handler.
        if ((dirtyFlags and 0xaL) != 0L) {
            this.toolbar.setNavigationIconClickListener(NavigationClickListener(1, navigationClickHandler))
        }
    }

    /**
     * True from invalidateAll or a field change until the next executeBindings resets the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this._dirtyFlags != 0L) {
                return java.lang.Boolean.TRUE
            }
        }
        return java.lang.Boolean.FALSE
    }

    companion object {
        /** Inflates automated_strategy_name_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): StrategyNameBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.automated_strategy_name_fragment, root, attachToRoot)

        /**
         * Inflates with no parent and without attaching.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): StrategyNameBinding = inflate(inflater, null, false)
        /**
         * Slots 2 and 3 of the 4 mapBindings slots hold views found only by id; the fields use
         * slots 0 and 1.
         */
        @JvmField val sViewsWithIds: android.util.SparseIntArray = run {
            val viewsWithIds: android.util.SparseIntArray = android.util.SparseIntArray()
            viewsWithIds.put(2131363094, 2)
            viewsWithIds.put(2131363158, 3)
            viewsWithIds
        }
    }

    /**
     * Public entry used by the data binding mapper, mapping the root into four slots for the
     * private constructor.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)) {
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
