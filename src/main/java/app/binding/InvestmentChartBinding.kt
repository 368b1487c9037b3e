/*
 * Binds a chart screen's model and height to its views: the bar list, its loading dimming and
 * spinner, the vertical label texts and markers, the average line and the x-axis label list. Work
 * is driven by the bit mask in mDirtyFlags. onFieldChange raises bit 0x1 when the registered
 * loading observable changes, and invalidateAll sets bit 0x8. executeBindings takes and clears the
 * mask, then updates only the view groups whose bits are set. The bar adapter is built once the
 * list has a measured size, either at once or through a layout listener, and later model changes
 * are diffed into it.
 */
package app.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding5.ItemAdapter
import app.chart5.AverageItem as ChartAverage
import app.chart5.Label
import app.chart5.ChartModel
import app.chart5.LabelsHorizontal
import app.chart5.LabelsVertical
import app.chart6.ChartAdapter
import app.diffing.LambdaDiffCallback
import androidx.databinding.DataBindingComponent
import app.layout.ChartLayoutListener
import app.state.ActionCallback
import app.ui.common.MarginAnimation
import app.ui.common.TextBindings
import app.ui.views.VisibilityUtils as ViewExtensions
import com.pritatec.core.ui.chart.UntouchableRecyclerView
import com.pritatec.core.ui.chart.barchart.LinearLayoutPagerManager
import com.pritatec.core.utils.ext.RecyclerTouchListener

class InvestmentChartBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    chartList: RecyclerView,
    averageText: TextView,
    averageLine: View,
    middleMarker: View,
    upperMarker: View,
    lowerMarker: View,
    labelLast: TextView,
    labelMiddle: TextView,
    labelSecond: TextView,
    labelThird: TextView,
    labelFirst: TextView,
    content: ConstraintLayout,
    xAxisLabels: UntouchableRecyclerView,
    progress: ProgressBar
) : ChartScreenBinding(
    bindingComponent, root, chartList, averageText,
    averageLine, middleMarker, upperMarker, lowerMarker,
    labelLast, labelMiddle, labelSecond, labelThird,
    labelFirst, content, xAxisLabels, progress
) {
    /**
     * Pending-change bits: 0x1 is the loading observable and 0x8 a full rebind, while 0x2 and 0x4
     * select the model-driven and height-driven updates in executeBindings. Zero means nothing is
     * pending, so this binding does nothing until invalidateAll or onFieldChange sets a bit.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    // The base binding names this layout's views otherwise.
    private val averageText: TextView get() = header
    private val averageLine: View get() = topDivider
    private val middleMarker: View get() = bottomDivider
    private val upperMarker: View get() = emptyView
    private val lowerMarker: View get() = overlay
    private val labelLast: TextView get() = titleText
    private val labelMiddle: TextView get() = subtitleText
    private val labelSecond: TextView get() = valueText
    private val labelThird: TextView get() = changeText
    private val labelFirst: TextView get() = dateText
    private val xAxisLabels: UntouchableRecyclerView get() = chartList

    /**
     * The mask is read under the same lock that writers and executeBindings use, so a rebind
     * counts as pending exactly while any bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * The mask is replaced with 0x8, which falls inside every mask tested in executeBindings, so
     * the next pass refreshes every view group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only local field 0 is watched, which is the loading observable registered in
     * executeBindings. A whole-object change (fieldId 0) marks bit 0x1, and returning true lets
     * the base schedule a rebind. Any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        // Swapping the mask to zero under the lock means a change that arrives while this pass
        // runs sets fresh bits, and those are handled on the next pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val state: ChartModel? = this.state
        val chartHeight: Double? = this.amount
        var alpha = 0.0f
        val averageVisible: Boolean
        val loading: Boolean
        val onItemSelected: ((Int) -> Unit)?
        val thirdText: String?
        val singleMiddle: Boolean
        val lastText: String?
        val items: List<*>?
        val firstText: String?
        val maxValue: Double
        val secondText: String?
        val manyLabels: Boolean
        val averageValue: Double
        val horizontalLabels: List<*>?
        val horizontalLabelCount: Int
        // Mask 0xf holds all four bits. With none set, every value keeps its default and no view
        // is touched, since each later mask is a subset of 0xf.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xeL) != 0L) {
                val average: ChartAverage?
                if (state != null) {
                    maxValue = state.height
                    average = state.average
                } else {
                    average = null
                    maxValue = 0.0
                }
                averageValue = if (average != null) average.value else 0.0
                // The average line is shown only when the model carries an average and the pass
                // includes bit 0x2 or 0x8. A height-only pass (0x4) leaves this false, but it also
                // skips the visibility update.
                averageVisible = (dirtyFlags and 0xaL) != 0L && average != null
            } else {
                averageVisible = false
                maxValue = 0.0
                averageValue = 0.0
            }
            // Mask 0xb joins the loading bit 0x1 with 0x2 and 0x8. For example, a loading change
            // alone gives flags 0x1, so only the list alpha and the spinner are refreshed.
            val loadingFlags = dirtyFlags and 0xbL
            if (loadingFlags != 0L) {
                val loadingField: ObservableBoolean? = if (state != null) state.loading else null
                // Registering under local id 0 routes later changes of this observable to
                // onFieldChange. With a null model, nothing is registered for that slot.
                updateRegistration(0, loadingField)
                loading = if (loadingField != null) loadingField.get() else false
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (loading) 32L else 16L
                }
                // dim the chart while loading
                alpha = if (loading) 0.2f else 1.0f
            } else {
                loading = false
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                val labelsHorizontal: LabelsHorizontal?
                val labelsVertical: LabelsVertical?
                if (state != null) {
                    labelsHorizontal = state.labelsHorizontal
                    onItemSelected = state.onSelected
                    labelsVertical = state.labelsVertical
                    items = state.items
                } else {
                    items = null
                    onItemSelected = null
                    labelsHorizontal = null
                    labelsVertical = null
                }
                // The horizontal label count later sets how many labels the x-axis layout manager
                // shows per page.
                horizontalLabels = if (labelsHorizontal != null) labelsHorizontal.items else null
                val verticalLabels: List<*>? = if (labelsVertical != null) labelsVertical.marks else null
                horizontalLabelCount = if (horizontalLabels != null) horizontalLabels.size else 0
                val verticalLabelCount: Int
                if (verticalLabels != null) {
                    thirdText = verticalLabels[2] as String?
                    secondText = verticalLabels[1] as String?
                    verticalLabelCount = verticalLabels.size
                    firstText = verticalLabels[0] as String?
                } else {
                    verticalLabelCount = 0
                    thirdText = null
                    firstText = null
                    secondText = null
                }
                // The vertical label count picks the marker layout. Exactly 3 shows the middle
                // marker and middle label, and more than 3 shows the upper and lower markers with
                // the second and third labels. For example, 5 marks make manyLabels true and take
                // lastText from index 4.
                manyLabels = verticalLabelCount > 3
                val lastIndex = verticalLabelCount - 1
                singleMiddle = verticalLabelCount == 3
                lastText = if (verticalLabels != null) verticalLabels[lastIndex] as String? else null
            } else {
                items = null
                lastText = null
                thirdText = null
                onItemSelected = null
                singleMiddle = false
                horizontalLabels = null
                secondText = null
                manyLabels = false
                horizontalLabelCount = 0
                firstText = null
            }
        } else {
            alpha = 0.0f
            items = null
            lastText = null
            thirdText = null
            onItemSelected = null
            averageVisible = false
            singleMiddle = false
            horizontalLabels = null
            secondText = null
            manyLabels = false
            averageValue = 0.0
            horizontalLabelCount = 0
            loading = false
            maxValue = 0.0
            firstText = null
        }
        // Mask 0xe (bits 0x2, 0x4 and 0x8) gates the height, which falls back to 0.0 when no
        // amount is set.
        val heightFlags = dirtyFlags and 0xeL
        val height: Double = if (heightFlags != 0L) (chartHeight ?: 0.0) else 0.0
        if ((dirtyFlags and 0xbL) != 0L) {
            if (getBuildSdkInt() >= 11) {
                list.alpha = alpha
            }
            ViewExtensions.setVisible(progress, loading)
        }
        // The list's layout height is the amount truncated to whole pixels, so 240.7 becomes 240.
        if ((dirtyFlags and 0xcL) != 0L) {
            list.layoutParams.height = height.toInt()
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            if (items != null) {
                val adapter = list.adapter
                // With a chart adapter already set, the entrance animation replays only when the
                // item count changes, and submitList diffs the new items in.
                if (adapter is ChartAdapter) {
                    val listAdapter = adapter as ListAdapter<Any?, *>
                    if (listAdapter.itemCount != items.size) {
                        val controller: LayoutAnimationController =
                            AnimationUtils.loadLayoutAnimation(list.context, com.pritatec.R.anim.strategy_chart_layout_animation)
                        list.layoutAnimation = controller
                        list.scheduleLayoutAnimation()
                    }
                    listAdapter.submitList(items)
                } else {
                    val controller: LayoutAnimationController =
                        AnimationUtils.loadLayoutAnimation(list.context, com.pritatec.R.anim.strategy_chart_layout_animation)
                    list.layoutAnimation = controller
                    list.scheduleLayoutAnimation()
                    // A size is read only when the list has been laid out and no new layout is
                    // pending. Otherwise ChartLayoutListener receives the same items and selection
                    // callback.
                    if (list.isLaidOut && !list.isLayoutRequested) {
                        val measuredWidth = list.measuredWidth
                        val layoutParams = list.layoutParams
                        // The adapter width is the measured width minus the end margin, so 1080 px
                        // with a 48 px marginEnd gives 1032. The adapter height is the list's
                        // current layout height.
                        val width = measuredWidth -
                            if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginEnd else 0
                        val adapterHeight = list.layoutParams.height
                        val newAdapter = ChartAdapter(adapterHeight, width) as ListAdapter<Any?, *>
                        newAdapter.submitList(items)
                        list.adapter = newAdapter
                        // Item touches are forwarded to the model's selection callback only when
                        // one exists.
                        if (onItemSelected != null) {
                            val callback: ActionCallback = onItemSelected
                            list.addOnItemTouchListener(RecyclerTouchListener(list, callback))
                        }
                    } else {
                        // the adapter needs the measured size, so it is set up after layout
                        list.addOnLayoutChangeListener(ChartLayoutListener(list, onItemSelected, items))
                    }
                }
            }
            ViewExtensions.setVisible(averageText, averageVisible)
            ViewExtensions.setVisible(averageLine, averageVisible)
            ViewExtensions.setVisible(middleMarker, singleMiddle)
            ViewExtensions.setVisible(upperMarker, manyLabels)
            ViewExtensions.setVisible(lowerMarker, manyLabels)
            TextBindings.setText(labelLast, lastText)
            // labelMiddle and labelSecond both get the second text, and their visibility decides
            // which one shows: labelMiddle for exactly 3 marks, labelSecond for more.
            TextBindings.setText(labelMiddle, secondText)
            ViewExtensions.setVisible(labelMiddle, singleMiddle)
            TextBindings.setText(labelSecond, secondText)
            ViewExtensions.setVisible(labelSecond, manyLabels)
            TextBindings.setText(labelThird, thirdText)
            ViewExtensions.setVisible(labelThird, manyLabels)
            TextBindings.setText(labelFirst, firstText)
            val labelsList: RecyclerView = xAxisLabels
            // A new label adapter is built on every such pass. The pager layout manager is
            // replaced only when its page size differs from the label count, so an unchanged count
            // keeps the existing one.
            val itemAdapter = ItemAdapter(LambdaDiffCallback<Label>()) as ListAdapter<Any?, *>
            itemAdapter.submitList(horizontalLabels)
            labelsList.adapter = itemAdapter
            val recyclerView: UntouchableRecyclerView = xAxisLabels
            val layoutManager = recyclerView.layoutManager
            if (layoutManager !is LinearLayoutPagerManager || layoutManager.itemsPerPage != horizontalLabelCount) {
                val context: Context = recyclerView.context
                recyclerView.layoutManager = LinearLayoutPagerManager(context, horizontalLabelCount)
            }
        }
        // On bit 0x2, 0x4 or 0x8, and only when the line has margin layout params, the average
        // line animates its bottom margin from the current value to height / maxValue ×
        // averageValue over 500 ms. For example, height 300, maxValue 150 and average 50 give a
        // target of 100.
        if (heightFlags != 0L) {
            val layoutParams = averageLine.layoutParams
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                val bottomMargin = params.bottomMargin
                // move the average line to its share of the chart height
                val animation: Animation =
                    MarginAnimation(averageLine, params, bottomMargin, (height / maxValue * averageValue).toInt())
                animation.duration = 500L
                averageLine.startAnimation(animation)
            }
        }
    }

    companion object {
        /**
         * Maps a view id to its slot in the bindings array.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362295, 14)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
