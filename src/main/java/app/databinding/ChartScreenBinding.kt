/*
 * Binds a screen with four inputs, two charts, a progress bar, an error view and a toolbar to a
 * state object and a fragment through Android data binding. The companion maps the inflated views
 * into 23 slots, two of them included label layouts, and the constructor passes those slots to the
 * SettingsBinding superclass. Each observed field of the state reports changes through
 * onFieldChange, which sets one dirty bit for it, while invalidateAll sets a bit that forces a
 * full pass. executeBindings takes and clears the bits under the lock, re-reads only the fields
 * whose bits are set and pushes their values into the views. Toolbar button clicks come back
 * through onItemClick.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BindingAdapters
import app.ui.binding.ViewBindingAdapters
import app.binding5.ItemAdapter
import app.ui.binding.AmountTextBinding as ChartLabelItemBinding
import app.chart5.Label
import app.dialog.model.DialogModel
import dradanor.creation.CreationState
import dradanor.creation.DradaNorFragment
import events.ClickSink
import app.diffing.LambdaDiffCallback
import app.ui.handlers.ClickHandler
import androidx.databinding.DataBindingComponent
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.binding.IncludedLayoutSet
import com.pritatec.core.ui.chart.UntouchableRecyclerView
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.core.ui.input.small.SmallInputView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import ui.state.NavigationClickListener

/**
 * The private constructor takes the slot array already filled by mapBindings, and each cast picks
 * the view or included binding stored at that slot, so the slot numbers here must agree with the
 * layout mapping in the companion.
 */
class ChartScreenBinding private constructor(
    bindingComponent: DataBindingComponent,
    views: View,
    bindings: Array<Any?>
) : SettingsBinding(
    bindingComponent,
    views,
    bindings[6] as SmallInputView,
    bindings[7] as SmallInputView,
    bindings[11] as SmallInputView,
    bindings[12] as SmallInputView,
    bindings[3] as RecyclerView,
    bindings[5] as TextView,
    bindings[15] as ChartLabelItemBinding,
    bindings[4] as UntouchableRecyclerView,
    bindings[8] as RecyclerView,
    bindings[10] as TextView,
    bindings[16] as ChartLabelItemBinding,
    bindings[9] as UntouchableRecyclerView,
    bindings[0] as ToolbarLayout
), OnItemClickListener {

    /**
     * Public entry point: it maps the views first, then delegates, so the slot array exists before
     * any superclass field or property initializer reads it.
     */
    constructor(bindingComponent: DataBindingComponent, views: View) :
        this(bindingComponent, views, mapBindings(bindingComponent, views))

    /**
     * Starts with every bit set until init calls invalidateAll, which replaces it with 0x1000;
     * bits 0 to 9 belong to observed fields and 0x1000 means a full rebind.
     */
    @JvmField
    var mDirtyFlags = -1L
    /**
     * Cached click handler, created on the first pass that binds the navigation icon and reused
     * after that, with its target refreshed each time.
     */
    @JvmField
    var mFragmentArgs: ClickHandler? = null
    @JvmField
    val contentScroll = (bindings[1] as NestedScrollView)
    @JvmField
    val progressBar = (bindings[13] as ProgressBar)
    @JvmField
    val errorView = (bindings[14] as GeneralErrorView)
    /**
     * Routes the toolbar button's clicks to onItemClick on this binding.
     */
    @JvmField
    val buttonClickListener = ClickListenerAdapter(1, 0, this)

    init {
        // Checks that a binding component was supplied for BindingAdapters before any view is
        // touched.
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        // Clears the tags that layout processing left on bound views, so they are not mistaken for
        // unprocessed ones later.
        firstInput.tag = null
        secondInput.tag = null
        thirdInput.tag = null
        fourthInput.tag = null
        firstChartLegend.tag = null
        firstChartHint.tag = null
        // Registers the included label binding so its pending work and rebinding follow this
        // binding's.
        setContainedBinding(firstChartLabel)
        firstChartBars.tag = null
        contentScroll.tag = null
        progressBar.tag = null
        errorView.tag = null
        (bindings[2] as ConstraintLayout).tag = null
        secondChartLegend.tag = null
        secondChartHint.tag = null
        setContainedBinding(secondChartLabel)
        secondChartBars.tag = null
        toolbar.tag = null
        setRootTag(views)
        // Schedules the first full pass, so every view gets its initial values.
        invalidateAll()
    }

    companion object {
        @JvmField
        val stateHolder = IncludedLayoutSet(
            23
        )

        private val sIncludeViews = arrayOf("chart_label_item", "chart_label_item")

        init {
            // Declares that the view in slot 2 holds two includes of chart_label_item whose
            // bindings land in slots 15 and 16.
            stateHolder.setIncludes(
                2,
                intArrayOf(15, 16),
                sIncludeViews,
                intArrayOf(R.layout.chart_label_item, R.layout.chart_label_item)
            )
        }

        @JvmField
        val viewIndexById = SparseIntArray().apply {
            put(R.id.caption7, 17)
            put(R.id.caption8, 18)
            put(R.id.caption9, 19)
            put(R.id.caption10, 20)
            put(R.id.caption11, 21)
            put(R.id.caption12, 22)
        }

        /**
         * The count 23 must match IncludedLayoutSet(23) and be greater than the highest slot, 22.
         */
        fun mapBindings(bindingComponent: DataBindingComponent, view: View): Array<Any?> {
            return androidx.databinding.ViewDataBindings.mapBindingsWithIncludes(bindingComponent, view, 23, stateHolder,
                viewIndexById)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: field bits collected so far are dropped because 0x1000
            // passes every mask in executeBindings and rebinds everything anyway.
            mDirtyFlags = 4096
        }
        firstChartLabel.invalidateAll()
        secondChartLabel.invalidateAll()
        // Schedules executeBindings instead of running it at once.
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Each case sets only bit 1 shl localFieldId, and only for whole-object changes (BR._all);
        // any other field id or an unknown local id returns false, so no rebind is requested.
        when (localFieldId) {
            0 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
                return true
            }
            1 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
                return true
            }
            2 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
                return true
            }
            3 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 8 }
                return true
            }
            4 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 16 }
                return true
            }
            5 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 32 }
                return true
            }
            6 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 64 }
                return true
            }
            7 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 128 }
                return true
            }
            8 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 256 }
                return true
            }
            9 -> {
                if (fieldId != BR._all) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 512 }
                return true
            }
        }
        return false
    }

    /**
     * Both arguments are ignored: any click from buttonClickListener calls the fragment's dismiss,
     * and nothing happens while no fragment is set.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        val fragment = mViewModel
        if (fragment != null) {
            fragment.onToolbarButtonClick()
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Reads and clears the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val adapterModel = mAdapterModel
        var fragmentArgs: ClickHandler? = null
        // The 0x1400 mask holds the full-rebind bit, so the handler's target is set again on every
        // full pass.
        if (dirtyFlags and 0x1400L != 0L && viewModel != null) {
            fragmentArgs = mFragmentArgs
            if (fragmentArgs == null) {
                fragmentArgs = ClickHandler(3)
                mFragmentArgs = fragmentArgs
            }
            fragmentArgs.viewModel = viewModel
        }
        // Only a full pass uses this colour, and only inside the 0x1000 block below.
        val hintColorRes = if (dirtyFlags and 0x1000L != 0L) R.color.uiBackgroundAlt else 0

        // The 0x1bb7 mask holds every field bit that is registered below plus the full-rebind bit,
        // so the state is read only when one of its fields can have changed.
        val state = if (dirtyFlags and 0x1bb7L != 0L) adapterModel?.state else null

        var isLoading = false
        var hasError = false
        var noError = false
        val error = if (dirtyFlags and 0x1811L != 0L) {
            val errorField = state?.error
            val loadingField = state?.loading
            // updateRegistration ties the local ids 0 and 4 to these observables, which is how
            // their changes reach onFieldChange as bits 1 and 16.
            updateRegistration(0, errorField)
            updateRegistration(4, loadingField)
            val errorValue = errorField?.get()
            isLoading = loadingField?.get() ?: false
            // The bits 0x10000 and 0x8000 record the loading branch; of the branch bits added
            // here, only 0x4000 is read later.
            dirtyFlags = dirtyFlags or if (isLoading) 0x10000L else 0x8000L
            hasError = errorValue?.hasError ?: false
            noError = !hasError
            // bit 0x4000 marks the "no error" case for the content visibility below
            dirtyFlags = dirtyFlags or if (!hasError) 0x4000L else 0x2000L
            errorValue
        } else {
            null
        }

        val firstLabel = if (dirtyFlags and 0x1802L != 0L) {
            val firstLabelField = state?.firstLabel
            updateRegistration(1, firstLabelField)
            firstLabelField?.get()
        } else {
            null
        }

        var isFirstHintVisible = false
        if (dirtyFlags and 0x1804L != 0L) {
            val firstHintField = state?.isFirstHintVisible
            updateRegistration(2, firstHintField)
            isFirstHintVisible = firstHintField?.get() ?: false
        }

        val secondLabel = if (dirtyFlags and 0x1820L != 0L) {
            val secondLabelField = state?.secondLabel
            updateRegistration(5, secondLabelField)
            secondLabelField?.get()
        } else {
            null
        }

        // The inputs and the retry action take no observed field of their own, so they are read
        // only on a full pass or when bit 0x800 is set.
        val inputsState = if (dirtyFlags and 0x1800L != 0L) state else null
        val thirdInputState = inputsState?.thirdInputState
        val secondInputState = inputsState?.secondInputState
        val fourthInputState = inputsState?.fourthInputState
        val firstInputState = inputsState?.firstInputState
        val retryAction = inputsState?.retryAction

        var isSecondHintVisible = false
        if (dirtyFlags and 0x1880L != 0L) {
            val secondHintField = state?.isSecondHintVisible
            updateRegistration(7, secondHintField)
            isSecondHintVisible = secondHintField?.get() ?: false
        }

        val firstItems = if (dirtyFlags and 0x1900L != 0L) {
            val firstItemsField = state?.firstChartItems
            updateRegistration(8, firstItemsField)
            firstItemsField?.get()
        } else {
            null
        }
        val firstItemCount = firstItems?.size ?: 0
        // Turns the range items into their labels for the bars list. Example: three items give
        // three labels, and a null list gives null.
        val firstBars = if (dirtyFlags and 0x1900L != 0L) ChartItems.toBarItems(firstItems) else null

        val secondItems = if (dirtyFlags and 0x1a00L != 0L) {
            val secondItemsField = state?.secondChartItems
            updateRegistration(9, secondItemsField)
            secondItemsField?.get()
        } else {
            null
        }
        val secondItemCount = secondItems?.size ?: 0
        val secondBars = if (dirtyFlags and 0x1a00L != 0L) ChartItems.toBarItems(secondItems) else null

        // False whenever an error is shown, since bit 0x4000 is then clear.
        val notLoading = if (dirtyFlags and 0x4000L != 0L) !isLoading else false
        val errorFlags = dirtyFlags and 0x1811L
        // Progress shows only while loading with no error, and content only when neither applies.
        // Example: loading true with no error shows only progress; loading false with no error
        // shows only content; any error hides both while the error view shows.
        val showProgress = if (errorFlags != 0L) (if (isLoading) noError else false) else false
        val showContent = if (errorFlags != 0L) (if (!noError) false else notLoading) else false

        // bit 0x1000 is only set by invalidateAll: one-time view setup
        if (dirtyFlags and 0x1000L != 0L) {
            firstInput.setDigitsAfterComma(1)
            firstInput.setTextHintColorRes(hintColorRes)
            secondInput.setDigitsAfterComma(1)
            secondInput.setTextHintColorRes(hintColorRes)
            thirdInput.setTextHintColorRes(hintColorRes)
            fourthInput.setTextHintColorRes(hintColorRes)
            // The toolbar, its colour and its strings are set up only on full passes, since none
            // of them depends on an observed field.
            toolbar.setButtonClickListener(buttonClickListener)
            val buttonText = toolbar.resources.getString(R.string.button_add)
            toolbar.setButtonText(buttonText)
            ViewOutlines.applyColor(toolbar, R.color.uiBackground, toolbar, "toolbarLayout")
            io.realm.internal.p_2.B(toolbar, R.drawable.ic_arrow_back_24, toolbar, "toolbarLayout")
            io.realm.internal.p_2.x(toolbar, R.string.history_label_automated_strategy, toolbar, "toolbarLayout", "title")
        }
        if (dirtyFlags and 0x1800L != 0L) {
            // Each input is bound to its own state object from the same state instance.
            firstInput.setState(firstInputState!!)
            secondInput.setState(secondInputState!!)
            thirdInput.setState(thirdInputState!!)
            fourthInput.setState(fourthInputState!!)
            if (retryAction != null) {
                errorView.setRetryAction(retryAction)
            }
        }
        if (dirtyFlags and 0x1900L != 0L) {
            // The span count follows the item count but never drops below 1. Example: 0 items give
            // 1 span, 5 items give 5.
            val legendSpanCount = firstItemCount.coerceAtLeast(1)
            firstChartLegend.layoutManager =
                GridLayoutManager(firstChartLegend.context, legendSpanCount, RecyclerView.HORIZONTAL, false)
            if (firstItems != null) {
                @Suppress("UNCHECKED_CAST")
                (firstChartLegend.adapter as? ListAdapter<Any?, *>)?.submitList(firstItems)
            }
            val barsSpanCount = firstItemCount.coerceAtLeast(1)
            firstChartBars.layoutManager =
                GridLayoutManager(firstChartBars.context, barsSpanCount, RecyclerView.HORIZONTAL, false)
            // A new adapter is built on every matching pass and receives the label list before it
            // is attached.
            val firstBarsAdapter = ItemAdapter(LambdaDiffCallback())
            firstBarsAdapter.submitList(firstBars)
            firstChartBars.adapter = firstBarsAdapter
        }
        if (dirtyFlags and 0x1804L != 0L) {
            AndroidDataBinding.goneUnless(firstChartHint, isFirstHintVisible)
        }
        if (dirtyFlags and 0x1802L != 0L) {
            firstChartLabel.setLabel(firstLabel)
        }
        // Content and progress visibility are recomputed together from the same error and loading
        // values.
        if (errorFlags != 0L) {
            AndroidDataBinding.goneUnless(contentScroll, showContent)
            AndroidDataBinding.goneUnless(progressBar, showProgress)
        }
        if (dirtyFlags and 0x1810L != 0L) {
            errorView.setLoading(isLoading)
        }
        if (dirtyFlags and 0x1801L != 0L) {
            // The error model is bound only when present, but visibility is set either way, so a
            // cleared error hides the view.
            if (error != null) {
                errorView.bindError(error)
            }
            AndroidDataBinding.goneUnless(errorView, hasError)
        }
        if (dirtyFlags and 0x1a00L != 0L) {
            val legendSpanCount = secondItemCount.coerceAtLeast(1)
            secondChartLegend.layoutManager =
                GridLayoutManager(secondChartLegend.context, legendSpanCount, RecyclerView.HORIZONTAL, false)
            if (secondItems != null) {
                @Suppress("UNCHECKED_CAST")
                (secondChartLegend.adapter as? ListAdapter<Any?, *>)?.submitList(secondItems)
            }
            val barsSpanCount = secondItemCount.coerceAtLeast(1)
            secondChartBars.layoutManager =
                GridLayoutManager(secondChartBars.context, barsSpanCount, RecyclerView.HORIZONTAL, false)
            val secondBarsAdapter = ItemAdapter(LambdaDiffCallback())
            secondBarsAdapter.submitList(secondBars)
            secondChartBars.adapter = secondBarsAdapter
        }
        if (dirtyFlags and 0x1880L != 0L) {
            AndroidDataBinding.goneUnless(secondChartHint, isSecondHintVisible)
        }
        if (dirtyFlags and 0x1820L != 0L) {
            secondChartLabel.setLabel(secondLabel)
        }
        if (dirtyFlags and 0x1400L != 0L) {
            // The navigation icon gets a handler built around the cached click handler whose
            // target was set above.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, fragmentArgs!!))
        }
        // Runs the included label bindings after this binding has set their labels, so they show
        // the new values in the same pass.
        executeBindingsOn(firstChartLabel)
        executeBindingsOn(secondChartLabel)
    }

    /**
     * Pending work counts if this binding has dirty bits or either included label binding still
     * has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (firstChartLabel.hasPendingBindings()) {
            return true
        }
        if (secondChartLabel.hasPendingBindings()) {
            return true
        }
        return false
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

// The names this binding gives the views, fragment, view model and state of the interest and term
// page (SettingsBinding, DradaNorFragment, dradanor.creation.StrategyCreationViewModel): the first
// chart is the interest rate one, the second the remaining term; each chart's bars are its range
// items (the fragment's dradanor.creation.ItemAdapter) and the list under them the bars' labels.
private val SettingsBinding.firstInput get() = inputMaxLinesCount
private val SettingsBinding.secondInput get() = inputMaxPlannedLoanAmount
private val SettingsBinding.thirdInput get() = inputMinFreeLines
private val SettingsBinding.fourthInput get() = inputPlacementDelay
private val SettingsBinding.firstChartLegend: RecyclerView get() = listChart
private val SettingsBinding.firstChartHint get() = titleText
private val SettingsBinding.firstChartLabel get() = listAmount
private val SettingsBinding.firstChartBars get() = list
private val SettingsBinding.secondChartLegend: RecyclerView get() = companiesChart
private val SettingsBinding.secondChartHint get() = listTitle
private val SettingsBinding.secondChartLabel get() = companiesAmount
private val SettingsBinding.secondChartBars get() = listOfCompanies
private val SettingsBinding.mViewModel get() = mM
private val SettingsBinding.mAdapterModel get() = mC
private val CreationState.firstLabel get() = graphInterestMaxLabel
private val CreationState.secondLabel get() = graphTermMaxLabel
private val CreationState.isFirstHintVisible get() = emptyInterest
private val CreationState.isSecondHintVisible get() = emptyTerms
private val CreationState.firstChartItems get() = graphInterestItems
private val CreationState.secondChartItems get() = graphTermItems
private val CreationState.firstInputState get() = inputInterestFrom
private val CreationState.secondInputState get() = inputInterestTo
private val CreationState.thirdInputState get() = inputTermFrom
private val CreationState.fourthInputState get() = inputTermTo
private val CreationState.retryAction: ClickSink get() = tryAgainClicks
/**
 * An error counts as present when the dialog model is visible.
 */
private val DialogModel.hasError get() = visible
/**
 * Stores the fragment as the handler's target, and reading it back casts the target to the
 * fragment type.
 */
private var ClickHandler.viewModel: DradaNorFragment
    get() = target as DradaNorFragment
    set(value) { target = value }

/** The toolbar button closes the creation flow, as on the other pages of the flow. */
private fun DradaNorFragment.onToolbarButtonClick() = notifyListenerDismiss()
private fun GeneralErrorView.setRetryAction(clicks: ClickSink) = setTryAgainClickListener(clicks)
private fun GeneralErrorView.bindError(model: DialogModel) = bindModel(model)
private fun ChartLabelItemBinding.setLabel(label: Label?) = setItem(label)

private object AndroidDataBinding {
    // Delegates to the shared visibility adapter, passing the flag through unchanged.
    fun goneUnless(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)
}

private object ChartItems {
    /** The bars' labels under a chart, one for each range item. */
    fun toBarItems(items: List<dradanor.creation.RangeItem>?): List<Label>? = items?.map { it.label() }
}

private object ViewOutlines {
    /**
     * Resolves the colour resource against the view's context and applies it to the toolbar.
     */
    fun applyColor(toolbar: ToolbarLayout, colorRes: Int, view: View, name: String) =
        toolbar.setToolbarColor(view.context.getColor(colorRes))
}
