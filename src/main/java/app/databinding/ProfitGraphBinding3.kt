/*
 * Binds a profit chart layout to an observable state: chart and info models, a cache field,
 * loading and error flags, and a retry click stream. Changes to observed fields reach
 * onFieldChange, which sets one dirty bit per field, and invalidateAll sets the full-rebind bit
 * 0x40. executeBindings then takes and clears the bits under a lock and updates only the views
 * whose mask overlaps them. A shimmer placeholder shows only when no cached value exists, loading
 * is true and no error is shown. The error flag swaps the chart and info views for the error view.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import app.bonds.ui.BondUtils
import app.chart5.ChartInfoModel
import app.chart5.ChartModel
import app.bonds.ui.BondUtils as ProfitGraphAdapters
import com.pritatec.core.ui.chart.ChartInfoView
import com.pritatec.core.ui.chart.ChartView
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphErrorView
import com.pritatec.invest.strategy.ui.overview.profit.tryAgain
import dependencies.ProfitGraphState
import app.events.ClickEvents
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Receives the mapped views by slot: 0 container, 1 info view, 2 chart view, 3 shimmer layout
 * (kept in this class) and 4 error view.
 */
class ProfitGraphBinding3 private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ProfitGraphBinding2(
        component,
        view,
        os[1] as ChartInfoView,
        os[2] as ChartView,
        os[0] as ConstraintLayout,
        os[4] as ProfitGraphErrorView) {

    constructor(component: DataBindingComponent?, view: View) : this(component, view,
            mapBindings(component, view, 5, null, null))

    /**
     * Every bit is set until init calls invalidateAll, which replaces them with 0x40.
     */
    private var mDirtyFlags: Long = -1L
    private val shimmerLayout: ShimmerLayout
    private val infoView: ChartInfoView get() = autoInfoView

    init {
        ensureBindingComponentIsNotNull(ProfitGraphAdapters::class.java)
        infoView.tag = null
        chartView.tag = null
        container.tag = null
        errorView.tag = null
        shimmerLayout = os[3] as ShimmerLayout
        shimmerLayout.tag = null
        // Marks the root as belonging to this binding; invalidateAll then schedules the first full
        // bind.
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Bits are read and cleared together under the lock, so a field change that arrives while
        // views update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val chartViewModel = this.viewModel
        var chartModel: ChartModel? = null
        var loadingField: ObservableBoolean? = null
        var state: ProfitGraphState? = null
        var cacheMissing = false
        var loading = false
        var tryAgainClicks: ClickEvents? = null
        var errorVisibleField: ObservableBoolean? = null
        var errorVisible = false
        var infoModel: ChartInfoModel? = null
        // 0x7f spans the field bits 0x1 to 0x10, 0x20 and the rebind bit 0x40; if none is set, no
        // state field is read.
        if (dirtyFlags and 0x7fL != 0L) {
            state = chartViewModel?.state
            val cacheFlags = dirtyFlags and 0x67L
            if (cacheFlags != 0L) {
                // Registering slot 0 makes later cache changes call onFieldChange with
                // localFieldId 0, which sets bit 0x1.
                val cacheField = state?.cache
                updateRegistration(0, cacheField)// read viewModel.state.cache
                // A null state, a null field and a null value all count as a missing cache.
                cacheMissing = cacheField?.get() == null
                if (cacheFlags != 0L) {
                    // 0x400 marks the no-cache branch and triggers the second loading read below;
                    // 0x200 marks a present cache.
                    dirtyFlags = if (cacheMissing) {
                        dirtyFlags or 0x400L
                    } else {
                        dirtyFlags or 0x200L
                    }
                }
            }
            if (dirtyFlags and 0x62L != 0L) {
                loadingField = state?.loading
                updateRegistration(1, loadingField)// read viewModel.state.loading
                loading = loadingField?.get() ?: false
            }
            // The retry stream is read without registration, so it refreshes only when bit 0x20 or
            // 0x40 is set.
            if (dirtyFlags and 0x60L != 0L && state != null) {
                tryAgainClicks = state.tryAgainClicks
            }
            if (dirtyFlags and 0x64L != 0L) {
                errorVisibleField = state?.errorVisible
                updateRegistration(2, errorVisibleField)// read viewModel.state.errorVisible
                errorVisible = errorVisibleField?.get() ?: false
            }
            if (dirtyFlags and 0x68L != 0L) {
                val infoModelField = state?.infoModel
                updateRegistration(3, infoModelField)// read viewModel.state.infoModel
                infoModel = infoModelField?.get()
            }
            if (dirtyFlags and 0x70L != 0L) {
                val modelField = state?.model
                updateRegistration(4, modelField)// read viewModel.state.model
                if (modelField != null) {
                    chartModel = modelField.get()
                }
            }
        }
        // the loading state is only needed while no cached profit is shown
        if (dirtyFlags and 0x400L != 0L) {
            if (state != null) {
                loadingField = state.loading
            }
            // Example: with dirty bits 0x1 only, the 0x62 read above is skipped, so this read
            // keeps slot 1 registered and loading current.
            updateRegistration(1, loadingField)// read viewModel.state.loading
            if (loadingField != null) {
                loading = loadingField.get()
            }
        }
        val cacheFlags = dirtyFlags and 0x67L
        val loadingWithoutCache: Boolean
        if (cacheFlags != 0L) {
            // Example: a null cache with loading true gives true; a non-null cache gives false
            // whatever loading is.
            loadingWithoutCache = if (cacheMissing) loading else false
            if (cacheFlags != 0L) {
                // 0x100 selects the branch that reads errorVisible for the shimmer; 0x80 keeps the
                // shimmer hidden.
                dirtyFlags = if (loadingWithoutCache) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
            }
        } else {
            loadingWithoutCache = false
        }
        var shimmerVisible: Boolean
        if (dirtyFlags and 0x100L != 0L) {
            if (state != null) {
                errorVisibleField = state.errorVisible
            }
            // Re-registers slot 2 so the error flag stays tracked even when 0x64 was not dirty.
            updateRegistration(2, errorVisibleField)// read viewModel.state.errorVisible
            if (errorVisibleField != null) {
                errorVisible = errorVisibleField.get()
            }
            shimmerVisible = !errorVisible
        } else {
            shimmerVisible = false
        }
        val shimmerFlags = dirtyFlags and 0x67L
        // Outside the loading-without-cache case the shimmer is forced hidden.
        if (shimmerFlags == 0L || !loadingWithoutCache) {
            shimmerVisible = false
        }
        if (dirtyFlags and 0x68L != 0L) {
            // A null info model leaves the previous one in place.
            if (infoModel != null) infoView.setModel(infoModel)
        }
        if (dirtyFlags and 0x64L != 0L) {
            // While an error shows, the info and chart views go through setVisibleOrInvisible and
            // the error view through setVisibleOrGone.
            BondUtils.setVisibleOrInvisible(infoView, !errorVisible)
            BondUtils.setVisibleOrInvisible(chartView, !errorVisible)
            BondUtils.setVisibleOrGone(errorView, errorVisible)
        }
        if (dirtyFlags and 0x63L != 0L) {
            infoView.setValueVisible(loadingWithoutCache) // the flag shows the info view's shimmers
        }
        if (dirtyFlags and 0x70L != 0L) {
            // getDimension returns pixels, converted to Double for setChartData; a null model
            // leaves the chart as it was.
            val chartHeight = chartView.resources.getDimension(2131166101).toDouble()
            if (chartModel != null) {
                chartView.setChartData(chartModel, chartHeight)
            }
        }
        if (dirtyFlags and 0x62L != 0L) {
            errorView.setLoading(loading)
        }
        if (dirtyFlags and 0x60L != 0L) {
            if (tryAgainClicks != null) {
                // Each pass with 0x20 or 0x40 set installs a new listener; each tap pushes Unit
                // into the state's retry stream.
                errorView.binding.tryAgain.setOnClickListener { tryAgainClicks.onNext(Unit) }
            }
        }
        // Uses the same 0x67 mask that decided loadingWithoutCache, so the shimmer changes only
        // when its inputs may have changed.
        if (shimmerFlags != 0L) {
            BondUtils.setVisibleOrGone(shimmerLayout, shimmerVisible)
        }
    }

    /**
     * Replaces any pending bits rather than adding to them; 0x40 alone is enough because every
     * view-update mask in executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Any set bit, including the initial -1, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Slot n sets bit 1 shl n: 0 cache, 1 loading, 2 errorVisible, 3 infoModel, 4 model. Only
     * fieldId 0 is acted on; any other value returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            2 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            3 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            4 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
