/*
 * Binds the range filter sheet, two amount inputs under a toolbar, to its view model state and
 * owning fragment. Title, reset-button visibility and subtitle are observables registered under
 * local ids 0–2. Their callbacks set bits in dirtyFlags, and executeBindings consumes and clears
 * those bits to refresh only the affected toolbar parts. The two AmountFieldState objects are
 * passed straight to the inputs. A tap on the toolbar button opens an info sheet built from the
 * fragment's arguments, and the navigation icon is routed to the fragment itself.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import app.amount.AmountFieldState
import app.databinding.fields.NonNullObservableField
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.ui.common.BindingAdapters
import app.ui.common.WelcomeUi as ViewBindings
import ui.state.NavigationClickListener
import app.braze.bridge.InfoModelsFragment as InfoBottomSheet
import com.pritatec.core.ui.input.small.SmallInputView
import com.pritatec.core.ui.toolbar.ToolbarLayout

/**
 * Slots 0–2 of the mapBindings array are the tagged views in the order SmallInputToolbarBinding
 * expects; slot 3 comes from sViewsWithIds.
 */
public class LcAdvancedRangeFilterFragmentBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>,
) : SmallInputToolbarBinding(
    _bindingComponent,
    _root,
    bindings[1] as SmallInputView,
    bindings[2] as SmallInputView,
    bindings[0] as ToolbarLayout,
), OnItemClickListener {

    /**
     * Created once in executeBindings and reused, with its target reset to the current fragment on
     * each pass that touches bit 0x8 or 0x20.
     */
    @JvmField
    public var navigationClick: NavigationClickListener? = null

    // Bits: 0x1 title, 0x2 reset button visibility, 0x4 subtitle, 0x8 fragment, 0x10 view model, 0x20 initial bind
    @JvmField
    public var dirtyFlags: Long = -1L

    @JvmField
    public val buttonClickListener: ClickListenerAdapter

    public constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds),
    )

    init {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        this.toolbar.setTag(null)
        this.firstInput.setTag(null)
        this.secondInput.setTag(null)
        this.setRootTag(_root)
        // This is the only click adapter here, and onItemClick does not read its source id.
        buttonClickListener = ClickListenerAdapter(1, 0, this)
        // Sets only 0x20, which every mask in executeBindings contains, so the first pass binds
        // everything.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // These ids must match the updateRegistration calls in executeBindings: 0 title, 1
        // showFilterResetButton, 2 subtitle.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelStateTitle(`object` as NonNullObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelStateShowFilterResetButton(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelStateSubtitle(`object` as NonNullObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelStateTitle(field: NonNullObservableField<*>?, fieldId: Int): Boolean {
        // Only whole-object notifications (BR._all) mark the title dirty; other property ids
        // return false.
        if (fieldId== BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateShowFilterResetButton(field: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId== BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateSubtitle(field: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId== BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * Any click opens the info sheet; a click with no fragment bound does nothing.
     */
    public override fun onItemClick(view: View?, sourceId: Int) {
        val fragment = this.fragment
        if (fragment != null) {
            // The sheet is built from the fragment's title and info arguments and shown on its
            // childFragmentManager, so it belongs to this fragment rather than to the activity.
            val infoSheet = InfoBottomSheet.Factory.create(fragment.args.title, fragment.args.info)
            ViewBindings.showDialog(infoSheet, fragment.childFragmentManager)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        // 0x28 is the fragment bit 0x8 plus the initial bit 0x20.
        val navigationClickDirty = dirtyFlags and 0x28L
        var navigationClick: NavigationClickListener?
        if (navigationClickDirty != 0L && fragment != null) {
            navigationClick = this.navigationClick
            if (navigationClick == null) {
                navigationClick = NavigationClickListener(9)
                this.navigationClick = navigationClick
            }
            // Unlike the buyback sheet, the fragment itself is the target, so it handles the
            // navigation click directly.
            navigationClick.target = fragment
        } else {
            navigationClick = null
        }
        val initialDirty = dirtyFlags and 0x20L
        var buttonRes: Int = 0
        var colorRes: Int = 0
        // Icon and hint colour are set only on the first pass; on later passes they stay 0 and are
        // not used.
        if (initialDirty != 0L) {
            buttonRes = 2131231266
            colorRes = 2131100655
        }
        var viewModelStateToInputState: AmountFieldState? = null
        var viewModelStateFromInputState: AmountFieldState? = null
        var viewModelStateTitle: String? = null
        var viewModelStateSubtitle: String? = null
        var viewModelStateShowFilterResetButton: Boolean = false
        // 0x37 covers the three field bits plus view model and initial bits; a subtitle change
        // alone (0x4) skips the title and button branches below.
        if ((dirtyFlags and 0x37L) != 0L) {
            val viewModelState = viewModel?.state
            // The input states are not registered with updateRegistration, so replacing them on
            // the state sets no dirty bit; they are reapplied only when 0x10 or 0x20 is set.
            if ((dirtyFlags and 0x30L) != 0L && viewModelState != null) {
                viewModelStateToInputState = viewModelState.toInputState
                viewModelStateFromInputState = viewModelState.fromInputState
            }
            if ((dirtyFlags and 0x31L) != 0L) {
                val title = viewModelState?.title
                updateRegistration(0, title)
                if (title != null) {
                    viewModelStateTitle = title.get() as String?
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val showFilterResetButton = viewModelState?.showFilterResetButton
                updateRegistration(1, showFilterResetButton)
                if (showFilterResetButton != null) {
                    viewModelStateShowFilterResetButton = showFilterResetButton.get()
                }
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val subtitle = viewModelState?.subtitle
                updateRegistration(2, subtitle)
                if (subtitle != null) {
                    viewModelStateSubtitle = subtitle.get() as String?
                }
            }
        }
        if (initialDirty != 0L) {
            // Both inputs are limited to two decimal places and share the same hint colour.
            this.firstInput.setDigitsAfterComma(2)
            this.firstInput.setTextHintColorRes(colorRes)
            this.secondInput.setDigitsAfterComma(2)
            this.secondInput.setTextHintColorRes(colorRes)
            this.toolbar.setButtonClickListener(buttonClickListener)
            this.toolbar.setButtonIcon(buttonRes)
            this.toolbar.setNavigationIconColor(getColorFromResource(this.toolbar, 2131099858))
            this.toolbar.setNavigationIcon(2131231310)
        }
        // Runs under the same 0x30 mask that filled both variables, so both states have been read
        // before setState.
        if ((dirtyFlags and 0x30L) != 0L) {
            this.firstInput.setState(viewModelStateFromInputState!!)
            this.secondInput.setState(viewModelStateToInputState!!)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            // Visibility is driven separately from the icon and listener, which are fixed on the
            // first pass; only this call follows showFilterResetButton.
            this.toolbar.setButtonVisible(viewModelStateShowFilterResetButton)
        }
        if (navigationClickDirty != 0L) {
            this.toolbar.setNavigationIconClickListener(navigationClick!!)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            this.toolbar.setSubtitle(viewModelStateSubtitle!!)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            this.toolbar.setTitle(viewModelStateTitle!!)
        }
    }

    public companion object {
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Maps one view id to slot 3 of the mapBindings array; this view has no binding
            // expressions here.
            sViewsWithIds.put(2131362939, 3)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
