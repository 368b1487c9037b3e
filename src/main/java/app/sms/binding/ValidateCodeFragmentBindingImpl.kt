/*
 * Binds the SMS code validation screen's views to a view model's state and to its fragment, as a
 * data binding implementation. Changes to the state's observable fields reach onFieldChange, which
 * ORs a bit into the shared dirty mask under the lock. executeBindings then takes and clears that
 * mask and updates only the views whose bits are set. Clicks from three listeners come back
 * through onClick with an id that picks help navigation, input focus or a code resend. The
 * constructor maps eight views, clears their tags and calls invalidateAll, so the first pass sets
 * every listener and every view.
 */
package app.sms.binding

import com.finance.investing.pritatec.R
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.data.api.ApiRequestTransformer
import app.databinding.fields.NonNullObservableField
import app.ui.binding.FormInputBindingImpl
import app.ui.binding.ViewBindingAdapters
import app.ui.common.AppUiHelpers
import app.ui.common.WalletComposables
import app.ui.common.navigateSafely
import app.ui.common.toObservable
import com.pritatec.core.ui.pincode.NumberDotView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.user.model.getApiName
import com.pritatec.faq.ui.list.FAQParentType
import com.pritatec.faq.ui.list.FaqListArgs
import com.pritatec.sms.ui.validate.ValidateCodeFragmentDirections
import com.pritatec.sms.ui.validate.ValidateState
import databinding.listeners.ClickCallback
import databinding.listeners.ClickListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.realm.internal.p_2
import ui.state.NavigationClickListener

/**
 * The private constructor takes the views that mapBindings found, in index order, and hands seven
 * of them to the base class by their fixed positions.
 */
class ValidateCodeFragmentBindingImpl private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any>
) : ValidateCodeFragmentBinding(
    component,
    view,
    os[1] as ConstraintLayout,
    os[4] as TextView,
    os[2] as NumberDotView,
    os[3] as ProgressBar,
    os[6] as Button,
    os[5] as TextView,
    os[0] as ToolbarLayout
), ClickCallback {
    /**
     * Reused across passes: it is created on the first pass that has a fragment and a dirty
     * fragment or invalidate-all bit, and later passes only replace its fragment.
     */
    var mViewModelCallback: ValidateCodeFragmentAction? = null
    /**
     * Holds the subscription that fills the pin view's digit slots, so the next pass can dispose
     * of it before replacing it.
     */
    private var mPinObserver: Disposable? = null

    // dirty flag bits: 0x1 error visibility, 0x2 loading, 0x4 seconds left, 0x8 error text,
    // 0x10 pin code changes, 0x20 fragment, 0x40 view model, 0x80 invalidate all
    var mDirtyFlags = -1L
    /**
     * The three listeners are created in init with ids 2 (focus), 3 (resend) and 1 (help), and
     * onClick switches on those ids.
     */
    val mFocusListener: ClickListener
    val mResendListener: ClickListener
    val mHelpListener: ClickListener

    /**
     * Maps 8 views from the root, and sViewsWithIds supplies the one view found by id, at index 7.
     */
    constructor(component: DataBindingComponent, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null as ViewDataBinding.IncludedLayouts?, sViewsWithIds)
    )

    init {
        // the view at index 7 is mapped by id but has no field
        os[7] as TextView
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        rootLayout.setTag(null)
        titleText.setTag(null)
        pinCodeView.setTag(null)
        progressBar.setTag(null)
        resendButton.setTag(null)
        timerText.setTag(null)
        toolbar.setTag(null)
        setRootTag(view)
        mFocusListener = ClickListener(this, 2)
        mResendListener = ClickListener(this, 3)
        mHelpListener = ClickListener(this, 1)
        // Sets only the invalidate-all bit, so the first executeBindings pass derives every other
        // decision from the current values.
        invalidateAll()
    }

    /**
     * Replaces the mask instead of ORing into it, which drops pending bits. Every mask tested in
     * executeBindings, apart from the derived bits, includes 0x80, so those updates still run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }

        // Schedules executeBindings rather than running it at once.
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        // True while any bit is set, which includes the initial -1 until init resets the mask to
        // 128.
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // localFieldId matches the ids passed to updateRegistration in executeBindings: 0 is the
        // error flag, 1 loading, 2 resend seconds, 3 the error message and 4 the pin code. Only
        // field id 0 counts as a change; any other id returns false and adds no bit.
        when (localFieldId) {
            0 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
            }
            1 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
            }
            2 -> {
                observable as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    return true
                }
            }
            3 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    return true
                }
            }
            4 -> {
                observable as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 16L
                    }
                    return true
                }
            }
        }

        return false
    }

    /**
     * position is the id given to each ClickListener; a missing fragment or view model turns the
     * click into a no-op.
     */
    override fun onClick(view: View, position: Int) {
        when (position) {
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    // Opens the FAQ list with the SMS verification entries, using a dialog
                    // fragment as the parent type.
                    val args = FaqListArgs(
                        FaqListArgs.SMS_VERIFICATION.list,
                        FAQParentType.DIALOG_FRAGMENT
                    )
                    fragment.findNavController().navigateSafely(
                        ValidateCodeFragmentDirections.actionValidateCodeFragmentToFaqListFragment(args)
                    )
                }
            }
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.focusCodeInput()
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.smsAnalytics.tracker.logEvent(null, "resend_code_tapped")
                    // The timer is restarted before the request is built, so the countdown starts
                    // whatever the request's outcome.
                    viewModel.startResendTimer()
                    val repository = viewModel.repository
                    val client = repository.apiClient
                    val body = hashMapOf("action" to viewModel.action.getApiName())
                    // Fetches the access token, then sends the resend request with the action's
                    // API name in the body. Errors go to the global handler first and are raised
                    // again, only to be dropped by onErrorComplete, so the chain completes without
                    // an error.
                    val resend = repository.session.accessTokenSingle
                        .flatMapCompletable { token ->
                            client.apiHelper.withNetworkCheckCompletable(
                                client.apiConfig.resendTwoFactorSms(client.apiHelper.getLanguageCode(), ApiRequestTransformer.bearer(token), body)
                            )
                        }
                        .onErrorResumeNext { error -> repository.globalErrorHandler.handleError(error).andThen(Completable.error(error)) }
                        .onErrorComplete()
                    val schedulers = viewModel.schedulers
                    // The chain is subscribed on the io scheduler and observed on the main one. The
                    // subscription is not kept, so it is never disposed here.
                    resend.subscribeOn(schedulers.io()).observeOn(schedulers.main()).subscribe()
                }
            }
        }
    }

    /**
     * Takes and clears the mask under the lock, then reads state only for the dirty groups.
     * Example: after init the mask is 0x80. If loading is false, that adds 0x200 and 0x2800, so
     * the error flag and the seconds are read; with 30 seconds left, the timer shows and the
     * resend button hides.
     */
    protected override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val fragment = this.fragment
        val viewModel = this.viewModel
        val fragmentAction: ValidateCodeFragmentAction?
        if ((dirtyFlags and 0xa0L) != 0L && fragment != null) {
            var callback = mViewModelCallback
            if (callback == null) {
                callback = ValidateCodeFragmentAction()
                mViewModelCallback = callback
            }
            callback.fragment = fragment
            fragmentAction = callback
        } else {
            fragmentAction = null
        }
        // The toolbar icon is only applied on an invalidate-all pass, so it is resolved only then.
        val buttonIcon = if ((dirtyFlags and 0x80L) != 0L) 2131231263 else 0

        var state: ValidateState? = null
        var loading = false
        var notLoading = false
        var secondsField: NonNullObservableField<Long>? = null
        var seconds: Long? = null
        var timerString: String? = null
        var errorText: String? = null
        var pinCodeChanges: NonNullObservableField<String>? = null
        // 0xdf covers every bit except the fragment one, because this block reads only the view
        // model's state.
        if ((dirtyFlags and 0xdfL) != 0L) {
            state = viewModel?.state
            if ((dirtyFlags and 0xc7L) != 0L) {
                val loadingField = state?.loading
                updateRegistration(1, loadingField)
                loading = loadingField?.get() ?: false
                notLoading = !loading
                if ((dirtyFlags and 0xc3L) != 0L) {
                    // The derived bit 0x200 (not loading) asks for the error flag to be read
                    // later, and 0x100 marks the loading case, where it is not read.
                    dirtyFlags = if (!loading) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
                if ((dirtyFlags and 0xc6L) != 0L) {
                    // When not loading, 0x800 and 0x2000 request the resend and timer decisions;
                    // 0x400 and 0x1000 mark the loading case, where both stay hidden.
                    dirtyFlags = if (!loading) dirtyFlags or 0x2800L else dirtyFlags or 0x1400L
                }
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                secondsField = state?.resendCodeSeconds
                updateRegistration(2, secondsField)
                seconds = secondsField?.get()
                // Formats the seconds with a string resource, and a null seconds value is passed
                // to the format as null.
                timerString = String.format(timerText.resources.getString(2132019257), seconds)
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val errorTextField = state?.errorMsg
                updateRegistration(3, errorTextField)
                errorText = errorTextField?.get()
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                pinCodeChanges = state?.pinCode
                updateRegistration(4, pinCodeChanges)
                if (pinCodeChanges != null) {
                    val pinCode: String? = pinCodeChanges.get()
                }
            }
        }

        var errorVisible = false
        // The error flag is registered and read only when not loading, so while loading the error
        // line stays hidden.
        if ((dirtyFlags and 0x200L) != 0L) {
            val errorField = state?.error
            updateRegistration(0, errorField)
            errorVisible = errorField?.get() ?: false
        }

        var showResend = false
        var showTimer = false
        if ((dirtyFlags and 0x2800L) != 0L) {
            if (state != null) {
                // Reads the seconds field again, because this block can run on a pass where the
                // 0x4 group did not load it.
                secondsField = state.resendCodeSeconds
            }
            updateRegistration(2, secondsField)
            if (secondsField != null) {
                seconds = secondsField.get()
            }
            val secondsValue = seconds ?: 0L
            // Resend shows only at zero seconds and the timer only above zero: 0 gives the button,
            // 12 gives the timer.
            showResend = (dirtyFlags and 0x800L) != 0L && secondsValue == 0L
            showTimer = (dirtyFlags and 0x2000L) != 0L && secondsValue > 0L
        }

        val errorFlags = dirtyFlags and 0xc3L
        // The error stays hidden when its groups are clean or while loading.
        if (errorFlags == 0L || !notLoading) {
            errorVisible = false
        }
        val actionFlags = dirtyFlags and 0xc6L
        var timerVisible = false
        // While loading, resend and timer are both forced hidden; if no related bit is dirty,
        // resend stays false and neither view is touched.
        if (actionFlags != 0L) {
            if (!notLoading) {
                showResend = false
            }
            timerVisible = if (!notLoading) false else showTimer
        } else {
            showResend = false
        }

        if ((dirtyFlags and 0x80L) != 0L) {
            // Click listeners and toolbar setup are applied only on an invalidate-all pass.
            rootLayout.setOnClickListener(mFocusListener)
            resendButton.setOnClickListener(mResendListener)
            toolbar.setButtonClickListener(mHelpListener)
            toolbar.setButtonIcon(buttonIcon)
            p_2.w(toolbar, 2131099858, toolbar, "toolbarLayout")
            p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
            p_2.x(toolbar, 2132019255, toolbar, "toolbarLayout", "title")
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            // The error message is shown through titleText, whose visibility follows the error
            // flag on the next step.
            WalletComposables.setTextIfChanged(titleText, errorText)
        }
        if (errorFlags != 0L) {
            ViewBindingAdapters.setVisible(titleText, errorVisible)
        }
        // Each pass with these bits dirty replaces the pin view's observer, and the view
        // releases it when detached.
        if ((dirtyFlags and 0xd0L) != 0L) {
            val changes = pinCodeChanges!!
            // The pin view's hidden input field edits the code both ways; its six digit slots show
            // the code typed so far.
            val dots = pinCodeView.binding as FormInputBindingImpl
            dots.viewModel = changes
            // Writes the input field's text back into the pin code field, which makes the binding
            // two-way.
            dots.style = InverseBindingListener { changes.set(dots.inputField.text.toString()) }
            dots.invalidateAll()
            val slots = listOf(dots.labelView, dots.hintView, dots.errorView, dots.secondaryLabel, dots.counterView, dots.footerView)
            // Each emission puts one character in each slot and blanks the slots past the end of
            // the code: pin 42 fills the first two slots and clears the other four.
            val observer = changes.toObservable().subscribe { pin ->
                slots.forEachIndexed { index, slot -> slot.text = pin.getOrNull(index)?.toString() ?: "" }
            }
            // Disposing of the old observer first keeps a single slot subscription per binding.
            mPinObserver?.dispose()
            mPinObserver = observer
            pinCodeView.disposeOnDetach(observer)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            // Pin entry and progress bar swap with the loading flag.
            ViewBindingAdapters.setVisible(pinCodeView, notLoading)
            ViewBindingAdapters.setVisible(progressBar, loading)
        }
        if (actionFlags != 0L) {
            ViewBindingAdapters.setVisible(resendButton, showResend)
            ViewBindingAdapters.setVisible(timerText, timerVisible)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            WalletComposables.setTextIfChanged(timerText, timerString)
        }
        if ((dirtyFlags and 0xa0L) != 0L) {
            // The navigation icon is wired to the fragment action whenever the fragment or
            // invalidate-all bit is dirty.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, fragmentAction!!))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Registers subtitleText as the only view found by id, at index 7, which matches the
            // count of 8 passed to mapBindings.
            sViewsWithIds.put(R.id.subtitleText, 7)
        }
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
