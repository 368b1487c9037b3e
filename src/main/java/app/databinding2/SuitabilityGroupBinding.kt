/*
 * Keeps the suitability group footer in step with a multi-step survey. It shows a status line with
 * the step name and number, animates a progress bar to the share of steps reached, and sets the
 * submit button's text, loading and enabled state from the next-step state. Five observable fields
 * of the group state are watched in slots 0 to 4, and each sets its own bit of dirtyFlags on a
 * whole-object change. executeBindings takes and clears those bits under the lock and derives only
 * the values that depend on them. It then applies each value to its view only when one of that
 * value's bits is set.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import app.ui.progress.ProgressAnimation
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.suitability.BR
import com.pritatec.suitability.R
import com.pritatec.suitability.ui.group.GroupState
import com.pritatec.suitability.ui.group.NextButtonState
import com.pritatec.suitability.ui.group.StepProgress
import com.pritatec.suitability.ui.group.SuitabilityGroupViewModel

/**
 * Hands the four views to the base class. executeBindings reads submitButton, statusText and
 * loadingBar back from it.
 */
class SuitabilityGroupBinding(
    `_bindingComponent`: DataBindingComponent?, root: View,
    submitButton: PreloaderButton,
    statusText: TextView,
    loadingBar: ProgressBar,
    pager2: ViewPager2
) : SuitabilityGroupBindingBase(
    `_bindingComponent`, root, submitButton, statusText, loadingBar,
    pager2
) {

    /**
     * Starts at 0, so hasPendingBindings stays false until invalidateAll or a field change sets a
     * bit. Bits 0x1 to 0x10 each belong to one slot.
     */
    var dirtyFlags: Long = 0

    // Bits 0x1-0x10 follow the observed fields, 0x80 requests a full rebind.
    public override fun executeBindings() {
        // Taking and clearing the bits in one locked step means a change that arrives mid-pass
        // stays set on the field for the next pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        // groupState holds the view model, and its viewModel property holds the state. If either
        // is null, current and total both read as 0, which hides the status line and leaves the
        // button's text as not last step.
        val viewModel: SuitabilityGroupViewModel? = groupState
        var nextStateviewEnabledLoading = false
        var totalStepsDPercent = 0.0
        var statusTextVISIBLEViewGONEBoolean = false
        var buttonTextString: String? = null
        var submitButtonTopMarginDp = 0
        var statusTextStringFormatAndroidTextAsStringStatusTextCurrentStepJavaLangStringCurrentStepDTotalStepsD: String? =
            null
        var groupStateNextStateLoadingBoolean = false
        var groupStateNextStateEnabledBoolean = false
        // 0xdf covers all five slots plus 0x40 and 0x80. Any of these means the state and step
        // counts must be read again.
        if ((dirtyFlags and 0xdfL) != 0L) {
            val state: GroupState? = if (viewModel != null) viewModel.viewModel else null
            val groupStateStepInfo: StepProgress? = if (state != null) state.stepInfo else null
            val groupStateStepInfoCurrent: ObservableInt?
            val groupStateStepInfoTotal: ObservableInt?
            if (groupStateStepInfo != null) {
                groupStateStepInfoCurrent = groupStateStepInfo.current
                groupStateStepInfoTotal = groupStateStepInfo.total
            } else {
                groupStateStepInfoCurrent = null
                groupStateStepInfoTotal = null
            }
            // Starts true and is cleared below when the total is 1 or less.
            statusTextVISIBLEViewGONEBoolean = true
            // Both counters are registered before they are read, so later changes arrive as bits
            // 0x2 and 0x4.
            updateRegistration(1, groupStateStepInfoCurrent)
            updateRegistration(2, groupStateStepInfoTotal)
            val groupStateStepInfoCurrentJavaLangIntegerD =
                if (groupStateStepInfoCurrent != null) groupStateStepInfoCurrent.get() else 0
            val groupStateStepInfoTotalJavaLangIntegerD =
                if (groupStateStepInfoTotal != null) groupStateStepInfoTotal.get() else 0
            // current counts from 0, so the displayed step number is one higher. Current 2 of
            // total 3 reads as step 3.
            val currentStepNumber = groupStateStepInfoCurrentJavaLangIntegerD + 1
            val buttonFlags = dirtyFlags and 0xd7L
            if (buttonFlags != 0L) {
                // Example: current 2 of total 3 makes this the last step and picks the first
                // string resource in the expression below. Current 0 of 3 picks the second.
                val isLastStep = groupStateStepInfoTotalJavaLangIntegerD == currentStepNumber
                if (buttonFlags != 0L) {
                    dirtyFlags = if (isLastStep) {
                        dirtyFlags or 0x800L
                    } else {
                        dirtyFlags or 0x400L
                    }
                }
                buttonTextString = submitButton.resources.getString(
                    if (isLastStep) 2132018936 else 2132018917
                )
            }
            val statusFlags = dirtyFlags and 0xc4L
            if (statusFlags != 0L) {
                // A total of 0 or 1 hides the status line. The same flag also drives the progress
                // bar's visibility below.
                if (groupStateStepInfoTotalJavaLangIntegerD <= 1) {
                    statusTextVISIBLEViewGONEBoolean = false
                }
                if (statusFlags != 0L) {
                    dirtyFlags = if (statusTextVISIBLEViewGONEBoolean) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }
                // The top margin is 8 dp with the status shown and 16 dp with it gone.
                submitButtonTopMarginDp = if (statusTextVISIBLEViewGONEBoolean) 8 else 16
            } else {
                statusTextVISIBLEViewGONEBoolean = false
                submitButtonTopMarginDp = 0
            }
            if ((dirtyFlags and 0xc6L) != 0L) {
                // Example: current 1 of total 4 gives 2 / 4 * 100 = 50.0. With total 0 the
                // division is on doubles and yields Infinity instead of throwing.
                totalStepsDPercent =
                    currentStepNumber.toDouble() / groupStateStepInfoTotalJavaLangIntegerD * 100
            }
            if ((dirtyFlags and 0xceL) != 0L) {
                val groupStateStepInfoStepName: NonNullObservableField<*>? =
                    if (groupStateStepInfo != null) groupStateStepInfo.stepName else null
                // Slot 3 follows the step name, so renaming the step rebuilds the status text
                // through bit 0x8.
                updateRegistration(3, groupStateStepInfoStepName)
                val groupStateStepInfoStepNameString =
                    groupStateStepInfoStepName?.get() as String?
                val multilineAndroidTextAsStringStatusTextCurrentStepJavaLangStringCurrentStep =
                    statusText.resources.getString(2132019190)
                // The format string receives the step name, the one-based step number and the
                // total, in that order.
                statusTextStringFormatAndroidTextAsStringStatusTextCurrentStepJavaLangStringCurrentStepDTotalStepsD =
                    String.format(
                        multilineAndroidTextAsStringStatusTextCurrentStepJavaLangStringCurrentStep,
                        groupStateStepInfoStepNameString,
                        currentStepNumber,
                        groupStateStepInfoTotalJavaLangIntegerD
                    )
            }
            val nextStateFlags = dirtyFlags and 0xd7L
            if (nextStateFlags != 0L) {
                // Loading and enabled are registered in slots 0 and 4. With no next state, both
                // read false.
                val groupStateNextState: NextButtonState? = if (state != null) state.nextState else null
                val groupStateNextStateLoading: ObservableBoolean?
                val groupStateNextStateEnabled: ObservableBoolean?
                if (groupStateNextState != null) {
                    groupStateNextStateLoading = groupStateNextState.loading
                    groupStateNextStateEnabled = groupStateNextState.enabled
                } else {
                    groupStateNextStateEnabled = null
                    groupStateNextStateLoading = null
                }
                updateRegistration(0, groupStateNextStateLoading)
                updateRegistration(4, groupStateNextStateEnabled)
                groupStateNextStateLoadingBoolean =
                    if (groupStateNextStateLoading != null) groupStateNextStateLoading.get() else false
                groupStateNextStateEnabledBoolean =
                    if (groupStateNextStateEnabled != null) groupStateNextStateEnabled.get() else false
                if (nextStateFlags != 0L) {
                    // Only this local copy gets 0x200 or 0x100. It records, for this pass only,
                    // whether the button is enabled, and is read just below.
                    dirtyFlags =
                        if (groupStateNextStateEnabledBoolean) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
            }
        }
        // Example: enabled with loading false gives true, and enabled with loading true gives
        // false. When not enabled, the value stays false.
        val enabledAndNotLoading =
            if ((dirtyFlags and 0x200L) != 0L) !groupStateNextStateLoadingBoolean else false
        val submitFlags = dirtyFlags and 0xd7L
        if (submitFlags != 0L && groupStateNextStateEnabledBoolean) {
            nextStateviewEnabledLoading = enabledAndNotLoading
        }
        // Its mask includes bit 0x4 but not 0x2, so the margin and the shared visibility of the
        // status text and bar change with the total, not the current step.
        if ((dirtyFlags and 0xc4L) != 0L) {
            val button: View = submitButton
            val topMargin = UiComponents.viewDpToPx(button, submitButtonTopMarginDp)
            val params = button.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin.toInt()
            button.layoutParams = params
            BondUtils.setVisibleOrGone(statusText, statusTextVISIBLEViewGONEBoolean)
            BondUtils.setVisibleOrGone(loadingBar, statusTextVISIBLEViewGONEBoolean)
        }
        if (submitFlags != 0L) {
            // Arguments are enabled-and-not-loading, then the raw loading flag, then the last-step
            // or next-step text.
            submitButton.setLoadingState(
                nextStateviewEnabledLoading,
                groupStateNextStateLoadingBoolean,
                buttonTextString
            )
        }
        if ((dirtyFlags and 0xceL) != 0L) {
            // Runs when the step name, either counter or a full rebind is pending.
            WalletComposables.setTextIfChanged(statusText, statusTextStringFormatAndroidTextAsStringStatusTextCurrentStepJavaLangStringCurrentStepDTotalStepsD)
        }
        if ((dirtyFlags and 0xc6L) != 0L) {
            // The animation starts from the bar's present progress, so each step's animation
            // continues from where the last one stopped. It runs for 400 ms at constant speed.
            val currentProgress = loadingBar.progress.toFloat()
            val anim: Animation = ProgressAnimation(
                loadingBar, currentProgress,
                totalStepsDPercent.toFloat()
            )
            val animDuration: Long = 400
            anim.duration = animDuration
            anim.interpolator = LinearInterpolator()
            loadingBar.startAnimation(anim)
        }
    }

    /**
     * 0x80 is part of every mask in executeBindings, so the next pass rereads and reapplies
     * everything.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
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

    /**
     * Slots as registered in executeBindings: 0 is next loading, 1 current step, 2 total, 3 step
     * name and 4 next enabled.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeGroupStateNextStateLoading(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeGroupStateStepInfoCurrent(`object` as ObservableInt?, fieldId)
            2 -> return onChangeGroupStateStepInfoTotal(`object` as ObservableInt?, fieldId)
            3 -> return onChangeGroupStateStepInfoStepName(`object` as NonNullObservableField<*>?, fieldId)
            4 -> return onChangeGroupStateNextStateEnabled(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * Each of the five handlers marks only its own bit, from 0x1 up to 0x10, and only for BR._all.
     * Other field ids return false.
     */
    private fun onChangeGroupStateNextStateLoading(
        GroupStateNextStateLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeGroupStateStepInfoCurrent(
        GroupStateStepInfoCurrent: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeGroupStateStepInfoTotal(GroupStateStepInfoTotal: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeGroupStateStepInfoStepName(
        GroupStateStepInfoStepName: NonNullObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeGroupStateNextStateEnabled(
        GroupStateNextStateEnabled: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Pairs the status text id with index 4 and the view pager id with index 5.
         */
        val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.suitability_group_text_status, 4)
            viewIdMap.put(R.id.suitability_group_view_pager, 5)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
