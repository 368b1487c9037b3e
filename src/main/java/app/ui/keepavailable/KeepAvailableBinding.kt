/*
 * Binds a screen's toolbar, currency input and submit button to a fragment and a view model using
 * a data-binding dirty-flag scheme. Observers on the view model's loading and inputEnabled
 * booleans set bits in _all through onFieldChange, and invalidateAll sets the full-setup bit.
 * requestRebind then leads to executeBindings, which takes and clears the flags under the lock and
 * updates only the views whose bits are set. The fragment is wrapped in a cached
 * KeepAvailableFragmentFunction that is handed to the toolbar's navigation click listener.
 */
package app.ui.keepavailable

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.amount.AmountFieldState
import androidx.databinding.DataBindingComponent
import app.ui.common.AppUiHelpers
import app.ui.common.FocusChangeListener
import app.ui.common.bindInputState
import app.view.ClickListener
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2
import ui.state.NavigationClickListener

/**
 * The view array comes from mapBindings: index 0 is the toolbar, 1 the root ConstraintLayout, 2
 * the currency input and 3 the submit button.
 */
class KeepAvailableBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentKeepAvailableBinding(
    bindingComponent,
    root,
    bindings[2] as InputCurrencyView,
    bindings[3] as PreloaderButton,
    bindings[0] as ToolbarLayout
) {
    /**
     * Created on the first bind that has a fragment and reused afterwards; later binds only
     * replace its fragment field.
     */
    var mFragmentOnBackClickAndroidxFragmentAppFragmentKTKotlinUnit13: KeepAvailableFragmentFunction? = null
    /**
     * Dirty bits: 0x1 means loading changed, 0x2 means inputEnabled changed and 0x10 means a full
     * rebind. 0x20 and 0x40 are added only inside executeBindings. The initial -1 is replaced by
     * 16 when init calls invalidateAll.
     */
    var _all: Long = -1L
    val rootLayout: ConstraintLayout
    val mCallback23: ClickListener

    /**
     * This constructor maps five views from root, using sIncludedViews as the id-to-index table.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sIncludedViews))

    init {
        // Runs before any view is touched, so a binding component without AppUiHelpers fails at
        // construction rather than on the first bind.
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        currencyInput.tag = null
        rootLayout = bindings[1] as ConstraintLayout
        rootLayout.tag = null
        submitButton.tag = null
        toolbar.tag = null
        setRootTag(root)
        // A single listener instance with id 1 is created here and attached to the submit button
        // on every full rebind.
        mCallback23 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        // 16 falls within every mask that executeBindings checks (0x10, 0x14, 0x18 and 0x1b), so
        // every view update runs on the next pass.
        synchronized(this) { _all = 16L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (_all != 0L) return true }
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local id 0 is the loading observable and 1 is the inputEnabled observable, matching
            // the updateRegistration slots in executeBindings. Only fieldId 0 marks them dirty.
            0 -> return onChangeViewModelState0(observable as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelStateInput1(observable as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelState0(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { _all = _all or 1L }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateInput1(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { _all = _all or 2L }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the flags in one locked step means a change that arrives during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = _all
            _all = 0L
        }
        val fragment = this.mFragment
        val viewModel = this.mViewModel
        var viewModelStateInput: AmountFieldState? = null
        val fragmentFragmentManager: KeepAvailableFragmentFunction?
        if (dirtyFlags and 0x14L != 0L && fragment != null) {
            var function = mFragmentOnBackClickAndroidxFragmentAppFragmentKTKotlinUnit13
            if (function == null) {
                function = KeepAvailableFragmentFunction()
                mFragmentOnBackClickAndroidxFragmentAppFragmentKTKotlinUnit13 = function
            }
            function.fragment = fragment
            fragmentFragmentManager = function
        } else {
            fragmentFragmentManager = null
        }
        var setEnabled = false
        var composedBackgroundFormatted = 0
        if (dirtyFlags and 0x10L != 0L) {
            composedBackgroundFormatted = R.color.invests_theme
        }
        // 0x1b covers 0x1, 0x2, 0x8 and 0x10, and any of these means the state has to be read
        // again.
        val stateDirtyFlags = dirtyFlags and 0x1bL
        val viewModelStateLoading: Boolean
        val viewModelStateShouldAllowInput: Boolean
        if (stateDirtyFlags != 0L) {
            val viewModelState = viewModel?.state
            val viewModelStateLoading1 = viewModelState?.loading
            val viewModelStateShouldAllowInput1 = viewModelState?.inputEnabled
            // Registration moves the observers to the current booleans, so later changes come back
            // through onFieldChange. A null state reads as false for both values.
            updateRegistration(0, viewModelStateLoading1)
            updateRegistration(1, viewModelStateShouldAllowInput1)
            viewModelStateLoading = viewModelStateLoading1?.get() ?: false
            viewModelStateShouldAllowInput = viewModelStateShouldAllowInput1?.get() ?: false
            if (stateDirtyFlags != 0L) {
                // Example: after invalidateAll, dirtyFlags is 0x10. With inputEnabled true it
                // becomes 0x50, so 0x40 is set and setEnabled becomes !loading. With inputEnabled
                // false, 0x20 is added instead and the button stays disabled.
                dirtyFlags = if (viewModelStateShouldAllowInput) dirtyFlags or 0x40L else dirtyFlags or 0x20L
            }
            // The amount input state is read only when 0x8 or 0x10 is set, so a change to loading
            // or inputEnabled alone leaves the input binding untouched.
            if (dirtyFlags and 0x18L != 0L && viewModelState != null) {
                viewModelStateInput = viewModelState.input
            }
        } else {
            viewModelStateLoading = false
            viewModelStateShouldAllowInput = false
        }
        val nextComponent = if (dirtyFlags and 0x40L != 0L) {
            !viewModelStateLoading
        } else {
            false
        }
        val buttonDirtyFlags = 0x1bL and dirtyFlags
        if (buttonDirtyFlags != 0L && viewModelStateShouldAllowInput) {
            setEnabled = nextComponent
        }
        if (dirtyFlags and 0x10L != 0L) {
            currencyInput.setInputBackgroundColorRes(composedBackgroundFormatted)
            // Tapping the root takes focus away from the input
            rootLayout.isClickable = true
            rootLayout.isFocusableInTouchMode = true
            rootLayout.onFocusChangeListener = FocusChangeListener()
            submitButton.setOnClickListener(mCallback23)
            p_2.B(toolbar, R.drawable.invests_ic_strategy_back_24, toolbar, "toolbarLayout")
            p_2.x(toolbar, R.string.invest_strategy_confirm_title, toolbar, "toolbarLayout", "title")
        }
        if (dirtyFlags and 0x18L != 0L) {
            bindInputState(currencyInput, viewModelStateInput)
        }
        if (buttonDirtyFlags != 0L) {
            val text = submitButton.resources.getString(R.string.invest_investment_level_proceed)
            // Runs on any state change and sets the button's enabled flag, loading flag and
            // proceed text together.
            submitButton.setLoadingState(setEnabled, viewModelStateLoading, text)
        }
        if (dirtyFlags and 0x14L != 0L) {
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, fragmentFragmentManager!!))
        }
    }

    companion object {
        @JvmField
        val sIncludedViews = SparseIntArray()

        init {
            sIncludedViews.put(2131363094, 4)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
