/*
 * Binds the signup legal screen: a toolbar, three document rows and a confirm button whose loading
 * state follows the view model's loading flag. Five ClickListener objects carry source ids 1–5 and
 * all call back into onClick. onClick shows a popup, opens one of three documents, or starts the
 * registration request. executeBindings applies listeners and toolbar styling on a full rebind
 * (bit 0x8), reattaches the navigation listener when the fragment bits are set, and updates the
 * button when the state bits are set. The fragment and view model are assigned directly; while
 * either is null, the clicks that read it do nothing.
 */
package app.signup.binding

import com.finance.investing.pritatec.R
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import app.ui.common.BindingAdapters as ToolbarBindingAdapters
import databinding.listeners.ClickCallback
import databinding.listeners.ClickListener
import bridges.ConsumerBridge
import bridges.FunctionBridge
import app.legal.LegalDocumentOpener
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import app.popup.PopupButton
import app.popup.PopupHelper
import app.scheduler.AppSchedulers
import app.bootstrap.SessionLoginCallback as InteractorCallback
import app.ui.common.AppUiHelpers
import ui.state.NavigationClickListener
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.signup.ui.legal.SignupLegalActions
import com.pritatec.signup.ui.legal.SignupLegalResultHandler
import com.pritatec.signup.ui.legal.SignupLegalFragment
import com.pritatec.signup.ui.legal.SignupLegalViewModel

/**
 * The 1 given to the base class allows one observable registration, the loading flag at id 0.
 */
class SignupLegalBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, view, 1), ClickCallback {
    // The five bound views, read from the slots in the order of the generated base's (alphabetical) fields.
    @JvmField val confirmButton = bindings[4] as PreloaderButton
    @JvmField val privacyPolicyRow = bindings[3] as View
    @JvmField val regulatoryDisclosuresRow = bindings[2] as View
    @JvmField val termsRow = bindings[1] as View
    @JvmField val toolbarLayout = bindings[0] as ToolbarLayout

    /**
     * Read by click sources 1–4 and by executeBindings. Assigning it sets no dirty bit, so the
     * navigation listener sees it only on a later pass with bit 0x8 or 0x2 set.
     */
    var fragment: SignupLegalFragment? = null
    /**
     * Supplies the loading flag and, for source 5, the registration arguments, interactor and
     * schedulers.
     */
    var viewModel: SignupLegalViewModel? = null

    /**
     * Created on the first pass that has a fragment and reused afterwards; only its target is
     * updated.
     */
    @JvmField
    var argumentsProvider: NavigationClickListener? = null
    // Bit 0x8 requests a full rebind, 0x1 follows the loading flag.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Each listener passes its source id to onClick: 1 toolbar button, 2 terms, 3 privacy policy,
     * 4 regulatory disclosures, 5 confirm.
     */
    @JvmField
    val mCallback4: ClickListener

    @JvmField
    val mCallback2: ClickListener

    @JvmField
    val mCallback5: ClickListener

    @JvmField
    val mCallback3: ClickListener

    @JvmField
    val mCallback1: ClickListener

    /**
     * Fills 17 slots: 0–4 from tagged views, 5–16 from the view ids in viewIdToIndex.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 17, null, viewIdToIndex),
    )

    init {
        // Slots 5–16 are unbound views whose types are only checked here. A view of another type
        // at one of those ids fails construction with a ClassCastException.
        bindings[15] as ImageView?
        bindings[14] as TextView?
        bindings[16] as View?
        bindings[12] as ImageView?
        bindings[11] as TextView?
        bindings[13] as View?
        bindings[5] as NestedScrollView?
        bindings[6] as TextView?
        bindings[7] as View?
        bindings[9] as ImageView?
        bindings[8] as TextView?
        bindings[10] as View?
        ensureBindingComponentIsNotNull(ToolbarBindingAdapters::class.java)
        confirmButton.tag = null
        regulatoryDisclosuresRow.tag = null
        privacyPolicyRow.tag = null
        termsRow.tag = null
        toolbarLayout.tag = null
        setRootTag(view)
        // The listeners are created before invalidateAll because the first bind attaches them.
        mCallback4 = ClickListener(this, 4)
        mCallback2 = ClickListener(this, 2)
        mCallback5 = ClickListener(this, 5)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 lies in the static, fragment (0xa) and state (0xd) masks, so the next pass
            // redoes everything.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * A whole-field change of the loading flag sets 0x1, which is only in the state mask 0xd. Only
     * the confirm button is redone.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            observable as androidx.databinding.ObservableBoolean?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun onClick(view: View, sourceId: Int) {
        when (sourceId) {
            // Toolbar button: the popup's strings come from the fragment's resources, and the
            // positive button runs dismissFlow with its argument.
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val context = fragment.requireContext()
                    val title = fragment.getString(2132019018)
                    val message = fragment.getString(2132019017)
                    val positiveText = fragment.getString(2132018928)
                    val positiveAction = SignupLegalActions(fragment).dismissFlow()
                    val positiveButton = PopupButton(positiveText) { positiveAction(it) }
                    val negativeText = fragment.getString(2132018918)
                    // The negative button only closes the dialog; the other arguments keep their defaults.
                    PopupHelper.showPopup(context, title, message, positiveButton, PopupButton(negativeText))
                }
            }
            // Sources 2–4 differ only in which document from the fragment's arguments they open,
            // each also passing the fragment's toolbar.
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val toolbar = fragment.bindingDelegate.value.toolbarLayout
                    LegalDocumentOpener.openDocument(fragment, toolbar, fragment.argsDelegate.value.args.docs.terms)
                }
            }
            3 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val toolbar = fragment.bindingDelegate.value.toolbarLayout
                    LegalDocumentOpener.openDocument(fragment, toolbar, fragment.argsDelegate.value.args.docs.privacyPolicy)
                }
            }
            4 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val toolbar = fragment.bindingDelegate.value.toolbarLayout
                    LegalDocumentOpener.openDocument(fragment, toolbar, fragment.argsDelegate.value.args.docs.regulatoryDisclosures)
                }
            }
            5 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Setting loading first fires onFieldChange for id 0. The next pass then
                    // disables the confirm button and shows its loading state while the request
                    // runs.
                    viewModel.state.loading.set(true)
                    val registrationToken = viewModel.args.registrationToken
                    val interactor = viewModel.interactor
                    val repository = interactor.apiClient
                    val apiTransformer = repository.apiHelper
                    val headerValue = apiTransformer.headerValue()
                    // The register call always gets an empty map as its body.
                    val map = emptyMap<String, String>()
                    // The register call gets the helper's header value and the registration token
                    // from the view model's arguments, and the helper's transform wraps the call.
                    val request = apiTransformer.transform(repository.apiConfig.registerUser(headerValue, registrationToken, map))
                    val successCallback = InteractorCallback(interactor, 2)
                    val successAdapter = ConsumerBridge(successCallback, 16)
                    val withSuccess = hf.d_2(request, successAdapter, 2)
                    val errorCallback = InteractorCallback(interactor, 3)
                    val errorAdapter = FunctionBridge(errorCallback, 17)
                    val resumed: io.reactivex.rxjava3.core.Single<*> = hf.f_2(withSuccess, errorAdapter, 3)
                    val schedulers = viewModel.schedulers
                    // The request runs on the IO scheduler and its outcome is delivered on the
                    // main-thread scheduler. The result handler can therefore update views.
                    val scheduled = resumed.subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainThreadScheduler())
                    val resultHandler = SignupLegalResultHandler(viewModel)
                    // The result goes to the handler's first action and an error to its second.
                    val onResult = ConsumerBridge(resultHandler.action1(), 29)
                    val onError = ConsumerBridge(resultHandler.action2(), 0)
                    val observer = observers.CallbackObserver<Any>(onResult, onError)
                    scheduled.subscribe(observer)
                    viewModel.addDisposable(observer)
                }
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        // 0xa = 0x8|0x2. Example: after invalidateAll (0x8) this is non-zero, so the navigation
        // listener is attached with the current fragment as its target.
        val fragmentFlags = 0xaL and dirtyFlags
        var loadingFlag: androidx.databinding.ObservableBoolean? = null
        var navigationClick: NavigationClickListener?
        if (fragmentFlags != 0L && fragment != null) {
            navigationClick = argumentsProvider
            if (navigationClick == null) {
                navigationClick = NavigationClickListener(25)
                argumentsProvider = navigationClick
            }
            navigationClick.target = fragment
        } else {
            navigationClick = null
        }
        val staticFlags = 8L and dirtyFlags
        var enabled = false
        // The icon id is used only inside the 0x8 block, so the 0 branch never reaches a view.
        val buttonIcon = if (staticFlags != 0L) 2131230983 else 0
        // 0xd = 0x8|0x4|0x1. Example: loading true gives loading = true and enabled = false. With
        // no view model or state, id 0 is unregistered and the result is loading = false, enabled
        // = true.
        val stateFlags = dirtyFlags and 0xdL
        val loading: Boolean
        if (stateFlags != 0L) {
            val state = viewModel?.state
            if (state != null) {
                loadingFlag = state.loading
            }
            updateRegistration(0, loadingFlag)
            if (loadingFlag != null) {
                enabled = loadingFlag.get()
            }
            loading = enabled
            enabled = !enabled
        } else {
            loading = false
        }
        // Runs once per invalidateAll: click listeners, then the toolbar's icon, tint and text
        // styling.
        if (staticFlags != 0L) {
            confirmButton.setOnClickListener(mCallback5)
            regulatoryDisclosuresRow.setOnClickListener(mCallback4)
            privacyPolicyRow.setOnClickListener(mCallback3)
            termsRow.setOnClickListener(mCallback2)
            val toolbar = toolbarLayout
            toolbar.setButtonClickListener(mCallback1)
            val iconToolbar = toolbarLayout
            iconToolbar.setButtonIcon(buttonIcon)
            val tintToolbar = toolbarLayout
            AppUiHelpers.tintButtonIcon(tintToolbar, 2131099858, tintToolbar, "toolbarLayout")
            val backgroundToolbar = toolbarLayout
            io.realm.internal.p_2.B(backgroundToolbar, 2131231310, backgroundToolbar, "toolbarLayout")
            val colorToolbar = toolbarLayout
            io.realm.internal.p_2.w(colorToolbar, 2131099858, colorToolbar, "toolbarLayout")
            val titleToolbar = toolbarLayout
            io.realm.internal.p_2.x(titleToolbar, 2132019026, titleToolbar, "toolbarLayout", "title")
        }
        if (stateFlags != 0L) {
            val button = confirmButton
            val text = button.resources.getString(2132018375)
            // Passes enabled, then loading, then the button's label.
            button.setLoadingState(enabled, loading, text)
        }
        if (fragmentFlags != 0L) {
            toolbarLayout.setNavigationIconClickListener(navigationClick!!)
        }
    }

    /**
     * True while any dirty bit waits for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    // No variable is set by id; the fragment sets fragment and viewModel directly.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** Inflates the screen's layout unattached and binds it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SignupLegalBinding =
            SignupLegalBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(app.R.layout.signup_legal_fragment, null, false))

        /**
         * Maps the view ids of the unbound views to slots 5–16; slots 0–4 are found by tag
         * instead.
         */
        @JvmField
        val viewIdToIndex = SparseIntArray()

        init {
            viewIdToIndex.put(2131363504, 5)
            viewIdToIndex.put(R.id.subtitleText, 6)
            viewIdToIndex.put(2131363659, 7)
            viewIdToIndex.put(2131363719, 8)
            viewIdToIndex.put(2131363718, 9)
            viewIdToIndex.put(2131363720, 10)
            viewIdToIndex.put(2131363369, 11)
            viewIdToIndex.put(2131363368, 12)
            viewIdToIndex.put(2131363370, 13)
            viewIdToIndex.put(2131362659, 14)
            viewIdToIndex.put(2131362658, 15)
            viewIdToIndex.put(2131362660, 16)
        }
    }
}
