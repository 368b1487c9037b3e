/*
 * Binds a layout of claim and note amount inputs to a ClaimsNotesViewModel and an
 * InvestmentPerLoanFragment. It shows the claim and note from/to inputs, labels with minimum
 * amounts, a subtitle, and a toolbar whose button and navigation icon depend on read-only mode.
 * Changes are tracked as bits in _dirtyFlags: onFieldChange sets bit 1 when the observed model
 * field changes, and invalidateAll sets bit 8 and requests a rebind. executeBindings then takes
 * and clears the flags and updates only the view groups whose mask matches. Clicks from the two
 * icons and the toolbar button arrive in onItemClick, which opens info popups or dismisses the
 * fragment.
 */
package app.databinding

import app.ui.common.setTextResource
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.amount.AmountFieldState
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.popup.PopupButton
import app.popup.PopupHelper
import app.strategy.creation.Claims
import app.strategy.creation.ClaimsNotesViewModel
import app.strategy.creation.InvestmentPerLoanFragment
import app.strategy.creation.Notes
import app.strategy.creation.State
import app.pritatec.support.CurrencyFormatter
import androidx.appcompat.content.res.AppCompatResources
import app.ui.common.AppUiHelpers
import app.ui.common.WalletComposables
import app.ui.common.bindInputState
import androidx.navigation.fragment.NavHostFragment
import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import io.realm.internal.p_2
import ui.state.NavigationClickListener

/**
 * The private constructor takes the view array from mapBindings and casts each slot to its view
 * type for the superclass, so a slot index that does not match the layout fails here with a cast
 * exception; slot 7 is kept separately as divider2 in init.
 */
class DradaNorBinding private constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View, bindings: Array<Any?>) : StrategyDetailsBinding(bindingComponent, root, bindings[9] as ImageView, bindings[3] as ImageView, bindings[11] as View, bindings[10] as InputCurrencyView, bindings[8] as TextView, bindings[12] as InputCurrencyView, bindings[4] as InputCurrencyView, bindings[2] as TextView, bindings[5] as InputCurrencyView, bindings[1] as TextView, bindings[13] as TextView, bindings[6] as TextView, bindings[0] as ToolbarLayout), OnItemClickListener {
    /**
     * Holds the last navigation lambda that executeBindings built while the fragment was non-null;
     * it is not cleared when a later pass finds no fragment.
     */
    var _navigationClickHandler: (() -> Unit)? = null

    /**
     * Id 3 matches the onItemClick branch that shows the first info popup; this adapter is
     * attached to firstIcon in the initial pass.
     */
    val _firstClickListener: ClickListenerAdapter = ClickListenerAdapter(3, 0, this)

    /**
     * Id 1 matches the onItemClick branch that dismisses the sliding fragment; it is attached to
     * the toolbar button.
     */
    val _buttonClickListener: ClickListenerAdapter = ClickListenerAdapter(1, 0, this)

    /**
     * Id 2 matches the popup branch for secondIcon.
     */
    val _secondClickListener: ClickListenerAdapter = ClickListenerAdapter(2, 0, this)

    /**
     * The value -1 is replaced by 8 when init calls invalidateAll, so the first executeBindings
     * sees only the initial-pass bit.
     */
    var _dirtyFlags: Long = -1L

    val divider2: View

    /**
     * Each bound view's tag is cleared so the layout's binding tags are not read again, and the
     * root is tagged with this binding before the first full rebind is requested.
     */
    init {
        this.ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        this.firstIcon.setTag(null)
        this.secondIcon.setTag(null)
        this.divider.setTag(null)
        this.firstInput.setTag(null)
        this.firstLabel.setTag(null)
        this.secondInput.setTag(null)
        this.thirdInput.setTag(null)
        this.secondLabel.setTag(null)
        this.fourthInput.setTag(null)
        this.divider2 = bindings[7] as View
        this.divider2.setTag(null)
        this.thirdLabel.setTag(null)
        this.fourthLabel.setTag(null)
        this.fifthLabel.setTag(null)
        this.toolbar.setTag(null)
        this.setRootTag(root)
        this.invalidateAll()
    }

    /**
     * Setting exactly 8, rather than OR-ing it in, drops any older pending bits; the initial-pass
     * masks (0xa, 0xc, 0xd all contain 8) still refresh every view group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this._dirtyFlags = 8L
        }
        this.requestRebind()
    }

    /**
     * Local field id 0 is the registration made by updateRegistration(0, modelField) in
     * executeBindings; any other id is ignored and reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return this.onFieldChangeViewModelModel(observable as NonNullObservableField<*>?, fieldId)
            }
        }
        return java.lang.Boolean.FALSE
    }

    /**
     * Field id 0 marks the observable's value as a whole having changed. It sets bit 1 under the
     * same lock executeBindings uses, so a change during a pass is kept for the next pass instead
     * of lost. Returning true asks the framework to schedule a rebind.
     */
    private fun onFieldChangeViewModelModel(viewModelModel: NonNullObservableField<*>?, fieldId: Int): Boolean {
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
     * A branch does nothing when the fragment is null, so a click arriving after the fragment is
     * cleared is dropped.
     */
    override fun onItemClick(v: View, index: Int) {
        when (index) {
            1 -> {
                val fragment: SlidingContentFragment<*, *>? = this.fragment
                if (fragment != null) {
                    fragment.notifyListenerDismiss()
                }
            }
            2 -> {
                val fragment: InvestmentPerLoanFragment? = this.fragment
                if (fragment != null) {
                    val ctx: Context = fragment.requireContext()
                    // Branches 2 and 3 build the same kind of one-button popup and differ only in
                    // the title and message resources; the button label resource is shared.
                    val title: String = fragment.getString(2132019013)
                    val message: String = fragment.getString(2132017537)
                    val positiveLabel: String = fragment.getString(2132018972)
                    PopupHelper.showPopup(ctx, title, message, PopupButton(positiveLabel), null)
                }
            }
            3 -> {
                val fragment: InvestmentPerLoanFragment? = this.fragment
                if (fragment != null) {
                    val ctx: Context = fragment.requireContext()
                    val title: String = fragment.getString(2132019008)
                    val message: String = fragment.getString(2132017535)
                    val positiveLabel: String = fragment.getString(2132018972)
                    PopupHelper.showPopup(ctx, title, message, PopupButton(positiveLabel), null)
                }
            }
        }
    }

    /**
     * Bits are taken and the field reset to 0 inside one lock, so a concurrent onFieldChange lands
     * in the next pass. Worked example: after only the model field changes, dirtyFlags is 1, so
     * 0xa and 0xc miss and 0xd hits. Visibility and the minimum-amount labels update, while the
     * inputs, subtitle and toolbar are left as they are.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this._dirtyFlags
            this._dirtyFlags = 0L
        }
        // Bit 1: model field changed, bit 2: fragment, bit 4: view model, bit 8: initial pass.
        val fragment: InvestmentPerLoanFragment? = this.fragment
        val claimsNotesViewModel: ClaimsNotesViewModel? = this.viewModel
        var navigationClickHandler: (() -> Unit)? = null
        // Mask 0xa is bit 2 (fragment) plus bit 8. If the fragment is null the handler stays null
        // here.
        if ((dirtyFlags and 0xaL) != 0L && fragment != null) {
            // The navigation icon goes back from this step, as on the name step.
            navigationClickHandler = { NavHostFragment.findNavController(fragment).navigateUp(); Unit }
            this._navigationClickHandler = navigationClickHandler
        }
        // The background colour resource is only needed in the initial-pass block, so it stays 0
        // otherwise.
        val colorValue: Int = if ((dirtyFlags and 8L) != 0L) 2131100666 else 0
        var claimsAvailable: Boolean = false
        var notesMinText: String? = null
        var notesFrom: AmountFieldState? = null
        var notesTo: AmountFieldState? = null
        var claimsFrom: AmountFieldState? = null
        var claimsTo: AmountFieldState? = null
        var subtitleRes: Int = 0
        var navigationIcon: Drawable? = null
        var claimsMinText: String? = null
        var buttonVisible: Boolean = false
        // Mask 0xd covers model change, view model and initial pass, the cases where the model or
        // its formatter may differ.
        if ((dirtyFlags and 0xdL) != 0L) {
            val state: State? = claimsNotesViewModel?.state
            val formatter: CurrencyFormatter? = claimsNotesViewModel?.currencyFormatter
            val modelField = state?.model
            // Re-registering slot 0 on each such pass moves the observer to the current state's
            // model field, so later changes to it reach onFieldChange.
            this.updateRegistration(0, modelField)
            val model: DradaNorCreationModel? = modelField?.get() as DradaNorCreationModel?
            val target: DradaNorCreationModel.Target? = model?.target
            // A missing model leaves claimsAvailable false, which hides all the claim views below.
            claimsAvailable = model?.claimsAvailable ?: false
            val config: StrategyConfig.Custom? = target?.config
            val claimMin: Currency? = config?.investmentInOneClaimMin
            val noteMin: Currency? = config?.investmentInOneNoteMin
            // Either formatted text is null when the minimum or the formatter is missing; both
            // labels share one format resource.
            val claimMinFormatted: String? = claimMin?.let { formatter?.formatCurrencyAmount(it) }
            val noteMinFormatted: String? = noteMin?.let { formatter?.formatCurrencyAmount(it) }
            claimsMinText = String.format(this.fourthLabel.getResources().getString(2132018993), claimMinFormatted)
            notesMinText = String.format(this.fifthLabel.getResources().getString(2132018993), noteMinFormatted)
            // Inputs, subtitle and read-only state are only read when the view model or the
            // initial pass is dirty (mask 0xc), not on a bare model change.
            val stateFlags: Long = dirtyFlags and 0xcL
            if (stateFlags != 0L) {
                val notes: Notes? = state?.notes
                val claims: Claims? = state?.claims
                subtitleRes = state?.subtitleRes ?: 0
                notesFrom = notes?.inputFrom
                notesTo = notes?.inputTo
                claimsFrom = claims?.inputFrom
                claimsTo = claims?.inputTo
                // Example: with isReadOnly true, the toolbar button is hidden and the first of the
                // two drawables is used as the navigation icon; with it false, the button shows
                // and the other drawable is used.
                val isReadOnly: Boolean = claimsNotesViewModel?.isReadOnly ?: false
                dirtyFlags = dirtyFlags or (if (isReadOnly) 32L else 16L)
                navigationIcon = AppCompatResources.getDrawable(this.toolbar.getContext(), if (isReadOnly) 2131230983 else 2131231310)
                buttonVisible = !isReadOnly
            }
        }
        // These listeners, colours and toolbar texts never change afterwards, so they are applied
        // only on the initial pass.
        if ((dirtyFlags and 8L) != 0L) {
            this.firstIcon.setOnClickListener(this._firstClickListener)
            this.secondIcon.setOnClickListener(this._secondClickListener)
            this.firstInput.setInputBackgroundColorRes(colorValue)
            this.secondInput.setInputBackgroundColorRes(colorValue)
            this.thirdInput.setInputBackgroundColorRes(colorValue)
            this.fourthInput.setInputBackgroundColorRes(colorValue)
            this.toolbar.setButtonClickListener(this._buttonClickListener)
            this.toolbar.setButtonText(this.toolbar.getResources().getString(2132018944))
            p_2.w(this.toolbar, 2131100647, this.toolbar, "toolbarLayout")
            p_2.x(this.toolbar, 2132017533, this.toolbar, "toolbarLayout", "title")
        }
        // The fifth label is not part of this visibility group and stays visible even when claims
        // are unavailable.
        if ((dirtyFlags and 0xdL) != 0L) {
            BondUtils.setVisibleOrGone(this.firstIcon, claimsAvailable)
            BondUtils.setVisibleOrGone(this.secondIcon, claimsAvailable)
            BondUtils.setVisibleOrGone(this.divider, claimsAvailable)
            BondUtils.setVisibleOrGone(this.firstInput, claimsAvailable)
            BondUtils.setVisibleOrGone(this.firstLabel, claimsAvailable)
            BondUtils.setVisibleOrGone(this.secondInput, claimsAvailable)
            BondUtils.setVisibleOrGone(this.secondLabel, claimsAvailable)
            BondUtils.setVisibleOrGone(this.divider2, claimsAvailable)
            WalletComposables.setTextIfChanged(this.fourthLabel, claimsMinText)
            BondUtils.setVisibleOrGone(this.fourthLabel, claimsAvailable)
            WalletComposables.setTextIfChanged(this.fifthLabel, notesMinText)
        }
        // On a pass where 0xc hits, each of the four inputs gets its AmountFieldState, which may
        // be null if the state or its notes or claims are missing.
        if ((dirtyFlags and 0xcL) != 0L) {
            bindInputState(this.firstInput, claimsFrom)
            bindInputState(this.secondInput, claimsTo)
            bindInputState(this.thirdInput, notesFrom)
            bindInputState(this.fourthInput, notesTo)
            this.mBindingComponent.a()
            setTextResource(this.thirdLabel, subtitleRes)
            this.toolbar.setButtonVisible(buttonVisible)
            this.toolbar.setNavigationIcon(navigationIcon)
        }
        // With a null fragment on this pass, the listener is built around a null handler.
        if ((dirtyFlags and 0xaL) != 0L) {
            this.toolbar.setNavigationIconClickListener(NavigationClickListener(1, navigationClickHandler))
        }
    }

    /**
     * Reports true until executeBindings has reset the flags, including between invalidateAll and
     * the next pass.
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
        /** Inflates automated_strategy_investment_per_loan_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): DradaNorBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.automated_strategy_investment_per_loan_fragment, root, attachToRoot)
        /**
         * Slot 14 of the 15 mapBindings slots holds a view found only by id; no field of this
         * class reads it.
         */
        @JvmField val sViewsWithIds: android.util.SparseIntArray = run {
            val viewsWithIds: android.util.SparseIntArray = android.util.SparseIntArray()
            viewsWithIds.put(2131362944, 14)
            viewsWithIds
        }
    }

    /**
     * Public entry used by the data binding mapper; mapBindings walks the root into the 15-slot
     * array that the private constructor unpacks.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)) {
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
