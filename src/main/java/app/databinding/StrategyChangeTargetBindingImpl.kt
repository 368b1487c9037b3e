/*
 * Binds the state of a strategy target-change screen to its views, and turns its clicks into
 * navigation or a target-change request. Each observable field of the view model's state gets a
 * local id from 0 to 9 and a dirty bit equal to 1 shl id. onFieldChange sets that bit under the
 * lock. executeBindings takes a snapshot of the bits, reads and re-registers only the fields whose
 * bits are set, then pushes the values into the views. Bit 0x1000 means a full rebind:
 * invalidateAll sets it, and every mask tests it. Three ClickListenerAdapters route clicks back
 * into onItemClick by position: 1 opens the FAQ, 2 submits the new target and 3 navigates up.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.ui.common.BindingAdapters
import app.ui.common.FocusChangeListener
import app.ui.common.NavigationActions
import app.ui.common.WalletComposables
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressView
import com.pritatec.faq.ui.FaqArgs
import com.pritatec.notifications.aml.AmlView
import app.ui.common.bindInputState
import common.toAmlNotification
import invest.strategy.target.ActionToFaqFragment
import invest.strategy.target.StrategyTargetState
import notification.AmlNotification

class StrategyChangeTargetBindingImpl : StrategyChangeTargetBinding, OnItemClickListener {

    /**
     * Pending-change bit set, guarded by synchronized(this). It starts at -1, so every bit is set
     * and hasPendingBindings is true until the first executeBindings clears it.
     */
    var mDirtyFlags: Long = -1

    /**
     * The error view is held here rather than passed to the superclass constructor, so this class
     * owns binding its model, loading state and visibility.
     */
    val errorView: GeneralErrorView

    /**
     * The content container whose visibility follows contentVisible. It is also made focusable and
     * given a FocusChangeListener on a full rebind.
     */
    val root: ConstraintLayout

    /**
     * Each adapter carries a position (1, 2 or 3) that comes back to onItemClick, which picks the
     * action from it.
     */
    val faqListener: ClickListenerAdapter

    val submitListener: ClickListenerAdapter

    val cancelListener: ClickListenerAdapter

    /**
     * Maps 19 views out of the inflated hierarchy. Slots 17 and 18 are filled through
     * sViewsWithIds, and the rest are the views passed on to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent, view,
        mapBindings(bindingComponent, view, 19, null, sViewsWithIds)
    )

    /**
     * Array indexes must match the slots mapBindings assigns. A mismatch would fail at the casts,
     * at construction time.
     */
    private constructor(bindingComponent: DataBindingComponent, view: View,
                        bindings: Array<Any?>) : super(bindingComponent, view,
        bindings[13] as AmlView,
        bindings[8] as TextView,
        bindings[9] as TextView,
        bindings[10] as TextView,
        bindings[11] as TextView,
        bindings[14] as PreloaderButton,
        bindings[15] as ImageView,
        bindings[12] as Button,
        bindings[3] as InputCurrencyView,
        bindings[4] as TextView,
        bindings[1] as ProgressBar,
        bindings[5] as StrategyProgressView,
        bindings[6] as TextView,
        bindings[7] as TextView
    ) {
        // Fails early if the DataBindingComponent cannot supply BindingAdapters, before any view
        // is touched.
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        // Tags are cleared on every bound view, and setRootTag then marks the root view as owned
        // by this binding.
        this.amlView.tag = null
        this.titleView.tag = null
        this.infoView.tag = null
        this.hintView.tag = null
        this.feeView.tag = null
        this.saveButton.tag = null
        this.iconView.tag = null
        this.cancelButton.tag = null
        this.amountInput.tag = null
        (bindings[0] as FrameLayout).tag = null
        // Index 16 is cast here and index 2 at root, since neither is part of the superclass
        // constructor call.
        this.errorView = bindings[16] as GeneralErrorView
        this.errorView.tag = null
        this.root = bindings[2] as ConstraintLayout
        this.root.tag = null
        this.balanceView.tag = null
        this.progressBar.tag = null
        this.progressView.tag = null
        this.subtitleView.tag = null
        this.totalView.tag = null
        setRootTag(view)
        // listeners
        faqListener = ClickListenerAdapter(1, 0, this)
        submitListener = ClickListenerAdapter(2, 0, this)
        cancelListener = ClickListenerAdapter(3, 0, this)
        // Schedules the first bind; no view gets data before executeBindings runs.
        invalidateAll()
    }

    /**
     * Replaces all pending bits with the single full-rebind bit 0x1000. Every mask in
     * executeBindings includes it, so the next pass recomputes every value.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * True while any bit is still set, either from a field change or from invalidateAll, that
     * executeBindings has not yet consumed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Routes a change from a registered observable to its dirty bit by the local id used in
     * updateRegistration. For example, id 9 (amountMessage) sets 0x200. Unknown ids return false
     * and leave the flags untouched.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelError(fieldId)
            }
            1 -> {
                return onChangeViewModelAvailable(fieldId)
            }
            2 -> {
                return onChangeViewModelLoading(fieldId)
            }
            3 -> {
                return onChangeViewModelModel(fieldId)
            }
            4 -> {
                return onChangeViewModelChangeTargetEnabled(fieldId)
            }
            5 -> {
                return onChangeViewModelInitialLoading(fieldId)
            }
            6 -> {
                return onChangeViewModelCashOut(fieldId)
            }
            7 -> {
                return onChangeViewModelUnavailable(fieldId)
            }
            8 -> {
                return onChangeViewModelAmlModel(fieldId)
            }
            9 -> {
                return onChangeViewModelAmountMessage(fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the whole value, marks bit 0x1. Any other fieldId is ignored and
     * returns false, so no rebind is requested for it. The nine methods below follow the same
     * pattern for bits 0x2 to 0x200.
     */
    private fun onChangeViewModelError(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelAvailable(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelModel(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelChangeTargetEnabled(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelInitialLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCashOut(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelUnavailable(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelAmlModel(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelAmountMessage(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    /**
     * Copies and zeroes the dirty bits inside the lock, so a change that arrives while views are
     * being updated sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        // The input background colour resource is only resolved on a full rebind, and it is
        // applied under the same 0x1000 test further down.
        val colorResId = if ((dirtyFlags and 0x1000L) != 0L) 2131099840 else 0
        var amountMessage: String? = null
        var errorField: NonNullObservableField<DialogModel>? = null
        var loading = false
        var progressModel: StrategyProgressModel? = null
        var unavailableVisible = false
        var pendingVisible = false
        var saveButtonVisible = false
        var saveButtonText: String? = null
        var available: String? = null
        var cashOut: String? = null
        var unavailable: String? = null
        var state: StrategyTargetState? = null
        var notInitialLoading = false
        var amlNotification: AmlNotification? = null
        var changeTargetEnabled = false
        var amlVisible = false
        var errorVisible = false
        var errorModel: DialogModel? = null
        var initialLoading = false

        // Skips all state reads when only derived bits are set. 0x1bff covers the full-rebind bit,
        // the 0x800 bit and the field bits 0x1–0x200 except 0x400.
        if ((dirtyFlags and 0x1bffL) != 0L) {
            state = viewModel?.state
            if ((dirtyFlags and 0x1801L) != 0L) {
                errorField = state?.error
                // Re-registering with the current field moves the listener for local id 0 onto the
                // field now held by state. Otherwise a replaced field would stop triggering
                // rebinds.
                updateRegistration(0, errorField)
                errorModel = errorField?.get()
                errorVisible = errorModel?.visible ?: false
            }
            if ((dirtyFlags and 0x1802L) != 0L) {
                val availableField = state?.available
                updateRegistration(1, availableField)
                available = availableField?.get()
            }
            // loading, model and changeTargetEnabled are read together because the save button's
            // loading state depends on all three.
            val modelBindingFlags = dirtyFlags and 0x181cL
            if (modelBindingFlags != 0L) {
                val loadingField = state?.loading
                val modelField = state?.model
                val changeTargetEnabledField = state?.changeTargetEnabled
                updateRegistration(2, loadingField)
                updateRegistration(3, modelField)
                updateRegistration(4, changeTargetEnabledField)
                loading = loadingField?.get() ?: false
                progressModel = modelField?.get()
                changeTargetEnabled = changeTargetEnabledField?.get() ?: false
                if (modelBindingFlags != 0L) {
                    // Records the branch for a later step: 0x4000 when the target can be changed,
                    // 0x2000 otherwise. Only 0x4000 is read later, to compute notLoading.
                    dirtyFlags = if (changeTargetEnabled) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L
                }
                if ((dirtyFlags and 0x1808L) != 0L) {
                    val unavailableAmount = progressModel?.unavailable
                    // A missing model or amount counts as 0.0, so the related views stay hidden.
                    // For example, unavailable.amount 12.5 shows them and 0.0 hides them.
                    unavailableVisible = (unavailableAmount?.amount ?: 0.0) > 0.0
                }
                val pendingAmount = progressModel?.pending
                pendingVisible = (pendingAmount?.amount ?: 0.0) > 0.0
                if ((dirtyFlags and 0x181cL) != 0L) {
                    dirtyFlags = if (pendingVisible) dirtyFlags or 0x10000L else dirtyFlags or 0x8000L
                }
                // The button label is picked from two string resources, depending on whether a
                // pending amount is greater than zero.
                saveButtonText = if (pendingVisible) this.saveButton.resources.getString(2132017907) else this.saveButton.resources.getString(2132018978)
            }
            val initialLoadingFlags = dirtyFlags and 0x1821L
            if (initialLoadingFlags != 0L) {
                val initialLoadingField = state?.initialLoading
                updateRegistration(5, initialLoadingField)
                initialLoading = initialLoadingField?.get() ?: false
                notInitialLoading = !initialLoading
                if (initialLoadingFlags != 0L) {
                    // Sets 0x40000 once initial loading has finished. That bit later triggers the
                    // error lookup that decides whether content may show.
                    dirtyFlags = if (!initialLoading) dirtyFlags or 0x40000L else dirtyFlags or 0x20000L
                }
            }
            if ((dirtyFlags and 0x1840L) != 0L) {
                val cashOutField = state?.cashOut
                updateRegistration(6, cashOutField)
                cashOut = cashOutField?.get()
            }
            if ((dirtyFlags and 0x1880L) != 0L) {
                val unavailableField = state?.unavailable
                updateRegistration(7, unavailableField)
                unavailable = unavailableField?.get()
            }
            if ((dirtyFlags and 0x1900L) != 0L) {
                val amlModelField = state?.amlModel
                updateRegistration(8, amlModelField)
                // While an AML notification exists, the AML view is shown and the save button is
                // hidden; a null notification reverses both.
                amlNotification = amlModelField?.get()?.toAmlNotification()
                saveButtonVisible = amlNotification == null
                amlVisible = amlNotification != null
            }
            if ((dirtyFlags and 0x1a00L) != 0L) {
                val amountMessageField = state?.amountMessage
                updateRegistration(9, amountMessageField)
                amountMessage = amountMessageField?.get()
            }
        }
        // The try-again click source and the input state are read only on a full rebind or when
        // the 0x800 bit is set, not on field changes.
        val tryAgainClicks = if ((dirtyFlags and 0x1800L) != 0L) state?.tryAgainClicks else null
        val inputState = if ((dirtyFlags and 0x1800L) != 0L) state?.input else null

        // the content is only shown once loading is done and no error is visible
        var errorHidden = false
        // Runs only after initial loading is done. It reloads the error field and takes its
        // visibility, so errorHidden stays false while loading or when the branch is skipped.
        if ((dirtyFlags and 0x40000L) != 0L) {
            if (state != null) {
                errorField = state.error
            }
            updateRegistration(0, errorField)
            if (errorField != null) {
                errorModel = errorField.get()
            }
            if (errorModel != null) {
                errorVisible = errorModel.visible
            }
            errorHidden = !errorVisible
        }
        // Evaluated only under 0x4000, that is, when changeTargetEnabled is true; otherwise it
        // stays false.
        val notLoading = if ((dirtyFlags and 0x4000L) != 0L) !loading else false
        val modelFlags = dirtyFlags and 0x181cL
        // The button is enabled only when the target can be changed and nothing is loading.
        // Traced: changeTargetEnabled true and loading false gives 0x4000, notLoading true,
        // enabled. changeTargetEnabled false always gives disabled.
        val saveButtonEnabled = if (modelFlags != 0L) {
            if (!changeTargetEnabled) false else notLoading
        } else {
            false
        }
        val contentFlags = dirtyFlags and 0x1821L
        // Content shows only when initial loading is over and no error is visible. For example,
        // initialLoading false with error.visible true gives false.
        val contentVisible = if (contentFlags != 0L) {
            if (!notInitialLoading) false else errorHidden
        } else {
            false
        }

        // The AML view and the save button toggle as a pair, so exactly one of them is visible
        // after this block.
        if ((dirtyFlags and 0x1900L) != 0L) {
            this.amlView.setNotification(amlNotification)
            BondUtils.setVisibleOrGone(this.amlView, amlVisible)
            BondUtils.setVisibleOrGone(this.saveButton, saveButtonVisible)
        }
        if ((dirtyFlags and 0x1802L) != 0L) {
            WalletComposables.setTextIfChanged(this.titleView, available)
        }
        // Runs on model changes (0x8) or a full rebind. The pending and unavailable visibilities
        // computed above feed two groups of three and two views.
        if ((dirtyFlags and 0x1808L) != 0L) {
            BondUtils.setVisibleOrGone(this.infoView, pendingVisible)
            BondUtils.setVisibleOrGone(this.hintView, pendingVisible)
            BondUtils.setVisibleOrGone(this.feeView, pendingVisible)
            // A null model leaves the progress view with its previous model rather than clearing
            // it.
            if (progressModel != null) {
                this.progressView.setModel(progressModel)
            }
            BondUtils.setVisibleOrGone(this.subtitleView, unavailableVisible)
            BondUtils.setVisibleOrGone(this.totalView, unavailableVisible)
        }
        if ((dirtyFlags and 0x1840L) != 0L) {
            WalletComposables.setTextIfChanged(this.hintView, cashOut)
        }
        // One-time setup: click listeners, colour, and focus handling on the container. saveButton
        // goes to submit (2), iconView to cancel (3) and cancelButton to faq (1).
        if ((dirtyFlags and 0x1000L) != 0L) {
            this.saveButton.setOnClickListener(submitListener)
            this.iconView.setOnClickListener(cancelListener)
            this.cancelButton.setOnClickListener(faqListener)
            this.amountInput.setInputBackgroundColorRes(colorResId)
            this.root.isClickable = true
            this.root.isFocusableInTouchMode = true
            this.root.onFocusChangeListener = FocusChangeListener()
            this.progressView.setFloating(true)
        }
        if (modelFlags != 0L) {
            // Passes the enabled state, the spinner state and the label in one call, so they
            // always come from the same snapshot.
            this.saveButton.setLoadingState(saveButtonEnabled, loading, saveButtonText)
        }
        if ((dirtyFlags and 0x1800L) != 0L) {
            bindInputState(this.amountInput, inputState)
            // A null click source leaves any previously set try-again listener in place.
            if (tryAgainClicks != null) {
                this.errorView.setTryAgainClickListener(tryAgainClicks)
            }
        }
        // The error view's loading state and the progress bar both follow initialLoading.
        if ((dirtyFlags and 0x1820L) != 0L) {
            this.errorView.setLoading(initialLoading)
            BondUtils.setVisibleOrGone(this.progressBar, initialLoading)
        }
        if ((dirtyFlags and 0x1801L) != 0L) {
            // A null error model skips bindModel, but the error view's visibility is still set to
            // errorVisible, which stays false in that case.
            if (errorModel != null) {
                this.errorView.bindModel(errorModel)
            }
            BondUtils.setVisibleOrGone(this.errorView, errorVisible)
        }
        // Only changes container visibility when the error or initial-loading bits are touched, or
        // on a full rebind.
        if (contentFlags != 0L) {
            BondUtils.setVisibleOrGone(this.root, contentVisible)
        }
        if ((dirtyFlags and 0x1a00L) != 0L) {
            WalletComposables.setTextIfChanged(this.balanceView, amountMessage)
        }
        if ((dirtyFlags and 0x1880L) != 0L) {
            WalletComposables.setTextIfChanged(this.totalView, unavailable)
        }
    }

    /**
     * position is the id given to each ClickListenerAdapter, not a list index. Unknown positions
     * do nothing.
     */
    override fun onItemClick(v: View, position: Int) {
        when (position) {
            1 -> {
                // A null fragment means the click is dropped, with no navigation and no error.
                val viewStrategyInvestOverviewChangeStrategyChangeTargetFragment = this.fragment
                if (viewStrategyInvestOverviewChangeStrategyChangeTargetFragment != null) {
                    NavigationActions.navigate(BindingAdapters.findNavController(viewStrategyInvestOverviewChangeStrategyChangeTargetFragment), ActionToFaqFragment(FaqArgs.CHANGE_TARGET))
                }
            }
            2 -> {
                val viewStrategyInvestOverviewChangeViewModel = this.viewModel
                if (viewStrategyInvestOverviewChangeViewModel != null) {
                    val viewStrategyInvestOverviewChangeViewModelTemp1 = viewStrategyInvestOverviewChangeViewModel.state
                    // Setting loading true and changeTargetEnabled false first fires those fields'
                    // change bits, so the next bind disables the save button and shows its spinner
                    // before the request runs.
                    viewStrategyInvestOverviewChangeViewModelTemp1.loading.set(true)
                    viewStrategyInvestOverviewChangeViewModelTemp1.changeTargetEnabled.set(false)

                    val inputCurrencyUseCase = viewStrategyInvestOverviewChangeViewModel.inputCurrencyUseCase
                    // Empty raw input is treated as an amount of 0.0 rather than reading the
                    // model's amount.
                    val amount = if (inputCurrencyUseCase.currentModel().raw.isEmpty()) 0.0 else inputCurrencyUseCase.currentModel().amount
                    // A fresh access token is fetched for each request; any failure goes through
                    // the error handler before reaching the error callback.
                    val changeTarget = viewStrategyInvestOverviewChangeViewModel.changeTarget(amount)
                    // The request is subscribed on the IO scheduler and its result is delivered on
                    // the main thread, so onTargetChanged and onTargetChangeFailed can update UI
                    // state.
                    val schedulers = viewStrategyInvestOverviewChangeViewModel.schedulers
                    val disposable = changeTarget.subscribeOn(schedulers.ioScheduler())
                        .observeOn(schedulers.mainThreadScheduler())
                        .subscribe(
                            { viewStrategyInvestOverviewChangeViewModel.onTargetChanged(amount) },
                            { error -> viewStrategyInvestOverviewChangeViewModel.onTargetChangeFailed(error) }
                        )
                    // The disposable is handed to the view model, which then holds the
                    // subscription.
                    viewStrategyInvestOverviewChangeViewModel.addDisposable(disposable)
                }
            }
            3 -> {
                val viewStrategyInvestOverviewChangeStrategyChangeTargetFragment1 = this.fragment
                if (viewStrategyInvestOverviewChangeStrategyChangeTargetFragment1 != null) {
                    // Navigates back if the fragment is set; otherwise the click is ignored.
                    viewStrategyInvestOverviewChangeStrategyChangeTargetFragment1.navigateUp()
                }
            }
        }
    }

    companion object {

        /**
         * Maps view ids to binding-array slots 17 and 18 for views located by id rather than by
         * tag; mapBindings reads it at construction.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleText, 17)
            sViewsWithIds.put(2131362122, 18)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
