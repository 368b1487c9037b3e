/*
 * Binds a loan returns details screen: a toolbar, a content view, a title with the selected month,
 * and previous/next month icons. Four observables from the loanStatusState's state feed dirty bits
 * 0x1, 0x2, 0x4 and 0x8 through updateRegistration and onFieldChange, and invalidateAll sets 0x40.
 * executeBindings takes the bits under a lock and updates each view only when its mask matches.
 * Taps on the month icons come back to onClick. onClick highlights the items, moves the date range
 * by one month and reloads, and the range change then comes back as bit 0x2.
 */
package ui.binding.counter

import com.finance.investing.pritatec.R
import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.ui.common.AppUiHelpers
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.returns.details.highlightItems
import app.returns.details.FragmentArgumentsAction
import app.ui.common.BindingAdapters as ScreenBindingAdapters
import app.ui.common.setTextIfChanged
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.common.model.DateRange
import com.pritatec.data.common.model.nextMonth
import com.pritatec.data.common.model.prevMonth
import databinding.listeners.ClickCallback
import databinding.listeners.ClickListener
import io.realm.internal.p_2
import ui.state.NavigationClickListener
import java.util.Date

/**
 * The views themselves are held by the LoansReturnsDetailsBinding supertype, which the private
 * constructor fills. This class adds the flags, the listeners and the click handling.
 */
class LoansReturnsDetailsBindingImpl : LoansReturnsDetailsBinding, ClickCallback {

    companion object {
        /**
         * Views found by id instead of by binding tag go in this map, keyed by id with their slot
         * in the bindings array as the value.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // dividerView takes slot 6, which is why mapBindings is asked for 7 slots. The views
            // passed to super use only slots 0 to 5.
            sViewsWithIds.put(R.id.dividerView, 6)
        }
    }

    // listeners
    val nextMonthListener: ClickListener
    /**
     * prevMonthListener carries index 1 and nextMonthListener index 2; onClick branches on these
     * numbers.
     */
    val prevMonthListener: ClickListener

    // variables
    var detailsClickHandler: FragmentArgumentsAction? = null

    // binding values
    var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)) {
    }
    private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>)
        : super(bindingComponent, root, bindings[5] as GeneralContentView, bindings[1] as FrameLayout, bindings[4] as ImageView, bindings[3] as ImageView, bindings[2] as TextView, bindings[0] as ToolbarLayout) {
        ensureBindingComponentIsNotNull(ScreenBindingAdapters::class.java)
        this.contentView.tag = null
        this.container.tag = null
        this.iconView.tag = null
        this.secondIconView.tag = null
        this.titleView.tag = null
        this.toolbar.tag = null
        setRootTag(root)
        this.nextMonthListener = ClickListener(this, 2)
        this.prevMonthListener = ClickListener(this, 1)
        // This queues the first full bind; see invalidateAll.
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this){
        // 0x40 matches every mask used in executeBindings except 0x6f's own test results. As a
        // result, all view blocks run on the next pass, including the one-time listener and
        // toolbar setup.
        mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * The local field ids are the ones given to updateRegistration in executeBindings: 0
     * disablePrev, 1 selectedDateRange, 2 disableNext, 3 dateRangeVisible. Any other id is
     * ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
        0 ->
            onChangeLoanStatusStateStateDisablePrev(`object` as ObservableBoolean, fieldId)
        1 ->
            onChangeLoanStatusStateStateSelectedDateRange(`object` as NonNullObservableField<*>, fieldId)
        2 ->
            onChangeLoanStatusStateStateDisableNext(`object` as ObservableBoolean, fieldId)
        3 ->
            onChangeLoanStatusStateStateDateRangeVisible(`object` as ObservableBoolean, fieldId)
            else ->
                false
        }
    }

    private fun onChangeLoanStatusStateStateDisablePrev(LoanStatusStateStateDisablePrev: ObservableBoolean, fieldId: Int): Boolean {
        // fieldId 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 matches masks 0x6f and 0x61, so only the previous icon's tint and
                // enabled state are recomputed.
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeLoanStatusStateStateSelectedDateRange(LoanStatusStateStateSelectedDateRange: NonNullObservableField<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 matches 0x6f and 0x62, so the range is read again and the title text
                // reformatted.
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeLoanStatusStateStateDisableNext(LoanStatusStateStateDisableNext: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 matches 0x6f and 0x64, so only the next icon's tint and enabled state
                // are recomputed.
                this.mDirtyFlags = this.mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeLoanStatusStateStateDateRangeVisible(LoanStatusStateStateDateRangeVisible: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 matches 0x6f and 0x68, so only the container's visibility is updated.
                this.mDirtyFlags = this.mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun onClick(sender: View?, index: Int) {
        // Index 1 comes from prevMonthListener and index 2 from nextMonthListener. Both branches
        // do nothing while loanStatusState is null.
        if (index == 1) {
            val loanStatusState = this.loanStatusState
            if (loanStatusState != null) {
                loanStatusState.analytics.onHidden() // "prev month tapped"
                val state = loanStatusState.state
                val items = state.contentState.items
                val list = items.get() as List<*>?
                items.set(if (list != null) highlightItems(list) else null)
                val selectedDateRange = state.selectedDateRange
                // This reads the range as a non-null DateRange and steps it back one month.
                // Setting the field fires local field id 1, which marks bit 0x2 so the title is
                // rebound.
                selectedDateRange.set((selectedDateRange.get() as DateRange).prevMonth())
                // Reload runs after the new range is stored, so it sees the changed month.
                loanStatusState.reload()
            }
        } else if (index == 2) {
            val loanStatusState = this.loanStatusState
            if (loanStatusState != null) {
                loanStatusState.analytics.onCleared() // "next month tapped"
                val state = loanStatusState.state
                val items = state.contentState.items
                val list = items.get() as List<*>?
                items.set(if (list != null) highlightItems(list) else null)
                val selectedDateRange = state.selectedDateRange
                // Same steps as the previous-month branch, but the range moves forward one month.
                selectedDateRange.set((selectedDateRange.get() as DateRange).nextMonth())
                loanStatusState.reload()
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means changes made during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment = this.fragment
        val loanStatusState = this.loanStatusState
        var detailsClick: FragmentArgumentsAction? = null
        // Mask 0x50 is 0x40 or 0x10. The FragmentArgumentsAction is created once, kept in
        // detailsClickHandler and reused, with only its fragment updated.
        if ((dirtyFlags and 0x50L) != 0L &&
                fragment != null) {
            var rulesModelState1 = detailsClickHandler
            if (rulesModelState1 == null) {
                rulesModelState1 = FragmentArgumentsAction()
                detailsClickHandler = rulesModelState1
            }
            rulesModelState1.fragment = fragment
            detailsClick = rulesModelState1
        }
        var colorInt1: Int = 0
        var colorInt2: Int = 0
        var colorInt3: Int = 0
        var colorInt4: Int = 0
        var prevEnabled = false
        var nextEnabled = false
        var loanStatusStateStateDateRangeVisible = false
        var loanStatusStateStateDateRangeText: String? = null
        var loanStatusStateState = if (loanStatusState != null) loanStatusState.state else null
        // Mask 0x6f covers all four observable bits plus 0x20 and 0x40. When none of them is set,
        // the else branch clears loanStatusStateState, and none of the later blocks that read it
        // run.
        if ((dirtyFlags and 0x6fL) != 0L)
        {
            val prevFlags = dirtyFlags and 0x61L
            if (prevFlags != 0L) {
                val loanStatusStateStateDisablePrev = loanStatusStateState?.disablePrev
                updateRegistration(0, loanStatusStateStateDisablePrev)
                // A missing state or observable counts as not disabled, so the icon stays enabled.
                val disablePrev = loanStatusStateStateDisablePrev?.get() ?: false
                if (prevFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (disablePrev) 1280L else 640L)
                }
                // disablePrev picks between two color resources for the background tint and two
                // for the image tint. prevEnabled is its inverse.
                colorInt1 =
                        if (disablePrev)
                            ViewDataBinding.getColorFromResource(this.secondIconView, 2131100698)
                        else
                            ViewDataBinding.getColorFromResource(this.secondIconView, 2131099720)
                prevEnabled = !disablePrev
                colorInt2 =
                        if (disablePrev)
                            ViewDataBinding.getColorFromResource(this.secondIconView, 2131099857)
                        else
                            ViewDataBinding.getColorFromResource(this.secondIconView, 2131099673)
            }

            var loanStatusStateGetSelectedDateRange1: Date? = null
            if ((dirtyFlags and 0x62L) != 0L) {
                val loanStatusStateStateSelectedDateRange = loanStatusStateState?.selectedDateRange
                updateRegistration(1, loanStatusStateStateSelectedDateRange)
                // Only the from date of the selected range is kept; it is formatted into the title
                // further down.
                val loanStatusStateGetSelectedDateRange = loanStatusStateStateSelectedDateRange?.get() as DateRange?
                loanStatusStateGetSelectedDateRange1 = loanStatusStateGetSelectedDateRange?.from
            }

            val nextFlags = dirtyFlags and 0x64L
            if (nextFlags != 0L) {
                val loanStatusStateStateDisableNext = loanStatusStateState?.disableNext
                updateRegistration(2, loanStatusStateStateDisableNext)
                // As with disablePrev, a missing observable counts as enabled. The same four color
                // resources are chosen here, resolved against the next icon.
                val disableNext = loanStatusStateStateDisableNext?.get() ?: false
                if (nextFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (disableNext) 20480L else 10240L)
                }
                nextEnabled = !disableNext
                colorInt3 =
                        if (disableNext)
                            ViewDataBinding.getColorFromResource(this.iconView, 2131100698)
                        else
                            ViewDataBinding.getColorFromResource(this.iconView, 2131099720)
                colorInt4 =
                        if (disableNext)
                            ViewDataBinding.getColorFromResource(this.iconView, 2131099857)
                        else
                            ViewDataBinding.getColorFromResource(this.iconView, 2131099673)
            }

            if ((dirtyFlags and 0x68L) != 0L) {
                val dateRangeVisible = loanStatusStateState?.dateRangeVisible
                updateRegistration(3, dateRangeVisible)
                // False is used when no observable is present, so the container is then hidden.
                loanStatusStateStateDateRangeVisible = dateRangeVisible?.get() ?: false
            }

            if ((dirtyFlags and 0x62L) != 0L) {
                val loanStatusStateGetMonthYearFormatter = loanStatusState?.monthYearFormatter
                // The title text is null when the range or the formatter is missing. The title is
                // only updated from it when bit 0x2 or an invalidate is set.
                loanStatusStateStateDateRangeText = loanStatusStateGetSelectedDateRange1?.let { loanStatusStateGetMonthYearFormatter?.format(it) }
            }
        } else {
            loanStatusStateState = null
        }
        // Mask 0x60 matches only 0x20 or 0x40, so the content state is pushed on a full
        // invalidate, not on single observable changes.
        if ((dirtyFlags and 0x60L) != 0L) {
            this.contentView.setContentState(loanStatusStateState!!)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            AppUiHelpers.setVisibleOrGone(this.container, loanStatusStateStateDateRangeVisible);
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            // Background and image tint lists are only set on SDK 21 and above, but the enabled
            // state is applied on every level.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setBackgroundTintList(ColorStateList.valueOf(colorInt3))
                this.iconView.setImageTintList(ColorStateList.valueOf(colorInt4))
            }
            this.iconView.setEnabled(nextEnabled)
        }
        // Bit 0x40 comes only from invalidateAll. This block wires both icon listeners and applies
        // the toolbar setup and colors once per full invalidate.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.iconView.setOnClickListener(nextMonthListener)
            this.secondIconView.setOnClickListener(prevMonthListener)
            p_2.B(this.toolbar, 2131231310, this.toolbar, "toolbarLayout")
            p_2.w(this.toolbar, 2131099858, this.toolbar, "toolbarLayout")
            p_2.x(this.toolbar, 2132018334, this.toolbar, "toolbarLayout", "title")
            val titleColor = ViewDataBinding.getColorFromResource(this.toolbar, 2131100662)
            toolbar.setToolbarTitleColor(titleColor)
            val toolbarColor = ViewDataBinding.getColorFromResource(this.toolbar, 2131100663)
            toolbar.setToolbarColor(toolbarColor)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                secondIconView.setBackgroundTintList(ColorStateList.valueOf(colorInt1))
                secondIconView.setImageTintList(ColorStateList.valueOf(colorInt2))
            }
            this.secondIconView.setEnabled(prevEnabled)
        }
        // setTextIfChanged receives the formatted month, which may be null when no range is set.
        if ((dirtyFlags and 0x62L) != 0L) {
            setTextIfChanged(this.titleView, loanStatusStateStateDateRangeText)
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            // The navigation listener uses the action built in the 0x50 block above, which is only
            // filled when a fragment is present.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, detailsClick!!))
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
