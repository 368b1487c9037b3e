/*
 * Draws several child renderers as one chart, pairing the child at each index with the
 * MultiChartModel child model at the same index and ignoring extras on the longer side. Drawing
 * renders each child and merges their entries by decoration key. Insets and layout size take the
 * per-side maximum over the children, while bounds and bound items pass down unchanged. The
 * scratch objects tempInsets and tempMeasures are reused on every call.
 */
package charts.composite

import app.dispatch4.ModeSwitchingDelegate
import app.dispatch4.setRectBounds
import androidx.compose.ui.geometry.MutableRect
import canvas.decoration.DecorationRenderer
import chart.multi.MultiChartModel
import chartmodel.ChartModel
import com.patrykandpatrick.vico.core.chart.values.ChartValuesManager
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import dimensions.ImageShape
import com.patrykandpatrick.vico.core.context.DrawContext
import rendering.RenderContext
import java.util.TreeMap

class CompositeChartRenderer constructor(charts: List<DecorationRenderer>) : DecorationRenderer() {
    /**
     * Concatenates every child's values in list order, then appends the base extraValues.
     */
    override val values: Collection<Float?>
        get() = charts.flatMap(DecorationRenderer::values) + extraValues.values
    override val entries: MutableMap<Decoration, MutableList<Float?>>
        get() = valuesByKey

    /**
     * Copied into its own ArrayList, so later changes to the caller's list do not alter the
     * children.
     */
    private val charts = ArrayList(charts)
    private val tempInsets = MutableRect()
    private val tempMeasures = ImageShape()

    /**
     * The TreeMap keeps keys in the natural order of Decoration, so merged entries come out sorted
     * by key.
     */
    private val valuesByKey : MutableMap<Decoration,MutableList<Float?>> = TreeMap()

    /**
     * Each delegate gets the setter for the same side that writes the property, e.g. setTopValue
     * assigns minY and setMinY calls setTopValue.
     */
    private var minY : Float? by ModeSwitchingDelegate(ChartValueSetter.setMinY)
    private var maxY : Float? by ModeSwitchingDelegate(ChartValueSetter.setMaxY)

    private var minX : Float? by ModeSwitchingDelegate(ChartValueSetter.setMinX)
    private var maxX : Float? by ModeSwitchingDelegate(ChartValueSetter.setMaxX)

    override fun drawContent(
        context: DrawContext,
        model: ChartModel
    ) {
        populateValuesMap(context, model as MultiChartModel)
    }

    override fun drawDecoration(
        context: DrawContext,
        model: ChartModel
    ) {
        model as MultiChartModel

        // Any decoration present fails the type check here.
        for (decoration in decorations) {
            // A null element fails here with NullPointerException before the cast error is
            // reached.
            decoration!!
            throw ClassCastException()
        }

        if (model.values.isNotEmpty())
            populateValuesMap(context, model)
    }

    private fun populateValuesMap(context: DrawContext, model: MultiChartModel) {
        valuesByKey.clear()

        for (index in 0 until minOf(model.childModels.size, charts.size)) {
            val itemAtIndex = model.childModels[index]
            val chartAtIndex = charts[index]

            chartAtIndex.render(context, itemAtIndex)

            val topChartEntries = chartAtIndex.entries

            // Each child's list is copied before merging, so appending the values of later
            // children never changes the child's own map. For one key, child 0 giving [1, 2] and
            // child 1 giving [3] yields [1, 2, 3].
            topChartEntries.forEach { (key, values) ->
                valuesByKey.merge(key, values.toMutableList()) { left, right ->
                    left += right
                    left
                }
            }
        }
    }

    override fun onUpdate(
        context: RenderContext,
        outInsets: MutableRect,
        horizontalDimensions: HorizontalDimensions
    ) {
        charts.forEach { chart ->
            chart.onUpdate(context, tempInsets, horizontalDimensions)
            outInsets.unionWith(tempInsets)
        }
    }

    override fun onProgress(
        context: RenderContext,
        progress: Float,
        outInsets: MutableRect
    ) {
        charts.forEach { chart ->
            chart.onProgress(context, progress, tempInsets)

            // Only the horizontal insets widen here: a child left inset of 10 over a current 4
            // gives 10, while top and bottom stay as passed in.
            outInsets.apply {
                left = maxOf(tempInsets.left, left)
                right = maxOf(tempInsets.right, right)
            }
        }
    }

    override fun createLayout(context: RenderContext, model: Any): ImageShape {
        model as MultiChartModel
        // Reset before the fold because the same instance is returned each time; with no children
        // the result is all zeros.
        tempMeasures.apply {
            left = 0f
            top = 0f
            right = 0f
            bottom = 0f
            gap = 0f
        }

        for (index in 0 until minOf(model.childModels.size, charts.size)) {
            val itemAtIndex = model.childModels[index]
            val chartAtIndex = charts[index]
            val chartAtIndexShape = chartAtIndex.createLayout(context, itemAtIndex)
            tempMeasures.apply {
                left = maxOf(left, chartAtIndexShape.left)
                top = maxOf(top, chartAtIndexShape.top)
                right = maxOf(right, chartAtIndexShape.right)
                bottom = maxOf(bottom, chartAtIndexShape.bottom)
                gap = maxOf(gap, chartAtIndexShape.gap)
            }
        }

        // Callers get the shared scratch object, so the next createLayout call overwrites what
        // they hold.
        return tempMeasures
    }

    override fun setBottomValue(item: Float?) {
        maxX = item
    }

    override fun setLeftValue(item: Float?) {
        maxY = item
    }

    override fun setRightValue(item: Float?) {
        minX = item
    }

    override fun setTopValue(item: Float?) {
        minY = item
    }

    override fun onBoundsChanged(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        // Every child receives the full bounds, so the children overlap in one area.
        bounds.setRectBounds(left, top, right, bottom)

        charts.forEach { chart ->
            chart.onBoundsChanged(left, top, right, bottom)
        }
    }

    override fun bindItem(
        chartValuesManager: ChartValuesManager,
        model: Any,
        x: Float?
    ) {
        model as MultiChartModel

        for (index in 0 until minOf(model.childModels.size, charts.size)) {
            val itemAtIndex = model.childModels[index]
            val chartAtIndex = charts[index]
            chartAtIndex.bindItem(chartValuesManager, itemAtIndex, x)
        }
    }
}
