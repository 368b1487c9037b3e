/*
 * Binds the suitability confirm screen's toolbar, content view and submit button to a
 * MelviToConfirmViewModel, and handles their clicks itself as an ItemClickListener. Two observable
 * flags of the view model's button state are watched in field slots 0 and 1: visibility and
 * loading. A change to either sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits and pushes only the affected values into the views. On a click,
 * onItemClick either asks the fragment to leave (through a popup or directly) or starts the
 * see-result request on the view model.
 */
package app.databinding2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import databinding.listeners.ClickListener
import app.dialog.model.DialogModel
import androidx.databinding.DataBindingComponent
import app.invest.lendercompanies.LcMappers
import app.popup.PopupButton
import app.popup.PopupHelper
import app.scheduler.AppSchedulers
import app.melvito.confirm2.State as ConfirmViewState
import app.melvito.confirm2.FragmentActionListener
import app.melvito.confirm2.ResultFlags
import app.melvito.confirm2.MelviToConfirmViewModel
import app.melvito.confirm2.ViewModelAction
import app.ui.common.AppUiHelpers
import app.ui.common.ComposeHelpers2
import app.ui.common.UiComponents
import app.ui.listener.ItemClickListener
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.suitability.BR
import com.pritatec.suitability.ui.result.SuitabilityResultArgs
import io.reactivex.rxjava3.core.Single
import com.pritatec.suitability.ui.SuitabilityFragment

/**
 * Built only through the secondary constructor. The 2 passed to ViewDataBinding is the number of
 * observed field slots, matching the two cases in onFieldChange.
 */
class SuitabilityContentBinding private constructor(
    `_bindingComponent`: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(_bindingComponent, root, 2), ItemClickListener {
    /**
     * Read only by onItemClick. executeBindings never uses it, so assigning it needs no rebind.
     */
    var suitabilityFragment: SuitabilityFragment? = null

    /**
     * A plain var with no setter logic, so assigning a new view model does not request a rebind by
     * itself. Call invalidateAll afterwards to bind its state.
     */
    var viewModel: MelviToConfirmViewModel? = null
    val contentView: GeneralContentView
    val submitButton: PreloaderButton
    val toolbar: ToolbarLayout
    val seeResultClickListener: ClickListener
    val toolbarButtonClickListener: ClickListener
    /**
     * Pending-change bits, guarded by synchronized(this). It starts as -1 (every bit set), but the
     * init block replaces that with 0x10 through invalidateAll.
     */
    var dirtyFlags: Long = -1L

    /**
     * Maps three views from root into an array, which init reads back as toolbar at 0, content
     * view at 1 and submit button at 2.
     */
    constructor(`_bindingComponent`: DataBindingComponent?, root: View) : this(
        `_bindingComponent`,
        root,
        ViewDataBinding.mapBindings(`_bindingComponent`, root, 3, null, null)
    )

    init {
        contentView = bindings[1] as GeneralContentView
        submitButton = bindings[2] as PreloaderButton
        toolbar = bindings[0] as ToolbarLayout
        // Throws during construction if no binding component was passed.
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        contentView.tag = null
        submitButton.tag = null
        toolbar.tag = null
        setRootTag(root)
        // The second argument is the source number that onItemClick switches on.
        seeResultClickListener = ClickListener(this, 2)
        toolbarButtonClickListener = ClickListener(this, 1)
        // Queues the first full bind, so the listeners and toolbar setup guarded by bit 0x10 are
        // applied on the first executeBindings.
        invalidateAll()
    }

    /**
     * Replaces any pending bits with 0x10 alone. Every mask in executeBindings includes 0x10, so
     * the next pass rereads and reapplies everything.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including a full-rebind request that has not run yet.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 is the button's visible flag and slot 1 its loading flag, as registered in
     * executeBindings. Any other slot reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelViewStateButtonVisible(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelViewStateButtonLoading(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * Only a whole-object notification (BR._all) marks bit 0x1. Any other field id returns false,
     * and no rebind follows.
     */
    private fun onChangeViewModelViewStateButtonVisible(buttonVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Same rule as the visibility handler, but marks bit 0x2.
     */
    private fun onChangeViewModelViewStateButtonLoading(buttonLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    // Source 1 is the toolbar button, source 2 the "see result" button.
    override fun onItemClick(view: View?, item: Int) {
        if (item == 1) {
            val fragment: SuitabilityFragment? = this.suitabilityFragment
            if (fragment != null) {
                // The error field of the fragment view model's state picks between the popup and
                // leaving directly.
                val state = fragment.viewModel.viewState.state.error.get()
                // In the MINIMAL state (the survey shown, no error) the toolbar button asks for confirmation in a popup instead
                // of leaving. Any other state navigates back directly. With no fragment set, the
                // tap does nothing.
                if (state == DialogModel.MINIMAL) {
                    // The popup is built from the fragment's own context and string resources. Its
                    // dismiss button carries FragmentActionListener(fragment, 0) and its other
                    // button LcMappers(23).
                    val context: Context = fragment.requireContext()
                    val title: String = fragment.getString(2132019185)
                    val content: String? = fragment.getString(2132019184)
                    val cancel: PopupButton = PopupButton(
                        fragment.getString(2132018928),
                        FragmentActionListener(fragment, 0)
                    )
                    val action: PopupButton = PopupButton(
                        fragment.getString(2132018918),
                        LcMappers(23)
                    )
                    PopupHelper.showPopup(context, title, content, cancel, action)
                    // Returning here keeps navigateBack from running once the popup is shown, so
                    // leaving then depends on the popup's buttons.
                    return
                }
                // Reached for every error state other than MINIMAL.
                fragment.navigateBack()
            }
        } else if (item == 2) {
            val viewModel: MelviToConfirmViewModel? = this.viewModel
            if (viewModel != null) {
                // ObservableBoolean.set notifies with BR._all, so when slot 1 is registered this
                // marks bit 0x2. The next bind then passes loading true to the submit button
                // before the request runs.
                viewModel.viewState.button.loading.set(true)
                // The event is recorded on every tap, before the request starts and whether or not
                // it later succeeds.
                viewModel.saAnalytics.tracker.track(null, "sa_see_result_tapped")
                // The chain runs in order: the repository completes the survey (its answers are
                // submitted and locked), then the view model's steps: the user is refreshed into the
                // result args (kind 1) and the notification state is raised (kind 2). Work runs on
                // the io scheduler, and the result and error callbacks run on main.
                val schedulers = viewModel.schedulers as AppSchedulers
                // The unchecked cast only checks that step 1 returned a Single. An exception
                // thrown in step 1 or step 2 ends the chain in the error callback, step 4.
                @Suppress("UNCHECKED_CAST")
                val disposable = viewModel.repository.completeSurvey()
                    .flatMap { ViewModelAction(viewModel, 1)(it) as Single<SuitabilityResultArgs> }
                    .doOnSuccess { ViewModelAction(viewModel, 2)(it) }
                    .subscribeOn(schedulers.io()).observeOn(schedulers.main())
                    .subscribe({ ViewModelAction(viewModel, 3)(it) }, { ViewModelAction(viewModel, 4)(it) })
                // With no view model set, the tap does nothing and loading stays unchanged.
                viewModel.addDisposable(disposable)
                return
            }
        }
    }

    // Bit 0x1 follows the button visibility, 0x2 its loading flag, 0x10 requests a full rebind.
    public override fun executeBindings() {
        // Copies and clears the bits under the lock. A field change during this pass sets its bit
        // on the cleared field and schedules another pass, so it is not lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        // With a null view model every value below keeps its default of null, false or 0. A full
        // rebind then hides the button, sets a zero margin and passes the non-loading state.
        val viewModel: MelviToConfirmViewModel? = this.viewModel
        var viewModelViewStateButtonLoading: ObservableBoolean? = null
        var viewModelViewState: ConfirmViewState? = null
        var bottomMarginDp = 0
        var viewModelViewStateButtonVisibleBoolean = false
        var notViewModelViewStateButtonLoading = 0
        var viewModelViewStateButtonLoadingInt = 0
        if ((dirtyFlags and 0x1bL) != 0L) {
            if (viewModel != null) {
                viewModelViewState = viewModel.viewState
            }
            var viewModelViewStateButton: ResultFlags? = null
            if (viewModelViewState != null) {
                viewModelViewStateButton = viewModelViewState.button
            }
            val visibleFlags = dirtyFlags and 0x19L
            var buttonMarginDp: Int
            if (visibleFlags != 0L) {
                val viewModelViewStateButtonVisible: ObservableBoolean? =
                    if (viewModelViewStateButton != null) viewModelViewStateButton.visible else null
                // Registering slot 0 on every pass moves the listener to whatever object the view
                // model now exposes. A null removes the listener.
                updateRegistration(0, viewModelViewStateButtonVisible)
                viewModelViewStateButtonVisibleBoolean =
                    if (viewModelViewStateButtonVisible != null) viewModelViewStateButtonVisible.get() else false
                if (visibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (viewModelViewStateButtonVisibleBoolean) 64L else 32L)
                }
                // Example: a visible button gives the content view an 88 dp bottom margin, and a
                // hidden one gives 0.
                buttonMarginDp = if (viewModelViewStateButtonVisibleBoolean) 88 else 0
            } else {
                buttonMarginDp = 0
                viewModelViewStateButtonVisibleBoolean = false
            }
            // The loading value is kept as 0 or 1, so its inverse is loading xor 1. Loading true
            // gives 1 and 0.
            if ((dirtyFlags and 0x1aL) != 0L) {
                if (viewModelViewStateButton != null) {
                    viewModelViewStateButtonLoading = viewModelViewStateButton.loading
                }
                updateRegistration(1, viewModelViewStateButtonLoading)
                var loading = 0
                if (viewModelViewStateButtonLoading != null) {
                    loading = if (viewModelViewStateButtonLoading.get()) 1 else 0
                }
                notViewModelViewStateButtonLoading = loading xor 1
                viewModelViewStateButtonLoadingInt = loading
            }
            bottomMarginDp = buttonMarginDp
        }
        // The margin and the button's visibility use the same 0x19 mask as the visibility read, so
        // they are always applied together from one value.
        if ((dirtyFlags and 0x19L) != 0L) {
            val content: View = contentView
            val bottomMargin = UiComponents.viewDpToPx(content, bottomMarginDp)
            val params = content.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = bottomMargin.toInt()
            content.layoutParams = params
            BondUtils.setVisibleOrGone(
                submitButton,
                viewModelViewStateButtonVisibleBoolean
            )
        }
        // No slot watches the state object itself, so the content state is applied only on full
        // rebinds. Replacing viewState needs invalidateAll.
        if ((dirtyFlags and 0x18L) != 0L) {
            if (viewModelViewState != null) contentView.setContentState(viewModelViewState)
        }
        // Runs only on full rebinds. The click listeners and the toolbar text and colours come
        // from fixed resources, so setting them once per invalidateAll is enough.
        if ((dirtyFlags and 0x10L) != 0L) {
            submitButton.setOnClickListener(seeResultClickListener)
            toolbar.setButtonClickListener(toolbarButtonClickListener)
            val multilineAndroidTextAsStringToolbarLayoutButtonText =
                toolbar.resources.getString(2132018944)
            toolbar.setButtonText(multilineAndroidTextAsStringToolbarLayoutButtonText)
            toolbar.setToolbarColor(getColorFromResource(toolbar, 2131100647))
            io.realm.internal.p_2.x(toolbar, 2132018385, toolbar, "toolbarLayout", "title")
            val toolbarTitleColor = getColorFromResource(toolbar, 2131100647)
            toolbar.setToolbarTitleColor(toolbarTitleColor)
        }
        // Example: loading true calls setLoadingState(false, true, text), and loading false calls
        // (true, false, text). The text is fetched from resources on each such pass.
        if ((dirtyFlags and 0x1aL) != 0L) {
            val seeResultText = submitButton.resources.getString(2132019182)
            submitButton.setLoadingState(
                notViewModelViewStateButtonLoading != 0,
                viewModelViewStateButtonLoadingInt != 0,
                seeResultText
            )
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
