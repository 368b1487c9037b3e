/*
 * Binds a step-editing screen to the base class's viewModel state and to the step arguments of its
 * fragment. The bound views are a save button, a suggestion input, a title with a loading bar, and
 * a content frame. Three observables (label, labelLoading, doneEnabled) report through
 * onFieldChange as dirtyFlags bits 1, 2 and 4, and invalidateAll sets 32, which each field mask in
 * executeBindings includes. executeBindings takes and clears the flags, then uses bits 64 to 512
 * within one pass to chain dependent decisions, such as whether the content frame shows. A save
 * click reaches onItemClick, which may ask for confirmation before it marks the step submitted and
 * dismisses the fragment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.library.baseAdapters.BR
import androidx.databinding.DataBindingComponent
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.pay.holder.SaveButtonState
import app.popup.PopupButton
import app.popup.PopupHelper
import app.ui.binding.ViewBindingAdapters
import app.ui.common.AppUiHelpers as AppUiAdapters
import app.ui.common.TextBindingAdapters
import com.pritatec.core.ui.button.AppButton
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.core.ui.input.suggestion.GalvoVikView
import com.pritatec.data.account.model.AccountDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepArgs
import com.pritatec.invest.strategy.ui.automated.isAdvancedStep

/**
 * os holds the mapped views by binding index: 0 root, 1 content frame, 2 title, 3 loading bar, 4
 * save button, 5 suggestion input, and 6 the id-only fragmentContainerView.
 */
class DradaNorEditStepBinding private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>
) :
    EditStepBinding(
        component,
        view,
        os[4] as AppButton,
        os[5] as GalvoVikView,
        os[2] as TextView,
        os[1] as FrameLayout,
        os[3] as ProgressBar
    ), OnItemClickListener {

    /**
     * Seven slots cover the six tagged views plus fragmentContainerView, which sViewsWithIds
     * places at index 6.
     */
    constructor(component: DataBindingComponent, view: View) :
        this(component, view, mapBindings(component, view, 7, null, sViewsWithIds))

    /**
     * -1 marks everything dirty until init's invalidateAll narrows it to 32.
     */
    var dirtyFlags: Long = -1
    val callback: ClickListenerAdapter

    init {
        ensureBindingComponentIsNotNull(AppUiAdapters::class.java)
        // Clears the binding tags that mapBindings used to locate these views; setRootTag then
        // attaches this binding to the root view.
        saveButton.tag = null
        suggestionInput.tag = null
        titleText.tag = null
        contentFrame.tag = null
        loadingBar.tag = null
        (os[0] as ConstraintLayout).tag = null
        setRootTag(view)
        // This binding is the listener given to the adapter, so save-button clicks end in
        // onItemClick once executeBindings attaches the adapter.
        callback = ClickListenerAdapter(1, 0, this)
        // Marks a full pass as pending, so the first executeBindings binds every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }


    /**
     * Slot 0 is the label, slot 1 labelLoading and slot 2 doneEnabled, as registered in
     * executeBindings, so their handlers set bits 1, 2 and 4. Only BR._all changes return true and
     * trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStateLabelLoading(`object` as ObservableField<*>, fieldId)
            1 -> return onChangeStateDoneEnabled(`object` as ObservableBoolean, fieldId)
            2 -> return onChangeViewModelFirstStep(`object` as ObservableBoolean, fieldId)
        }
        return false
    }

    private fun onChangeStateLabelLoading(StateLabelLoading: ObservableField<*>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeStateDoneEnabled(StateDoneEnabled: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFirstStep(ViewModelFirstStep: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * With a null fragment a click does nothing.
     */
    override fun onItemClick(view: View?, position: Int) {
        fragment
            ?.let {
                val stepArgs: DradaNorEditStepArgs = it.getStepArgs()
                if (stepArgs.slidingStrategyCreationArgs is SlidingDradaNorCreationArgs.Target
                ) {
                    // Expects the creation model to be an DradaNorCreationModel with a
                    // target value; otherwise the cast or requireNotNull throws.
                    val state = it.viewModel.localModel.get() as DradaNorCreationModel
                    val targetValue = requireNotNull(state.target?.value)
                    var account: AccountDO? = null
                    // Takes the first account whose currency equals the target's; any later match
                    // is ignored.
                    val accounts: Iterator<*> = stepArgs.accounts.iterator()
                    while (accounts.hasNext()) {
                        val element = accounts.next() as AccountDO
                        if (element.currency == targetValue.currency) {
                            account = element
                            break
                        }
                    }
                    // With no matching account or no available amount, Double.MAX_VALUE doubled
                    // overflows to infinity. The check below then never asks for confirmation.
                    var available = account?.available?.amount ?: Double.MAX_VALUE
                    // A target above twice the available balance of the matching account needs confirmation.
                    if (targetValue.amount > available * 2.0f) {
                        val stepFragment = it
                        // Example: available 100 and target 250 is more than 200, so the popup
                        // shows. Its first button submits and dismisses; the second runs an empty
                        // action, so nothing is submitted.
                        PopupHelper.showPopup(
                            it.requireContext(),
                            it.getString(2132018941),
                            it.getString(2132017379),
                            PopupButton(
                                it.getString(2132018912),
                                {
                                    // compareAndSet(false, true) changes submitted only while it
                                    // is still false, so confirming twice leaves it set.
                                    stepFragment.viewModel.submitted.compareAndSet(false, true)
                                    stepFragment.dismiss()
                                }
                            ),
                            PopupButton(
                                it.getString(2132018944),
                                {}
                            )
                        )
                        // Returning here keeps the step open until a popup button is chosen.
                        return
                    }
                }
                // Non-target steps, and targets within twice the balance (for example 150 against
                // 100), submit and dismiss at once.
                it
                    .viewModel
                    .submitted
                    .compareAndSet(false, true)
                it.dismiss()
            }
    }

    /**
     * Flags are copied and zeroed under the lock, so changes that arrive during this pass wait for
     * the next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val stepFragment = fragment
        val stepViewModel = viewModel
        var contentVisible = false
        var suggestionState: GalvoVikState? = null
        var stepArgs: DradaNorEditStepArgs? = null
        var slidingStrategyCreationArgs: SlidingDradaNorCreationArgs? = null
        var isTarget = false
        // 40 is 32 + 8: suggestion state and step arguments are reread only on a full pass or when
        // bit 8 is set. stepArgs stays null when fragment is null.
        if (dirtyFlags and 40L != 0L) {
            if (stepFragment != null) {
                suggestionState = stepFragment.getSuggestionState()
                stepArgs = stepFragment.getStepArgs()
            }
            slidingStrategyCreationArgs = stepArgs?.slidingStrategyCreationArgs
            isTarget = slidingStrategyCreationArgs is SlidingDradaNorCreationArgs.Target
        }
        var buttonState: SaveButtonState? = null
        var labelField: ObservableField<*>? = null
        var label: String? = null
        var labelLoading = false
        var doEnable = false
        if (dirtyFlags and 63L != 0L) {
            buttonState = stepViewModel?.state
            if (dirtyFlags and 49L != 0L) {
                labelField = buttonState?.label
                updateRegistration(0, labelField)
                label = labelField?.get() as String?
            }
            // 59 includes the label's bit, because the not-loading branch needs the label. Then
            // 512 records loading and 256 not loading.
            if (dirtyFlags and 59L != 0L) {
                val labelLoadingField = buttonState?.labelLoading
                updateRegistration(1, labelLoadingField)
                labelLoading = labelLoadingField?.get() ?: false
                if (labelLoading) dirtyFlags =
                    dirtyFlags or 512L else dirtyFlags =
                    dirtyFlags or 256L
            }
            if (dirtyFlags and 52L != 0L) {
                val doneEnabledField = buttonState?.doneEnabled
                updateRegistration(2, doneEnabledField)
                doEnable = doneEnabledField?.get() ?: false
            }
        }
        var hasLabel = false
        // Runs only when not loading. It rereads the label, and a non-null label ORs 128;
        // otherwise 64.
        if (dirtyFlags and 256L != 0L) {
            if (buttonState != null) {
                labelField = buttonState.label
            }
            updateRegistration(0, labelField)
            if (labelField != null) {
                label = labelField.get() as String?
            }
            hasLabel = label != null
            if (hasLabel) dirtyFlags = dirtyFlags or 128L else dirtyFlags =
                dirtyFlags or 64L
        }
        var advancedStep = false
        // The step arguments are asked about isAdvancedStep only when a label is present. They
        // fall back to those read in the 40 block when fragment is null.
        if (dirtyFlags and 128L != 0L) {
            if (stepFragment != null) {
                stepArgs = stepFragment.getStepArgs()
            }
            advancedStep = (
                if (stepArgs != null) stepArgs.slidingStrategyCreationArgs else slidingStrategyCreationArgs
            )?.isAdvancedStep == true
        }
        // advancedStep survives only when this pass found the state not loading with a non-null
        // label.
        if (dirtyFlags and 256L == 0L || !hasLabel) {
            advancedStep = false
        }
        val contentFlags = dirtyFlags and 59L
        if (contentFlags != 0L) {
            // Loading always shows the content frame; otherwise the frame shows only for an
            // advanced step with a label. Example: not loading, a label and isAdvancedStep true
            // gives visible; a null label gives hidden.
            contentVisible = if (labelLoading) true else advancedStep
        }
        if (dirtyFlags and 52L != 0L) {
            saveButton.isEnabled = doEnable
        }
        if (dirtyFlags and 32L != 0L) {
            // The click adapter never changes, so it is attached only on a full pass.
            saveButton.setOnClickListener(callback)
        }
        if (dirtyFlags and 40L != 0L) {
            // Needs a non-null fragment whenever bit 8 or 32 is set; without one, suggestionState
            // is null and the !! throws.
            suggestionInput.setState(suggestionState!!)
            ViewBindingAdapters.setVisible(suggestionInput, isTarget)
        }
        if (dirtyFlags and 49L != 0L) {
            TextBindingAdapters.setTextIfChanged(titleText, label)
        }
        if (dirtyFlags and 50L != 0L) {
            // While loading, the title is set invisible and the loading bar visible; when loading
            // ends, the reverse.
            ViewBindingAdapters.setInvisible(titleText, labelLoading)
            ViewBindingAdapters.setVisible(loadingBar, labelLoading)
        }
        if (contentFlags != 0L) {
            ViewBindingAdapters.setVisible(contentFrame, contentVisible)
        }
    }

    companion object {
        /** Inflates automated_strategy_edit_step_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): DradaNorEditStepBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.automated_strategy_edit_step_fragment, root, attachToRoot)
        /**
         * Maps views that are found by id rather than by binding tag to their index in the mapped
         * array.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fragmentContainerView, 6)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
