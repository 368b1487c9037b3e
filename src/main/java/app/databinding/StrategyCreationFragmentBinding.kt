package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.amount.AmountFieldState
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.scheduler.SchedulerProvider
import app.strategy.creation2.StrategyCreationAction
import app.ui.common.AccountLoaders
import app.ui.common.BindingAdapters
import app.ui.common.FocusChangeListener
import app.ui.common.LinkifyUtils
import app.ui.common.UiUtils
import ui.state.NavigationClickListener
import androidx.databinding.DataBindingComponent as BindingComponent
import app.overview.TripleFactory
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.session.SessionProvider
import com.pritatec.notifications.aml.AmlView
import data.remote.FunctionAdapter
import lambdas.BoundCallback
import layout.ToolbarBindings
import notification.AmlNotification
import repository.CreateStrategyCall
import repository.RepositoryErrorHandler
import rx.LambdaAdapter
import app.ui.views.VisibilityUtils as ViewUtils
import Te.*

/**
 * Binds the strategy creation screen. mapBindings fills 7 slots: 0 toolbar, 1 root layout, 2
 * amount input, 3 AML view, 4 title, 5 submit button, 6 a view found by id through viewIds.
 */
class StrategyCreationFragmentBinding private constructor(
    component: BindingComponent?,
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

    /**
     * Created once, on the first bind that has a fragment. Later binds only swap its fragment, so
     * the toolbar keeps the same callback object.
     */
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

    /**
     * Slot 6 has no binding tag, so it is looked up by the id in viewIds.
     */
    constructor(component: BindingComponent?, view: View) : this(component, view, mapBindings(component, view, 7, null, viewIds))

    init {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        amlView.tag = null
        amountInput.tag = null
        titleView.tag = null
        rootLayout = bindings[1] as ConstraintLayout
        rootLayout.tag = null
        submitButton.tag = null
        toolbar.tag = null
        // Binding tags are cleared once the views are mapped. setRootTag lets the binding be found
        // from the root view.
        setRootTag(view)
        // listeners
        buttonClick = ClickListenerAdapter(1, 0, this)
        submitClick = ClickListenerAdapter(2, 0, this)
        invalidateAll()
    }

    /**
     * This replaces the flags rather than adding to them. Every mask in executeBindings includes
     * 0x20, so each branch runs on the next bind.
     */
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

    /**
     * Observable field callbacks. Local ids 0, 1 and 2 are loading, amlNotification and
     * createEnabled, matching updateRegistration in executeBindings. They set 0x1, 0x2 and 0x4.
     * Only fieldId 0 marks the binding dirty.
     */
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

    /**
     * With no view model or fragment, a click does nothing.
     */
    override fun onItemClick(view: View?, sourceId: Int) {
        when (sourceId) {
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val input = viewModel.amountEntry.current()
                    val state = viewModel.state
                    // The error is hidden and the typed text is stored before validation, so an
                    // invalid amount keeps its text and returns without a request.
                    state.amountField.errorVisible.r(false)
                    state.amountField.input.s(input.text)
                    if (viewModel.isValidAmount(input)) {
                        val args = viewModel.args
                        val accountId = args.accountId
                        val accountDataSource = viewModel.accountDataSource
                        // The account and the account list load on the io scheduler alongside the
                        // creation request.
                        val accountSingle = AccountLoaders.loadAccount(accountDataSource, accountId)
                        val schedulers = viewModel.schedulers as SchedulerProvider
                        val accountRequest = accountSingle.i(schedulers.io())
                        val accountsRequest = accountDataSource.load(false).i(schedulers.io())
                        val strategyAccountId = args.accountId
                        val repository = viewModel.repository
                        val strategyType = viewModel.strategyType
                        // create the strategy once the session is available, mapping failures in the repository
                        val session = (repository.sessionSource as SessionProvider).session()
                        val createCall = CreateStrategyCall(repository, strategyAccountId, input.amount, strategyType)
                        val createRequest = hf.f_2(session, FunctionAdapter(createCall, 12), 0)
                        val errorHandler = RepositoryErrorHandler(repository, 2)
                        val created: io.reactivex.rxjava3.core.Single<*> = hf.f_2(createRequest, FunctionAdapter(errorHandler, 13), 3)
                        val createStrategy = created.i(schedulers.io())
                        val combiner = TripleFactory(4)
                        // The three results are merged by TripleFactory and delivered on the main
                        // scheduler.
                        val result = io.reactivex.rxjava3.core.Single.zip(accountRequest, accountsRequest, createStrategy, LambdaAdapter(combiner, 5)).f(schedulers.main())
                        // Action 1 runs on subscribe and action 2 on error. On success, the
                        // callback receives the view model and the entered input.
                        val onSubscribe = LambdaAdapter(StrategyCreationAction(viewModel, 1), 6)
                        val onSuccess = LambdaAdapter(BoundCallback(24, viewModel, input), 7)
                        val onError = LambdaAdapter(StrategyCreationAction(viewModel, 2), 8)
                        val observer = cf.b_2(onSuccess, onError)
                        // A NullPointerException is rethrown as is. Any other failure goes to
                        // W2.f_2.t and is then rethrown wrapped in a NullPointerException.
                        try {
                            result.a(B0.i(3, observer, onSubscribe))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            W2.f_2.t(e)
                            val npe = NullPointerException("subscribeActual failed")
                            npe.initCause(e)
                            throw npe
                        }
                        // The observer is handed to the view model through addDisposable once the
                        // subscription starts.
                        viewModel.addDisposable(observer)
                        return
                    }
                }
            }
            1 -> {
                val fragment = fragment
                if (fragment != null) {
                    UiUtils.findNavController(fragment).navigateUp()
                }
            }
        }
    }

    public override fun executeBindings() {
        // Flags are read and cleared under the lock. A change that arrives during this pass marks
        // the binding dirty again for the next pass.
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
        var viewModelLinkToDocs: String? = null
        var viewModelAmountField: AmountFieldState? = null
        var viewModelLoading = false
        var viewModelCreateEnabled = false
        var viewModelAmlNotification: AmlNotification? = null
        var notificationMissing = false
        var notificationPresent = false
        // 0x37 covers every bit that reads the view model's state: 0x1, 0x2, 0x4, 0x10 and 0x20.
        if ((0x37L and dirtyFlags) != 0L) {
            val state = viewModel?.state
            // linkToDocs and amountField are not observed. They refresh only when the view model
            // changes or on a full rebind.
            if ((dirtyFlags and 0x30L) != 0L && state != null) {
                viewModelLinkToDocs = state.linkToDocs
                viewModelAmountField = state.amountField
            }
            val stateFlags = dirtyFlags and 0x35L
            if (stateFlags != 0L) {
                val loadingField = state?.loading
                val createEnabledField = state?.createEnabled
                // Registration ids 0 and 2 must match the cases in G. This re-subscribes whenever
                // the state object is replaced.
                updateRegistration(0, loadingField)
                updateRegistration(2, createEnabledField)
                viewModelLoading = loadingField?.d ?: false
                viewModelCreateEnabled = createEnabledField?.d ?: false
                if (stateFlags != 0L) {
                    // 0x80 marks "create enabled" and 0x40 marks "create disabled". Only 0x80 is
                    // read below.
                    dirtyFlags = dirtyFlags or (if (viewModelCreateEnabled) 0x80L else 0x40L)
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val notificationField = state?.amlNotification
                updateRegistration(1, notificationField)
                viewModelAmlNotification = notificationField?.r() as AmlNotification?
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
        // With a notification present, the AML view is shown and the title and submit button are
        // hidden. With none, the reverse.
        if ((dirtyFlags and 0x32L) != 0L) {
            amlView.setNotification(viewModelAmlNotification)
            ViewUtils.setVisible(amlView, notificationPresent)
            ViewUtils.setVisible(titleView, notificationMissing)
            ViewUtils.setVisible(submitButton, notificationMissing)
        }
        // One-time setup, run only on a full rebind.
        if (firstBind != 0L) {
            amountInput.setInputBackgroundColorRes(inputBackground)
            rootLayout.isClickable = true
            // Lets the root take focus when tapped, with FocusChangeListener reacting to the
            // change.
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
            submitButton.setState(submitEnabled, viewModelLoading, submitText)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            // navigation is null when there is no fragment.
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
