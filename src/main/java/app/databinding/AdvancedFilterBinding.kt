/*
 * Drives the advanced filter sheet: a toolbar, a filter list and an apply button are fed from the
 * state of an LCAdvancedFilterViewModel, and taps on apply and on the toolbar button come back
 * through onItemClick. Changes in four observable state fields arrive at onFieldChange, which only
 * sets a dirty bit. executeBindings later takes and clears those bits under the object lock and
 * updates just the views tied to them. Every mask tested in executeBindings includes 0x40, the bit
 * invalidateAll sets, so a full invalidation re-reads all state and re-attaches the listeners and
 * toolbar text.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.VisibilityUtils as BoolBindingAdapter
import app.filter.binding.AdvancedFilterFragment
import app.filter.binding.BaseFilter
import app.filter.binding.LCAdvancedFilterViewModel
import app.filter.binding.OptionFilter
import app.filter.binding.RangeFilter
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.ui.DispatchLambda
import app.ui.common.AppUiHelpers
import app.ui.common.requireValue
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import app.ui.common.UiComponents
import com.pritatec.core.ui.toolbar.ToolbarLayout
import ui.state.NavigationClickListener

/**
 * Acts as its own OnItemClickListener, so both click adapters report to onItemClick with a source
 * id.
 */
public class AdvancedFilterBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 4), OnItemClickListener {
    // Bits 0x1-0x8: observed state fields, 0x10: viewModel, 0x20: filterState, 0x40: static bindings
    public var dirtyFlags: Long = 0

    /**
     * Fragment used on clicks and for the back handler. Both click branches return without effect
     * while it is null, and the state they act on is the fragment's own viewModel, not
     * filterState.
     */
    public var viewModel: AdvancedFilterFragment? = null

    /**
     * Bound state whose state fields executeBindings registers and reads; while it is null every
     * state-driven value falls back to null or false.
     */
    public var filterState: LCAdvancedFilterViewModel? = null

    public val applyButton: Button

    public val applyClick: ClickListenerAdapter

    public val resetClick: ClickListenerAdapter

    public val filterList: RecyclerView

    public var navigationClick: (() -> Unit)? = null

    public val toolbar: ToolbarLayout

    /**
     * mapBindings collects the four tagged views under root into an array, which the primary
     * constructor reads by index.
     */
    public constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    init {
        // Slots follow the binding indices: 3 is the apply button, 2 the list, 1 the toolbar and 0
        // the root FrameLayout.
        this.applyButton = bindings[3] as Button
        this.filterList = bindings[2] as RecyclerView
        this.toolbar = bindings[1] as ToolbarLayout
        this.dirtyFlags = -1L
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        // The binding tags that mapBindings used to find each view are cleared once the view is
        // held in a field.
        this.applyButton.setTag(null)
        this.filterList.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        this.toolbar.setTag(null)
        setRootTag(root)
        // The first argument is the source id that onItemClick switches on: 2 selects the apply
        // branch and 1 the reset branch, so changing one means changing the matching branch.
        this.applyClick = ClickListenerAdapter(2, 0, this)
        this.resetClick = ClickListenerAdapter(1, 0, this)
        // Replaces the -1 set above with 0x40 and requests the first full bind.
        this.invalidateAll()
    }

    /**
     * Overwrites the flags with 0x40 rather than ORing into them. Because every group mask
     * contains 0x40, the next pass still refreshes every field and the static toolbar setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Reads the flags under the same lock that the change handlers and executeBindings use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 is applyVisible,
     * 1 items, 2 lcName and 3 resetVisible. Any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeFilterStateIsAppliedVisible(`object`, fieldId)
            1 -> return onChangeFilterStateItems(`object`, fieldId)
            2 -> return onChangeFilterStateSubtitle(`object`, fieldId)
            3 -> return onChangeFilterStateIsConfirmedVisible(`object`, fieldId)
        }
        return false
    }

    /**
     * Only fieldId ZERO_INDEX, a change of the whole observable, marks bit 0x1 and returns true;
     * other ids are ignored. The three handlers below follow the same rule with bits 0x2, 0x4 and
     * 0x8.
     */
    private fun onChangeFilterStateIsAppliedVisible(field: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            ZERO_INDEX -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeFilterStateItems(field: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            ZERO_INDEX -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeFilterStateSubtitle(field: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            ZERO_INDEX -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeFilterStateIsConfirmedVisible(field: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            ZERO_INDEX -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Source 2 (apply) logs an event, commits the current filters and emits closeEvent. Source 1
     * (reset) logs an event and restores default values in place, without closing or committing.
     * Any other id does nothing.
     */
    public override fun onItemClick(view: View?, sourceId: Int) {
        when (sourceId) {
            2 -> {
                val jViewModel: AdvancedFilterFragment = viewModel ?: return
                jViewModel.analytics.tracker.logEvent(null, "cas_lc_advanced_filters_apply_tapped")
                val jFilterStateValue: LCAdvancedFilterViewModel = jViewModel.viewModel
                val args = jFilterStateValue.args
                args.lc.filters.set(jFilterStateValue.currentFilters())
                // An empty model stays empty; otherwise it is replaced by the DispatchLambda
                // result, cast to DradaNorCreationModel.
                args.model.get()?.let { args.model.set(DispatchLambda(jFilterStateValue, 29).invoke(it) as DradaNorCreationModel) }
                jFilterStateValue.closeEvent.onNext(Unit)
                return
            }
            1 -> {
                val jViewModel: AdvancedFilterFragment = viewModel ?: return
                jViewModel.analytics.tracker.logEvent(null, "cas_lc_advanced_filters_reset_tapped")
                val jFilterStateValue: LCAdvancedFilterViewModel = jViewModel.viewModel
                // Copy the values of the matching default filter into each shown filter
                for (filter in jFilterStateValue.state.items) {
                    // Only OptionFilter and RangeFilter items are reset; any other BaseFilter
                    // keeps its values.
                    if (filter is OptionFilter) {
                        // defaultFilters() is called again for each shown filter, and the first
                        // default with the same type wins.
                        val defaultFilter = jFilterStateValue.defaultFilters()
                            .filterIsInstance<OptionFilter>()
                            .firstOrNull { it.type == filter.type }
                        if (defaultFilter != null) {
                            for (item in filter.variants) {
                                // Variants are paired by option, and a shown variant with no
                                // default counterpart keeps its selection. Example: shown A on and
                                // B on, with defaults A off and C on, leaves A off and B still on.
                                val defaultItem = defaultFilter.variants.firstOrNull { it.option == item.option }
                                if (defaultItem != null) {
                                    item.selected.set(defaultItem.selected.get())
                                }
                            }
                        }
                        continue
                    }
                    if (filter is RangeFilter) {
                        val defaultFilter = jFilterStateValue.defaultFilters()
                            .filterIsInstance<RangeFilter>()
                            .firstOrNull { it.range.type == filter.range.type }
                        // With no default range of the same type, the shown range keeps its from
                        // and to.
                        if (defaultFilter != null) {
                            val defaultRange = defaultFilter.range
                            filter.range.from.set(defaultRange.from.requireValue())
                            filter.range.to.set(defaultRange.to.requireValue())
                        }
                    }
                }
            }
        }
    }

    /**
     * Snapshotting and clearing under the lock means a change that lands during this pass sets a
     * fresh bit, which stays pending for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Each local keeps its null, false or 0 default while its bit is clear, and is applied
        // only under the same mask it was read under.
        val jViewModel: AdvancedFilterFragment? = viewModel
        val jFilterState: LCAdvancedFilterViewModel? = filterState
        var navigationClick: (() -> Unit)? = null
        // The navigation wrapper is created once and reused; it reads the current fragment. With a
        // null viewModel it stays null, and the listener is built around null.
        if (dirtyFlags and 0x50L != 0L && jViewModel != null) {
            // Back closes the sheet that viewModel holds at click time.
            navigationClick = this.navigationClick ?: { viewModel?.dismiss(); Unit }.also { this.navigationClick = it }
        }
        var bottomPadding: Int = 0
        var jFilterStateSubtitle: String? = null
        var jFilterStateValueIsConfirmedVisibleGet: Boolean = false
        var jFilterStateItems: List<BaseFilter>? = null
        var jFilterStateValueIsAppliedVisibleGet0: Boolean = false
        // 0x6f is the four state bits plus 0x40, so state is read when any field changed or on a
        // full rebind. A null filterState or state makes each value null or false.
        if (dirtyFlags and 0x6fL != 0L) {
            val state = jFilterState?.state
            if (dirtyFlags and 0x61L != 0L) {
                val isAppliedVisible = state?.applyVisible
                // Re-points listener slot 0 at the current field, so a replaced state object is
                // observed instead of the old one; slots 1 to 3 below work the same way.
                updateRegistration(0, isAppliedVisible)
                jFilterStateValueIsAppliedVisibleGet0 = isAppliedVisible?.get() ?: false
                dirtyFlags = dirtyFlags or (if (jFilterStateValueIsAppliedVisibleGet0) 256L else 128L)
                // Leave room below the list for the apply button while it is shown
                bottomPadding = if (jFilterStateValueIsAppliedVisibleGet0) 88 else 0
            }
            if (dirtyFlags and 0x62L != 0L) {
                val items = state?.items
                updateRegistration(1, items)
                jFilterStateItems = items
            }
            if (dirtyFlags and 0x64L != 0L) {
                val subtitle = state?.lcName
                updateRegistration(2, subtitle)
                jFilterStateSubtitle = subtitle?.get()
            }
            if (dirtyFlags and 0x68L != 0L) {
                val isConfirmedVisible = state?.resetVisible
                updateRegistration(3, isConfirmedVisible)
                jFilterStateValueIsConfirmedVisibleGet = isConfirmedVisible?.get() ?: false
            }
        }
        // Runs only on passes with 0x40, that is after invalidateAll, so the click adapters and
        // the toolbar button text are attached once rather than on every state change.
        if (dirtyFlags and 0x40L != 0L) {
            applyButton.setOnClickListener(applyClick)
            toolbar.setButtonClickListener(resetClick)
            val resourceString: String = toolbar.resources.getString(2132017373)
            toolbar.setButtonText(resourceString)
            io.realm.internal.p_2.B(toolbar, 2131230983, toolbar, "toolbarLayout")
            io.realm.internal.p_2.x(toolbar, 2132017490, toolbar, "toolbarLayout", "title")
        }
        // Visibility and list bottom padding change together from the same applyVisible value.
        if (dirtyFlags and 0x61L != 0L) {
            BoolBindingAdapter.setVisibleOrGone(applyButton, jFilterStateValueIsAppliedVisibleGet0)
            // Example: applyVisible true gives 88 dp converted to pixels as the bottom padding,
            // and false gives 0. The other three paddings are kept.
            filterList.setPadding(
                filterList.paddingLeft,
                filterList.paddingTop,
                filterList.paddingRight,
                UiComponents.dpToPx(filterList, bottomPadding).toInt()
            )
        }
        if (dirtyFlags and 0x62L != 0L) {
            // Null items leave the list as it was, and an adapter that is not a ListAdapter is not
            // updated.
            if (jFilterStateItems != null) {
                (filterList.adapter as? ListAdapter<BaseFilter, *>)?.submitList(jFilterStateItems)
            }
        }
        if (dirtyFlags and 0x68L != 0L) {
            toolbar.setButtonVisible(jFilterStateValueIsConfirmedVisibleGet)
        }
        // Replaced on every pass with 0x40 or 0x10, even when the cached wrapper is unchanged.
        if (dirtyFlags and 0x50L != 0L) {
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, navigationClick))
        }
        if (dirtyFlags and 0x64L != 0L) {
            // A null lcName shows as an empty subtitle.
            toolbar.setSubtitle(jFilterStateSubtitle.orEmpty())
        }
    }

    public companion object {
        /**
         * Field id meaning the whole observable changed; the four change handlers react only to
         * it.
         */
        const val ZERO_INDEX: Int = 0

        /** Inflates lc_advanced_filter_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): AdvancedFilterBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.lc_advanced_filter_fragment, root, attachToRoot)
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
