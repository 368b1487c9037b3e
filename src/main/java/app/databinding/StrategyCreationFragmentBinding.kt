/*
 * Binds the strategy creation screen: a toolbar, an amount input, a linkified title, an AML
 * notification view and a submit button. It is driven by the fragment, its view model and three
 * observables of the view model's state. Changes to those observables set bits 0x1, 0x2 and 0x4
 * through onFieldChange; executeBindings takes and clears the bits and rebinds only the views they
 * cover. Clicks reach onItemClick by source id: 2 submits through the view model and 1 navigates
 * up. The private helpers at the end forward to the navigation, input, toolbar and button calls
 * the binding makes.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.amount.AmountFieldState
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.scheduler.SchedulerProvider
import app.ui.common.BindingAdapters
import app.ui.common.FocusChangeListener
import ui.state.NavigationClickListener
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.strategy.creation2.StrategyCreationLambda
import app.strategy.creation2.State
import app.ui.common.UiComponents
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.notifications.aml.AmlView
import data.remote.FunctionAdapter
import notification.AmlNotification
import app.ui.views.VisibilityUtils as ViewUtils
import Te.*

class StrategyCreationFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : StrategyCreationBinding(
    component,
    view,
    bindings[3] as AmlView,
    bindings[2] as InputCurrencyView,
    bindings[4] as TextView,
    bindings[5] as PreloaderButton,
    bindings[0] as ToolbarLayout
), OnItemClickListener {

    // Created once and pointed at the current fragment on each rebind that touches bit 0x08 or
    // 0x20.
    @JvmField
    var navigationClick: StrategyCreationNavigationCallback? = null

    // 0x20 rebinds everything; 0x08 and 0x10 follow the fragment and the view model
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val buttonClick: ClickListenerAdapter

    @JvmField
    val submitClick: ClickListenerAdapter

    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 7, null, viewIds))

    init {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        amlView.tag = null
        amountInput.tag = null
        titleView.tag = null
        // The base class has no field for the root layout, so it is taken from the mapped bindings
        // here.
        rootLayout = bindings[1] as ConstraintLayout
        rootLayout.tag = null
        submitButton.tag = null
        toolbar.tag = null
        setRootTag(view)
        // listeners
        buttonClick = ClickListenerAdapter(1, 0, this)
        // Ids 1 and 2 are the sourceId values that onItemClick switches on.
        submitClick = ClickListenerAdapter(2, 0, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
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

    // Slots match the updateRegistration calls in executeBindings: 0 is loading, 1 is the AML
    // notification and 2 is createEnabled.
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            2 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun onItemClick(view: View?, sourceId: Int) {
        when (sourceId) {
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // The view model checks the entered target and creates the strategy; once
                    // created, the new strategy's overview opens (StrategyCreationLambda kind 1).
                    val fragment = fragment
                    viewModel.createStrategy { overviewArgs ->
                        if (fragment != null) StrategyCreationLambda(fragment, 1).invoke(overviewArgs)
                    }
                }
            }
            // The toolbar button only navigates up. With no fragment set the click is ignored,
            // just as a submit is ignored with no view model.
            1 -> {
                val fragment = fragment
                if (fragment != null) {
                    UiUtils.findNavController(fragment).navigateUp()
                }
            }
        }
    }

    public override fun executeBindings() {
        // For example, if loading turns true while createEnabled is true, only 0x1 is set. The
        // state is reread and 0x80 is added, so submitEnabled becomes !true = false and the button
        // shows its loading state. The AML view, the amount input and the toolbar are left as they
        // were.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment = fragment
        val viewModel = viewModel
        val navigation: StrategyCreationNavigationCallback?
        if ((dirtyFlags and 0x28L) != 0L && fragment != null) {
            var callback = navigationClick
            if (callback == null) {
                callback = StrategyCreationNavigationCallback()
                navigationClick = callback
            }
            callback.fragment = fragment
            navigation = callback
        } else {
            navigation = null
        }
        // Each value keeps its default when its bits are clear. The view updates below are guarded
        // by the same bits, so these defaults never reach a view.
        var viewModelLinkToDocs: String? = null
        var viewModelAmountField: AmountFieldState? = null
        var viewModelLoading = false
        var viewModelCreateEnabled = false
        var viewModelAmlNotification: AmlNotification? = null
        var notificationMissing = false
        var notificationPresent = false
        if ((0x37L and dirtyFlags) != 0L) {
            val state = viewModel?.state
            // Link text and amount field are not registered for changes, so they are reread only
            // on a full rebind or a view model rebind.
            if ((dirtyFlags and 0x30L) != 0L && state != null) {
                viewModelLinkToDocs = state.linkToDocs
                viewModelAmountField = state.amountField
            }
            val stateFlags = dirtyFlags and 0x35L
            if (stateFlags != 0L) {
                val loadingField = state?.loading
                val createEnabledField = state?.createEnabled
                // Registering slots 0 and 2, or clearing them when the fields are null, routes
                // later changes back through onFieldChange.
                updateRegistration(0, loadingField)
                updateRegistration(2, createEnabledField)
                viewModelLoading = loadingField?.get() ?: false
                viewModelCreateEnabled = createEnabledField?.get() ?: false
                if (stateFlags != 0L) {
                    // Bit 0x80 records createEnabled for the submit state below.
                    dirtyFlags = dirtyFlags or (if (viewModelCreateEnabled) 0x80L else 0x40L)
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val notificationField = state?.amlNotification
                updateRegistration(1, notificationField)
                // A value that is not an AmlNotification counts as no notification.
                viewModelAmlNotification = notificationField?.get() as? AmlNotification
                notificationMissing = viewModelAmlNotification == null
                notificationPresent = viewModelAmlNotification != null
            }
        }
        val firstBind = dirtyFlags and 0x20L
        val inputBackground = if (firstBind != 0L) 2131100666 else 0
        // the submit button is enabled only while creation is allowed and nothing is loading
        var submitEnabled = if ((dirtyFlags and 0x80L) != 0L) !viewModelLoading else false
        val buttonFlags = dirtyFlags and 0x35L
        if (buttonFlags == 0L || !viewModelCreateEnabled) {
            submitEnabled = false
        }
        // The AML view and the pair of title and submit button are never shown together: a
        // notification shows the AML view and hides the other two.
        if ((dirtyFlags and 0x32L) != 0L) {
            amlView.setNotification(viewModelAmlNotification)
            ViewUtils.setVisible(amlView, notificationPresent)
            ViewUtils.setVisible(titleView, notificationMissing)
            ViewUtils.setVisible(submitButton, notificationMissing)
        }
        // Click handling, fixed styling and the root's focus behaviour are set once per full
        // rebind.
        if (firstBind != 0L) {
            amountInput.setInputBackgroundColorRes(inputBackground)
            rootLayout.isClickable = true
            rootLayout.isFocusableInTouchMode = true
            rootLayout.onFocusChangeListener = FocusChangeListener()
            submitButton.setOnClickListener(submitClick)
            toolbar.setButtonClickListener(buttonClick)
            val toolbarButtonText = toolbar.resources.getString(2132018944)
            toolbar.setButtonText(toolbarButtonText)
            ToolbarBindings.setButtonColorRes(toolbar, 2131100647, toolbar, "toolbarLayout")
            io.realm.internal.p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
            io.realm.internal.p_2.x(toolbar, 2132018017, toolbar, "toolbarLayout", "title")
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            UiUtils.setAmountField(amountInput, viewModelAmountField)
            LinkifyUtils.setLinkifyText(titleView, viewModelLinkToDocs, null)
        }
        if (buttonFlags != 0L) {
            val submitText = submitButton.resources.getString(2132018922)
            // Passes the computed enabled flag, the raw loading flag and the button label.
            submitButton.setState(submitEnabled, viewModelLoading, submitText)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            // Rebuilt with the cached callback, or with null when no fragment is set.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, navigation))
        }
    }

    companion object {
        @JvmField
        val viewIds = SparseIntArray()

        init {
            viewIds.put(2131363094, 6)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

// The names this binding gives the creation screen's fragment, view model and state
// (StrategyCreationBinding's mFragment / mViewModel, app.strategy.creation2.State).
private val StrategyCreationBinding.fragment get() = mFragment
private val StrategyCreationBinding.viewModel get() = mViewModel
private val State.amountField get() = input
private val State.amlNotification get() = amlModel

/** The toolbar's back icon: leaves the creation screen. */
class StrategyCreationNavigationCallback : () -> Unit {
    /**
     * Set by executeBindings before the icon's listener is made. While it is null, invoke does
     * nothing.
     */
    var fragment: Fragment? = null

    override fun invoke() {
        fragment?.findNavController()?.navigateUp()
    }
}

/**
 * Forwards to the fragment's NavController and to the input view's state setter.
 */
private object UiUtils {
    fun findNavController(fragment: Fragment) = fragment.findNavController()
    fun setAmountField(view: InputCurrencyView, state: AmountFieldState?) {
        view.setInputState(state)
    }
}

private object LinkifyUtils {
    /**
     * Passes the text through to UiComponents with the given centerClickableText, which this
     * binding leaves null.
     */
    fun setLinkifyText(view: TextView, text: String?, centerClickableText: Int?) = UiComponents.setLinkifiedText(view, text, centerClickableText)
}

private object ToolbarBindings {
    /**
     * Resolves the colour resource through the given view's context, then hands the colour to the
     * toolbar.
     */
    fun setButtonColorRes(toolbar: ToolbarLayout, colorRes: Int, view: View, name: String) =
        toolbar.setButtonColor(view.context.getColor(colorRes))
}

/**
 * Maps enabled, loading and text onto setLoadingState in the same order.
 */
private fun PreloaderButton.setState(enabled: Boolean, loading: Boolean, text: String) = setLoadingState(enabled, loading, text)
