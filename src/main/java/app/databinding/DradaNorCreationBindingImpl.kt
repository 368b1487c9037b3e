/*
 * Keeps the views of a multi-step creation screen in step with its view model state, and turns
 * taps on the screen's buttons into actions of the flow. Nine observables from the step, intro and
 * confirm state each own one low bit of mDirtyFlags. onFieldChange sets that bit. executeBindings
 * takes and clears the whole set under the lock, reads only the observables whose bits are set,
 * and pushes the results into the buttons, progress bar, error text and footer. Higher bits are
 * set inside executeBindings to record which side of each condition was taken, so later values are
 * read only when a view depends on them. Taps arrive through three ClickListenerAdapter instances
 * and onItemClick, which call back into the fragment and its view model. The private extensions at
 * the end only rename state members or forward to shared UI helpers.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.popup.PopupButton as DialogButton
import app.popup.PopupHelper
import app.scheduler.AppSchedulers
import app.strategy.DradaNorRepository
import app.ui.common.BindingAdapters as CommonBindingAdapters
import app.ui.common.UiComponents
import app.ui.common.WelcomeUi
import com.pritatec.invest.strategy.ui.automated.ConfirmState
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment
import com.pritatec.invest.strategy.ui.automated.IntroState
import com.pritatec.invest.strategy.ui.automated.isAdvancedStep
import androidx.databinding.InverseBindingListener
import app.util.TextViewExtensions as TextAdapters
import app.ui.binding.ViewBindingAdapters as ViewVisibility
import app.ui.progress.ProgressAnimation
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.core.ui.input.suggestion.GalvoVikView
import com.pritatec.data.session.SessionManager
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toCreationDradaNorBody
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragmentArgs
import com.pritatec.invest.strategy.ui.automated.ScreenState
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.StepState
import Te.*

class DradaNorCreationBindingImpl private constructor(
    bindings: DataBindingComponent,
    root: View,
    views: Array<Any?>
) : DradaNorCreationBinding(
    bindings,
    root,
    views[9] as PreloaderButton,
    views[12] as PreloaderButton,
    views[11] as TextView,
    views[10] as GalvoVikView,
    views[5] as TextView,
    views[4] as FrameLayout,
    views[6] as ProgressBar,
    views[1] as View,
    views[2] as FrameLayout,
    views[7] as CheckBox,
    views[8] as TextView
), OnItemClickListener {
    // The check box writes its state back into the intro's never-show-again field.
    private val mAgreementCheckedChangeListener = InverseBindingListener {
        // Runs when the check box reports a change through the listener attached in
        // executeBindings. With no view model or no intro state, the null-aware chain simply drops
        // the write.
        viewModel?.state?.intro?.neverShowAgain?.set(neverShowCheckBox.isChecked)
    }
    // Starts with every bit set, but init then calls invalidateAll, which replaces it with the
    // single full-rebind bit 0x800. Every read and write of it happens inside synchronized(this).
    private var mDirtyFlags: Long = -1L

    // Bar at view index 3, kept here because the base class gets no reference to it. Its progress
    // is animated toward the computed percentage, and it is hidden while the step hides its
    // buttons.
    private val stepProgress: ProgressBar
    // The three adapters feed onItemClick; their first arguments 1, 2 and 3 match its branches for
    // the never-show label, the Next button and the confirm button.
    private val mCallback1: ClickListenerAdapter
    private val mCallback2: ClickListenerAdapter
    private val mCallback3: ClickListenerAdapter

    // Maps 15 views out of the inflated root; sViewsWithIds supplies the id-to-index pairs for
    // indices 13 and 14, which are not handed to the base class.
    constructor(bindings: DataBindingComponent, root: View) : this(
        bindings,
        root,
        ViewDataBinding.mapBindings(bindings, root, 15, null, sViewsWithIds)
    )

    init {
        // Throws at construction when no DataBindingComponent was supplied, naming
        // CommonBindingAdapters as the class that needs it, rather than failing at the first bind.
        ensureBindingComponentIsNotNull(CommonBindingAdapters::class.java)
        // The tags only served to locate these views during mapBindings, so each is reset to null
        // before use.
        nextButton.tag = null
        confirmButton.tag = null
        termsTextView.tag = null
        currencySuggestionView.tag = null
        errorTextView.tag = null
        footerContainer.tag = null
        validationProgress.tag = null
        (views[0] as ConstraintLayout).tag = null
        stepProgress = views[3] as ProgressBar
        stepProgress.tag = null
        clickBlocker.tag = null
        headerContainer.tag = null
        neverShowCheckBox.tag = null
        neverShowLabel.tag = null
        // Stores this binding on the root so the root view can be mapped back to it.
        setRootTag(root)
        mCallback1 = ClickListenerAdapter(1, 0, this)
        mCallback2 = ClickListenerAdapter(2, 0, this)
        mCallback3 = ClickListenerAdapter(3, 0, this)
        // Schedules the first full bind; no view reflects the state until executeBindings runs.
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x800 is part of every mask tested in executeBindings, so
            // this bit alone refreshes every view and attaches the listeners.
            mDirtyFlags = 2048L
        }
        requestRebind()
    }

    // Turns a change in observable n (the local id given to updateRegistration) into bit 1 shl n,
    // so ids 0 to 8 give 0x1 through 0x100. For example, showButtons is registered as id 6, so
    // toggling it sets 0x40. Only fieldId 0, a whole-value change, marks anything; other field ids
    // and unknown local ids return false, so no rebind is requested.
    final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // The cast throws ClassCastException if a registration ever pairs this id with
                // another observable type.
                observable as ObservableBoolean
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        return true
                    }
                }
            }
            1 -> {
                observable as ObservableBoolean
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                        return true
                    }
                }
            }
            2 -> {
                // The input error is the only generic field; its value is cast to String? when
                // executeBindings reads it.
                observable as ObservableField<*>
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                        return true
                    }
                }
            }
            3 -> {
                // Ids 3 and 7, the step count and the current step, are the two int observables;
                // both feed the progress percentage.
                observable as ObservableInt
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                        return true
                    }
                }
            }
            4 -> {
                observable as ObservableBoolean
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                        return true
                    }
                }
            }
            5 -> {
                observable as ObservableBoolean
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                        return true
                    }
                }
            }
            6 -> {
                observable as ObservableBoolean
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                        return true
                    }
                }
            }
            7 -> {
                observable as ObservableInt
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                        return true
                    }
                }
            }
            8 -> {
                observable as ObservableBoolean
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                        return true
                    }
                }
            }
            else -> {
            }
        }
        // False tells the caller that nothing became dirty.
        return false
    }

    // Handles the three tap callbacks; when the fragment variable is null, every tap does nothing.
    override fun onItemClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    // Flipping the box from its label sends the change through the inverse
                    // listener into neverShowAgain, so the label and the box act as one control.
                    val binding = fragment.requireBinding() as DradaNorCreationBinding
                    val checked =
                        !(fragment.requireBinding() as DradaNorCreationBinding).neverShowCheckBox.isChecked
                    binding.neverShowCheckBox.isChecked = checked
                }
            }
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val viewModel = fragment.requireViewModel()
                    // The intro choice is stored only when the intro was part of this run; with
                    // skipIntro the saved preference is left as it was.
                    if (!viewModel.creationArgs.skipIntro) {
                        val neverShow = viewModel.state.intro.neverShowAgain.get()
                        (viewModel.repository as DradaNorRepository).storage
                            .putBoolean("never_show_cas_creation_intro", neverShow)
                    }
                    // The step index is read at tap time; it selects the step's args and is passed
                    // on to moveToNextStep.
                    val currentStep = fragment.requireViewModel().state.step.currentStep.get()
                    // Only Target steps get the balance check; every other step moves on at once.
                    if (fragment.requireViewModel().steps[currentStep] as SlidingDradaNorCreationArgs?
                            is SlidingDradaNorCreationArgs.Target
                    ) {
                        val target =
                            (fragment.requireViewModel().state.model.get() as DradaNorCreationModel).target
                        // requireNotNull throws IllegalArgumentException when the model has no
                        // target or the target has no value.
                        val value = requireNotNull(target?.value)
                        // The !! throws if the navigation arguments carry no args; the first
                        // account whose currency matches the target is used.
                        val account = fragment.navArgs.args!!.accounts
                            .firstOrNull { it.currency == value.currency }
                        // With no matching account or no available amount, the limit is
                        // Double.MAX_VALUE; doubling it gives infinity, so no dialog appears.
                        // Example: available 1000 and target 2500 give 2500 > 2000, so the dialog
                        // is shown, while a target of 2000 moves on.
                        val amount = account?.available?.amount ?: Double.MAX_VALUE
                        // Ask for confirmation when the target exceeds twice the available balance
                        if (value.amount > amount * 2) {
                            val context: Context = fragment.requireContext()
                            val title = fragment.getString(2132018941)
                            val message = fragment.getString(2132017379)
                            val positiveText = fragment.getString(2132018912)
                            // Only the positive button advances; the negative button gets no
                            // action here, so answering it leaves the user on the same step.
                            val positive = DialogButton(positiveText) { fragment.moveToNextStep(currentStep) }
                            val negativeText = fragment.getString(2132018944)
                            // The wrapper passes only context, title, message and the two buttons;
                            // the null icon and the flag value are dropped.
                            PopupHelper.show(
                                context,
                                title,
                                message,
                                positive,
                                DialogButton(negativeText),
                                null,
                                96
                            )
                            // Returns so the step does not advance before the user answers.
                            return
                        }
                        fragment.moveToNextStep(currentStep)
                        return
                    }
                    fragment.moveToNextStep(currentStep)
                }
            }
            3 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val viewModel = fragment.requireViewModel()
                    // Confirm sends whatever the model holds at click time; the view model holds the
                    // subscription.
                    viewModel.createStrategy()
                }
            }
        }
    }

    // Each observable is read only when its own bit, or one of 0x400 and 0x800, is set. Views are
    // written under the same rule, so an unchanged part of the state leaves its views untouched.
    final override fun executeBindings() {
        var dirtyFlags = 0L
        // Because the flags are taken and cleared under the lock, a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var progress = 0.0
        var isIntro: Boolean
        var currencySuggestion: GalvoVikState?
        var isTarget: Boolean
        var isConfirmEnabled: Boolean
        var currentArgs: SlidingDradaNorCreationArgs?
        var isConfirmLoading: Boolean
        var isNextEnabled: Boolean
        var termsText: String?
        var hasError: Int
        var isNotIntro: Boolean
        var showButtons: Boolean
        var isConfirmVisible: Boolean
        var neverShow: Boolean
        var state: ScreenState?
        var stepState: StepState?
        var inputErrorField: ObservableField<*>?
        var inputError: String?
        var buttonsHidden: Boolean
        var currentStep: Int
        var showButtonsField: ObservableBoolean?
        var steps: List<*>?
        var currentStepField: ObservableInt?
        var isValidating: Boolean
        // 0xdff covers bits 0 to 8 plus 0x400 and 0x800. When none of them is set, every derived
        // value falls back to its default in the else branch.
        if ((dirtyFlags and 0xdffL) != 0L) {
            state = if (viewModel != null) viewModel.state else null
            val introOffset: Int
            if ((dirtyFlags and 0xc8aL) != 0L) {
                val introState = state?.intro
                if ((dirtyFlags and 0xc02L) != 0L) {
                    val neverShowField = introState?.neverShowAgain
                    // updateRegistration listens to the current field under local id 1 and drops
                    // the previous one, so swapping the intro state object moves the listener with
                    // it.
                    updateRegistration(1, neverShowField)
                    neverShow = neverShowField?.get() ?: false
                } else {
                    neverShow = false
                }
                val introFlags = dirtyFlags and 0xc88L
                if (introFlags != 0L) {
                    // A counted intro records 8192 and an uncounted one 4096. introOffset becomes
                    // 0 when the intro counts as a step and 1 otherwise, including when there is
                    // no intro state.
                    val countsIntro = if (introState != null) (if (introState.countsAsStep) 1 else 0) else 0
                    if (introFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (countsIntro != 0) 8192L else 4096L)
                    }
                    introOffset = countsIntro xor 1
                } else {
                    introOffset = 0
                }
            } else {
                introOffset = 0
                neverShow = false
            }
            // The suggestion and the terms text are plain values rather than observables, so they
            // refresh only on the 0x400 and 0x800 bits.
            currencySuggestion = if ((dirtyFlags and 0xc00L) != 0L && state != null) {
                state.currencySuggestion
            } else {
                null
            }
            if ((dirtyFlags and 0xdcdL) != 0L) {
                stepState = state?.step
                if ((dirtyFlags and 0xc01L) != 0L) {
                    val nextEnabledField = stepState?.isNextEnabled
                    updateRegistration(0, nextEnabledField)
                    isNextEnabled = nextEnabledField?.get() ?: false
                } else {
                    isNextEnabled = false
                }
                val errorFlags = dirtyFlags and 0xd04L
                if (errorFlags != 0L) {
                    inputErrorField = stepState?.inputError
                    updateRegistration(2, inputErrorField)
                    inputError = if (inputErrorField != null) inputErrorField.get() as String? else null
                    hasError = if (inputError != null) 1 else 0
                    if (errorFlags != 0L) {
                        // 0x200000 records that an error text is present, and 0x100000 that none
                        // is.
                        dirtyFlags = if (hasError != 0) dirtyFlags or 0x200000L else dirtyFlags or 0x100000L
                    }
                    // Bit 0x40000 (not validating) is normally set only further down, so this
                    // check usually fails here; the same work is repeated after this block.
                    if ((dirtyFlags and 0x40000L) != 0L) {
                        dirtyFlags = if (hasError != 0) dirtyFlags or 0x2000000L else dirtyFlags or 0x1000000L
                    }
                } else {
                    hasError = 0
                    inputErrorField = null
                    inputError = null
                }
                if ((dirtyFlags and 0xc88L) != 0L) {
                    val stepCountField: ObservableInt?
                    if (stepState != null) {
                        stepCountField = stepState.stepCount
                        currentStepField = stepState.currentStep
                    } else {
                        currentStepField = null
                        stepCountField = null
                    }
                    updateRegistration(3, stepCountField)
                    updateRegistration(7, currentStepField)
                    val stepCount = stepCountField?.get() ?: 0
                    currentStep = currentStepField?.get() ?: 0
                    // Gives the percentage of steps done, counting the current one. Example: with
                    // total 5, current index 2 and offset 1, (2 - 1 + 1) / (5 - 1) × 100 = 50;
                    // with offset 0 it is 3 / 5 × 100 = 60. The division is in Double, so a total
                    // equal to the offset yields Infinity or NaN rather than throwing.
                    progress = (currentStep - introOffset + 1).toDouble() / (stepCount - introOffset) * 100
                } else {
                    currentStepField = null
                    currentStep = 0
                }
                val showButtonsFlags = dirtyFlags and 0xcc0L
                if (showButtonsFlags != 0L) {
                    showButtonsField = stepState?.showButtons
                    updateRegistration(6, showButtonsField)
                    showButtons = showButtonsField?.get() ?: false
                    if (showButtonsFlags != 0L) {
                        // 0x8000 marks shown buttons and 0x4000 hidden ones; 0x8000 later decides
                        // whether the step args are looked up for the Next button.
                        dirtyFlags = if (showButtons) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
                    }
                    // The progress bar is made invisible, keeping its space, exactly when the
                    // buttons are not shown.
                    buttonsHidden = if ((dirtyFlags and 0xc40L) != 0L) !showButtons else false
                } else {
                    buttonsHidden = false
                    showButtonsField = null
                    showButtons = false
                }
                val validatingFlags = dirtyFlags and 0xdc4L
                if (validatingFlags != 0L) {
                    val validatingField = stepState?.isValidating
                    updateRegistration(8, validatingField)
                    isValidating = validatingField?.get() ?: false
                    if (validatingFlags != 0L) {
                        // 0x80000 is set while validating and 0x40000 otherwise; only 0x40000 lets
                        // an error text make the footer a candidate below.
                        dirtyFlags = if (isValidating) dirtyFlags or 0x80000L else dirtyFlags or 0x40000L
                    }
                } else {
                    isValidating = false
                }
            } else {
                isValidating = false
                currentStepField = null
                buttonsHidden = false
                showButtonsField = null
                showButtons = false
                currentStep = 0
                stepState = null
                isNextEnabled = false
                inputError = null
                hasError = 0
                inputErrorField = null
            }
            if ((dirtyFlags and 0xc30L) != 0L) {
                val confirmState = state?.confirm
                if ((dirtyFlags and 0xc10L) != 0L) {
                    val visibleField = confirmState?.isVisible
                    updateRegistration(4, visibleField)
                    isConfirmVisible = visibleField?.get() ?: false
                } else {
                    isConfirmVisible = false
                }
                if ((dirtyFlags and 0xc20L) != 0L) {
                    val loadingField = confirmState?.isLoading
                    updateRegistration(5, loadingField)
                    isConfirmLoading = loadingField?.get() ?: false
                    // Confirm is disabled exactly while it is loading.
                    isConfirmEnabled = !isConfirmLoading
                } else {
                    isConfirmLoading = false
                    isConfirmEnabled = false
                }
                termsText = if ((dirtyFlags and 0xc00L) != 0L && confirmState != null) {
                    confirmState.termsText
                } else {
                    null
                }
            } else {
                isConfirmVisible = false
                isConfirmLoading = false
                termsText = null
                isConfirmEnabled = false
            }
            if ((dirtyFlags and 0xc80L) != 0L) {
                steps = if (viewModel != null) viewModel.steps else null
                // Indexing throws IndexOutOfBoundsException when currentStep lies outside the
                // steps list. A null entry makes isTarget and isIntro false and isNotIntro true.
                currentArgs = if (steps != null) steps[currentStep] as SlidingDradaNorCreationArgs? else null
                isTarget = currentArgs is SlidingDradaNorCreationArgs.Target
                isIntro = currentArgs is SlidingDradaNorCreationArgs.Intro
                isNotIntro = !isIntro
            } else {
                isIntro = false
                steps = null
                isTarget = false
                currentArgs = null
                isNotIntro = false
            }
        } else {
            progress = 0.0
            isNextEnabled = false
            isConfirmVisible = false
            isValidating = false
            isTarget = false
            isIntro = false
            isConfirmLoading = false
            buttonsHidden = false
            isConfirmEnabled = false
            isNotIntro = false
            termsText = null
            currentStep = 0
            stepState = null
            currentArgs = null
            currentStepField = null
            state = null
            inputError = null
            hasError = 0
            steps = null
            inputErrorField = null
            showButtonsField = null
            showButtons = false
            neverShow = false
            currencySuggestion = null
        }
        // A second read of the error text, made once the not-validating bit is known, so hasError
        // and 0x2000000 are set when a step that is not validating shows an error.
        if ((dirtyFlags and 0x40000L) != 0L) {
            if (viewModel != null) {
                state = viewModel.state
            }
            if (state != null) {
                stepState = state.step
            }
            if (stepState != null) {
                inputErrorField = stepState.inputError
            }
            updateRegistration(2, inputErrorField)
            if (inputErrorField != null) {
                inputError = inputErrorField.get() as String?
            }
            hasError = if (inputError != null) 1 else 0
            if ((dirtyFlags and 0xd04L) != 0L) {
                dirtyFlags = if (hasError != 0) dirtyFlags or 0x200000L else dirtyFlags or 0x100000L
            }
            if ((dirtyFlags and 0x40000L) != 0L) {
                dirtyFlags = if (hasError != 0) dirtyFlags or 0x2000000L else dirtyFlags or 0x1000000L
            }
        }
        var showFooterCandidate: Boolean
        // Error present while not validating: the footer can then show only on steps whose args
        // report isAdvancedStep.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            if (viewModel != null) {
                steps = viewModel.steps
            }
            if (stepState != null) {
                currentStepField = stepState.currentStep
            }
            updateRegistration(7, currentStepField)
            if (currentStepField != null) {
                currentStep = currentStepField.get()
            }
            if (steps != null) {
                currentArgs = steps[currentStep] as SlidingDradaNorCreationArgs?
            }
            showFooterCandidate = StepArgsChecks.isInputStep(currentArgs)
        } else {
            showFooterCandidate = false
        }
        val marginFlags = dirtyFlags and 0xd04L
        val topMarginDp: Int
        if (marginFlags != 0L) {
            // Example: an error or a running validation puts 8 dp above Next, otherwise 16 dp; the
            // value is converted to pixels before use.
            val reduceMargin = if (hasError != 0) true else isValidating
            if (marginFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (reduceMargin) 131072L else 65536L)
            }
            topMarginDp = if (reduceMargin) 8 else 16
        } else {
            topMarginDp = 0
        }
        // After this line, the candidate holds only when the step is not validating, has an error
        // and is an advanced step.
        if ((dirtyFlags and 0x40000L) == 0L || hasError == 0) {
            showFooterCandidate = false
        }
        val footerFlags = dirtyFlags and 0xdc4L
        if (footerFlags != 0L) {
            if (isValidating) {
                // Validation makes the footer a candidate whatever the step or the error, so the
                // candidate ends as isValidating or (error and advanced step).
                showFooterCandidate = true
            }
            if (footerFlags != 0L) {
                dirtyFlags = if (showFooterCandidate) dirtyFlags or 0x800000L else dirtyFlags or 0x400000L
            }
        } else {
            showFooterCandidate = false
        }
        // Only a footer candidate needs showButtons re-read here, since the footer also depends on
        // it.
        if ((dirtyFlags and 0x800000L) != 0L) {
            if (stepState != null) {
                showButtonsField = stepState.showButtons
            }
            updateRegistration(6, showButtonsField)
            if (showButtonsField != null) {
                showButtons = showButtonsField.get()
            }
            if ((dirtyFlags and 0xcc0L) != 0L) {
                dirtyFlags = if (showButtons) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
            }
        }
        val footerChanged = (dirtyFlags and 0xdc4L) != 0L
        // Example: validating on a step with hidden buttons still keeps the footer gone, because
        // showButtons is false.
        val showFooter = if (footerChanged && showFooterCandidate) showButtons else false
        var showNextButton: Boolean
        if ((dirtyFlags and 0x8000L) != 0L) {
            if (viewModel != null) {
                steps = viewModel.steps
            }
            if (stepState != null) {
                currentStepField = stepState.currentStep
            }
            updateRegistration(7, currentStepField)
            val stepIndex = if (currentStepField != null) currentStepField.get() else currentStep
            // Next is hidden on the Confirmation step, where the confirm button takes its place.
            // With no steps list, the args found earlier are used.
            showNextButton = (if (steps != null) steps[stepIndex] as SlidingDradaNorCreationArgs? else currentArgs) !is
                SlidingDradaNorCreationArgs.Confirmation
        } else {
            showNextButton = false
        }
        val showButtonsChanged = (dirtyFlags and 0xcc0L) != 0L
        // Hidden buttons always hide Next too.
        if (!showButtonsChanged || !showButtons) {
            showNextButton = false
        }
        // Listeners are attached only on the 0x800 full rebind, so each is set once rather than on
        // every pass.
        if ((dirtyFlags and 0x800L) != 0L) {
            nextButton.setOnClickListener(mCallback2)
            this.confirmButton.setOnClickListener(mCallback3)
            CheckBoxAdapters.setCheckedListener(neverShowCheckBox, mAgreementCheckedChangeListener)
            neverShowLabel.setOnClickListener(mCallback1)
        }
        // The margin is written back through layoutParams so the change is laid out again; the
        // cast throws if the parent does not use MarginLayoutParams.
        if ((dirtyFlags and 0xd04L) != 0L) {
            val view: View = nextButton
            val topMargin = ViewUtils.dpToPx(view, topMarginDp)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin.toInt()
            view.layoutParams = params
        }
        if (showButtonsChanged) {
            ViewVisibility.setVisible(nextButton, showNextButton)
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            val button = nextButton
            val text = button.resources.getString(2132018912)
            // The step's enabled flag drives Next, which never shows a loading state.
            button.setState(isNextEnabled, false, text)
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            ViewVisibility.setVisible(this.confirmButton, isConfirmVisible)
            ViewVisibility.setVisible(this.termsTextView, isConfirmVisible)
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            val button = this.confirmButton
            val text = button.resources.getString(2132017554)
            button.setState(isConfirmEnabled, isConfirmLoading, text)
            // While confirm is loading, the click blocker becomes clickable, so it consumes taps
            // on its area.
            this.clickBlocker.isClickable = isConfirmLoading
        }
        if ((dirtyFlags and 0xc00L) != 0L) {
            ViewUtils.setLinkifiedText(this.termsTextView, termsText!!, null)
            this.currencySuggestionView.bind(currencySuggestion!!)
        }
        // Visibility by step type: the suggestion view shows only on Target, the header on every
        // step but Intro, and the check box and its label only on Intro.
        if ((dirtyFlags and 0xc80L) != 0L) {
            ViewVisibility.setVisible(this.currencySuggestionView, isTarget)
            ViewVisibility.setVisible(headerContainer, isNotIntro)
            ViewVisibility.setVisible(neverShowCheckBox, isIntro)
            ViewVisibility.setVisible(neverShowLabel, isIntro)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            TextAdapters.setText(this.errorTextView, inputError)
        }
        if ((dirtyFlags and 0xd00L) != 0L) {
            // During validation the error text turns invisible but keeps its space, and the
            // validation progress view shows.
            ViewVisibility.setInvisible(this.errorTextView, isValidating)
            ViewVisibility.setVisible(this.validationProgress, isValidating)
        }
        if (footerChanged) {
            ViewVisibility.setVisible(this.footerContainer, showFooter)
        }
        if ((dirtyFlags and 0xc40L) != 0L) {
            ViewVisibility.setInvisible(stepProgress, buttonsHidden)
        }
        // Animates from the bar's current progress to the new value over 400 ms at a constant
        // rate, instead of jumping.
        if ((dirtyFlags and 0xc88L) != 0L) {
            val bar = stepProgress
            val from = bar.progress.toFloat()
            val animation: Animation = ProgressAnimation(bar, from, progress.toFloat())
            animation.duration = 400L
            animation.interpolator = LinearInterpolator()
            bar.startAnimation(animation)
        }
        if ((dirtyFlags and 0xc02L) != 0L) {
            // Writes the stored choice into the box; the inverse listener carries the user's
            // changes back the other way.
            CheckBoxAdapters.setChecked(neverShowCheckBox, neverShow)
        }
    }

    // True while any change waits for executeBindings, including the full-rebind bit set by
    // invalidateAll.
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Only these two views are indexed by id, at 13 and 14, without a binding expression of
         * their own.
         */
        init {
            sViewsWithIds.put(2131363262, 13)
            sViewsWithIds.put(2131362180, 14)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

// The names this binding gives the creation flow's fragment, view model and state
// (DradaNorCreationFragment, DradaNorCreationViewModel, ScreenState): the step's label under the
// buttons (the matching loans, loaded while labelLoading) stands where the input error stood.
private fun DradaNorCreationFragment.requireBinding() = getBinding()
/**
 * Short names used by onItemClick; each only forwards to the fragment's own getter.
 */
private fun DradaNorCreationFragment.requireViewModel() = getViewModel()
/** Next: the pager moves on to the step after [step] (the flow closes after the last). */
private fun DradaNorCreationFragment.moveToNextStep(step: Int) = onPageScrollStateChanged(step)
/**
 * The check box's value lives in the intro state's neverShowCheckbox field.
 */
private val IntroState.neverShowAgain get() = neverShowCheckbox
/** The intro counts toward the progress only when it is not shown (our reading: a shown intro is left out). */
private val IntroState.countsAsStep get() = neverShow
private val ScreenState.currencySuggestion get() = galvoVik
/**
 * Each StepState getter only renames a field; the observable it returns is the one registered in
 * executeBindings under the matching local id.
 */
private val StepState.isNextEnabled get() = continueEnabled
private val StepState.inputError get() = label
private val StepState.stepCount get() = total
private val StepState.currentStep get() = current
private val StepState.showButtons get() = continueVisible
private val StepState.isValidating get() = labelLoading
private val ConfirmState.isVisible get() = visible
private val ConfirmState.isLoading get() = loading
private val ConfirmState.termsText get() = message
/**
 * Next always passes false for loading, while confirm passes its own loading flag.
 */
private fun PreloaderButton.setState(enabled: Boolean, loading: Boolean, text: String) = setLoadingState(enabled, loading, text)
private fun GalvoVikView.bind(state: GalvoVikState) = setState(state)
private fun PopupHelper.Companion.show(
    context: Context, title: String, message: String, positive: DialogButton, negative: DialogButton, icon: Int?, flags: Int
) = showPopup(context = context, title = title, message = message, firstButton = positive, secondButton = negative)

/** The label under the buttons belongs to the steps that show the matching loans. */
private object StepArgsChecks {
    // A null step counts as not advanced; only an explicit true counts.
    fun isInputStep(args: SlidingDradaNorCreationArgs?) = args?.isAdvancedStep == true
}

private object CheckBoxAdapters {
    /**
     * Both forward to WelcomeUi: one attaches the listener that writes user changes back, the
     * other sets the checked state.
     */
    fun setCheckedListener(view: CheckBox, listener: InverseBindingListener) = WelcomeUi.bindOnCheckedChanged(view, listener)
    fun setChecked(view: CheckBox, checked: Boolean) = WelcomeUi.bindChecked(view, checked)
}

private object ViewUtils {
    /**
     * Returns pixels as a Float, which the margin code truncates with toInt.
     */
    fun dpToPx(view: View, dp: Int): Float = UiComponents.dpToPx(view, dp)
    fun setLinkifiedText(view: TextView, text: String, centerClickableText: Int?) = UiComponents.setLinkifiedText(view, text, centerClickableText)
}
