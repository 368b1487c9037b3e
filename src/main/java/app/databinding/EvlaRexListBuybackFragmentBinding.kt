/*
 * Binds the buyback option sheet, a toolbar over two check rows (one for the with-buyback option,
 * one for the without-buyback option), to the view model's state and to the sheet that owns it.
 * The title and the two boolean fields on the state are registered under local ids 0–2. Their
 * change callbacks set bits in dirtyFlags, and executeBindings later reads and clears those bits
 * so it pushes only the changed values into the views. Input flows the other way through the two
 * InverseBindingListeners (check box toggles) and onItemClick (row taps, toolbar button), which
 * write to the same observables. The first pass after construction wires listeners, icons and
 * texts once.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.Fragment
import app.databinding.fields.NonNullObservableField
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.popup.PopupButton
import app.ui.common.BindingAdapters
import app.ui.common.TextViewBindings as BindingSupport
import app.ui.common.DialogHelper
import app.ui.common.TextBindings
import androidx.databinding.InverseBindingListener
import app.ui.common.WelcomeUi
import ui.state.NavigationClickListener
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.invest.model.BuyBackOption
import com.pritatec.data.invest.model.getTextRes

/**
 * The array comes from mapBindings; slots 0–7 hold the tagged views, passed to ToolbarFormBinding
 * in the order it expects, so these indices must stay in step with the layout's tags.
 */
public class EvlaRexListBuybackFragmentBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>,
) : ToolbarFormBinding(
    _bindingComponent,
    _root,
    bindings[3] as TextView,
    bindings[0] as ToolbarLayout,
    bindings[4] as TextView,
    bindings[5] as CheckBox,
    bindings[1] as View,
    bindings[6] as TextView,
    bindings[7] as CheckBox,
    bindings[2] as View,
), OnItemClickListener {

    /**
     * Created lazily in executeBindings and then reused; only its target is replaced on each pass
     * that touches the fragment or initial bit.
     */
    @JvmField
    public var navigationClick: NavigationClickListener? = null

    /**
     * Copies selectAllCheck's state into state.withBuyback; if the value differs,
     * ObservableBoolean notifies, onFieldChange marks 0x4 and the next pass re-applies the check
     * state.
     */
    @JvmField
    public val withCheckedListener: InverseBindingListener = InverseBindingListener { viewModel?.state?.withBuyback?.set(selectAllCheck.isChecked) }

    /**
     * Mirror of the listener above for clearCheck and state.withoutBuyback, which marks bit 0x1
     * instead.
     */
    @JvmField
    public val withoutCheckedListener: InverseBindingListener = InverseBindingListener { viewModel?.state?.withoutBuyback?.set(clearCheck.isChecked) }

    // Bits: 0x1 without buyback, 0x2 title, 0x4 with buyback, 0x8 fragment, 0x10 view model, 0x20 initial bind
    @JvmField
    public var dirtyFlags: Long = -1L

    @JvmField
    public val withoutClickListener: ClickListenerAdapter

    @JvmField
    public val buttonClickListener: ClickListenerAdapter

    @JvmField
    public val withClickListener: ClickListenerAdapter

    public constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 13, null, sViewsWithIds),
    )

    init {
        // Makes construction fail when the binding component cannot supply BindingAdapters, rather
        // than failing later inside a bind pass.
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        // Clears the layout tags that mapBindings used to locate these views.
        this.titleText.setTag(null)
        this.toolbar.setTag(null)
        this.valueText.setTag(null)
        this.selectAllCheck.setTag(null)
        this.divider.setTag(null)
        this.emptyText.setTag(null)
        this.clearCheck.setTag(null)
        this.footerDivider.setTag(null)
        this.setRootTag(_root)
        // The first argument lines up with the sourceId branches of onItemClick: 3 toggles
        // withoutBuyback, 1 opens the confirmation dialog, 2 toggles withBuyback.
        withoutClickListener = ClickListenerAdapter(3, 0, this)
        buttonClickListener = ClickListenerAdapter(1, 0, this)
        withClickListener = ClickListenerAdapter(2, 0, this)
        // Replaces the initial -1L with only 0x20; every mask in executeBindings includes 0x20, so
        // the first pass still runs every branch.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits, which is harmless because 0x20 alone
                // reaches every branch of executeBindings.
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
        // localFieldId is the id given to updateRegistration in executeBindings (0 withoutBuyback,
        // 1 title, 2 withBuyback), so the two places must change together.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelStateWithoutBuyback(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelStateTitle(`object` as NonNullObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelStateWithBuyback(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelStateWithoutBuyback(field: ObservableBoolean?, fieldId: Int): Boolean {
        // ObservableBoolean.set notifies with BR._all, so a plain set lands here; notifications
        // for other property ids are ignored and return false.
        if (fieldId== BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateTitle(field: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId== BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateWithBuyback(field: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId== BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * Row taps toggle the same observable that the matching check box writes, so tapping the
     * divider and ticking the box end in the same state.
     */
    public override fun onItemClick(view: View?, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val fragment: Fragment? = this.fragment
                // A click that arrives while no sheet is bound does nothing.
                if (fragment!= null) {
                    // requireActivity throws if the sheet is no longer attached to an activity.
                    val context: Context = fragment.requireActivity()
                    val title = fragment.getString(2132017356)
                    val message = fragment.getString(2132017355)
                    DialogHelper.showConfirmationDialog(
                        context,
                        title,
                        message,
                        PopupButton(context.getString(2132018972)),
                        null,
                        true,
                        null,
                        false,
                    )
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel!= null) {
                    val withBuyback = viewModel.state.withBuyback
                    // Writes through the observable rather than the check box; the change callback
                    // then sets 0x4 and the rebind moves selectAllCheck.
                    withBuyback.set(!withBuyback.get())
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel!= null) {
                    val withoutBuyback = viewModel.state.withoutBuyback
                    withoutBuyback.set(!withoutBuyback.get())
                }
            }
        }
    }

    override fun executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // marks a fresh bit for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        // 0x28 is the fragment bit 0x8 plus the initial bit 0x20.
        val navigationClickDirty = dirtyFlags and 0x28L
        var viewModelStateWithBuyback: ObservableBoolean? = null
        var viewModelStateTitle: String? = null
        var navigationClick: NavigationClickListener?
        if (navigationClickDirty != 0L && fragment != null) {
            navigationClick = this.navigationClick
            if (navigationClick == null) {
                navigationClick = NavigationClickListener(1)
                this.navigationClick = navigationClick
            }
            // The back icon closes the sheet (its dismiss writes the chosen options back).
            navigationClick.target = { fragment.dismiss() }
        } else {
            navigationClick = null
        }
        val initialDirty = dirtyFlags and 0x20L
        var viewModelStateWithBuybackChecked: Boolean = false
        // The icon is only used inside the initial block below, so 0 on later passes has no
        // effect.
        val buttonRes: Int = if (initialDirty != 0L) 2131231266 else 0
        var viewModelStateWithoutBuybackChecked: Boolean = false
        // 0x37 covers the three field bits, the view model bit and the initial bit; for example,
        // after a withBuyback toggle the flags are 0x4, so only the 0x34 branch below reads its
        // field.
        if ((dirtyFlags and 0x37L) != 0L) {
            val viewModelState = viewModel?.state
            if ((dirtyFlags and 0x31L) != 0L) {
                val withoutBuyback = viewModelState?.withoutBuyback
                // Swaps the observed object for local id 0; passing null drops the old
                // registration, so a replaced or missing state stops sending callbacks.
                updateRegistration(0, withoutBuyback)
                if (withoutBuyback != null) {
                    viewModelStateWithoutBuybackChecked = withoutBuyback.get()
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val title = viewModelState?.title
                updateRegistration(1, title)
                if (title != null) {
                    viewModelStateTitle = title.get() as String?
                }
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                if (viewModelState != null) {
                    viewModelStateWithBuyback = viewModelState.withBuyback
                }
                updateRegistration(2, viewModelStateWithBuyback)
                if (viewModelStateWithBuyback != null) {
                    viewModelStateWithBuybackChecked = viewModelStateWithBuyback.get()
                }
            }
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            TextBindings.setText(this.titleText, viewModelStateTitle)
        }
        // Listeners, icons and the two option labels are set only on the first pass, since nothing
        // else in this binding changes them.
        if (initialDirty != 0L) {
            this.toolbar.setButtonClickListener(buttonClickListener)
            this.toolbar.setButtonIcon(buttonRes)
            this.toolbar.setButtonColor(this.toolbar.context.getColor(2131099858))
            this.toolbar.setNavigationIcon(2131231310)
            this.toolbar.setTitle(this.toolbar.context.getString(2132018943))
            mBindingComponent.getTextBindingAdapters()
            BindingSupport.setTextRes(this.valueText, BuyBackOption.WITH.getTextRes())
            ViewBindings.setCheckedChangedListener(this.selectAllCheck, withCheckedListener)
            // The two dividers act as tap targets for their rows and route to onItemClick with ids
            // 2 and 3.
            this.divider.setOnClickListener(withClickListener)
            mBindingComponent.getTextBindingAdapters()
            BindingSupport.setTextRes(this.emptyText, BuyBackOption.WITHOUT.getTextRes())
            ViewBindings.setCheckedChangedListener(this.clearCheck, withoutCheckedListener)
            this.footerDivider.setOnClickListener(withoutClickListener)
        }
        if (navigationClickDirty != 0L) {
            this.toolbar.setNavigationIconClickListener(navigationClick!!)
        }
        // Check boxes follow the observables: 0x34 is withBuyback plus view model and initial
        // bits, 0x31 the same for withoutBuyback.
        if ((dirtyFlags and 0x34L) != 0L) {
            ViewBindings.setChecked(this.selectAllCheck, viewModelStateWithBuybackChecked)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            ViewBindings.setChecked(this.clearCheck, viewModelStateWithoutBuybackChecked)
        }
    }

    /**
     * Maps view ids to slots 8–12 of the mapBindings array; these views carry ids but no binding
     * expressions, and nothing here reads them.
     */
    public companion object {
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131363254, 8)
            sViewsWithIds.put(R.id.subtitleText, 9)
            sViewsWithIds.put(2131363944, 10)
            sViewsWithIds.put(2131363813, 11)
            sViewsWithIds.put(2131363955, 12)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

/** The sheet and its view model under the names this binding gives them. */
private val ToolbarFormBinding.fragment get() = filterModel
/**
 * Both properties are read through on every call, so executeBindings and onItemClick see whatever
 * the base binding holds at that moment.
 */
private val ToolbarFormBinding.viewModel get() = sortModel

/** The check box adapters under the names this binding calls. */
private object ViewBindings {
    fun setChecked(view: CheckBox, checked: Boolean) = WelcomeUi.bindChecked(view, checked)
    fun setCheckedChangedListener(view: CheckBox, listener: InverseBindingListener?) = WelcomeUi.bindOnCheckedChanged(view, listener)
}
