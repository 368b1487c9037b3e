/*
 * Draws the selection marker of a chart: for the marked entries it paints an indicator at each
 * distinct x, a square guideline around each point, and one text label above the plot that lists
 * their amounts. onUpdate reserves room at the top equal to the label's measured height, so the
 * label that drawMarkerEntries later places above bounds.top fits.
 */
package app.ui.chart

import android.graphics.RectF
import android.text.SpannableStringBuilder
import app.dispatch3.ParameterizedLambda
import androidx.compose.ui.geometry.MutableRect
import app.geometry.ValueListener
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import chart.components.RectComponent
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import com.patrykandpatrick.vico.core.context.DrawContext
import com.patrykandpatrick.vico.core.context.MeasureContext
import chart.points.AmountFormatter
import chart.selectors.MarkerXSelector
import chart.text.LabelPosition
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.chart.values.ChartValuesProvider
import mapping.amount.AmountMapper
import ui.span.EntryModel
import ui.span.MarkerGravity

class MarkerLayer(
    @JvmField val label: TextComponent,
    @JvmField val guideline: LineComponent?,
    @JvmField val indicator: RectComponent?,
    indicatorFront: LineComponent?,
    horizontal: LineComponent?
) : ValueListener {
    /**
     * Reused as the output of label.measureBounds on every draw, so its contents only hold for the
     * current drawMarkerEntries call.
     */
    @JvmField val tempBounds = RectF()
    @JvmField val gravity: MarkerGravity = MarkerGravity.INSTANCE
    /**
     * Side length, before pixel conversion, of the square drawn around each point.
     */
    @JvmField val textSize = 36f
    @JvmField val tickPositioner: ParameterizedLambda<Int>? =
        ParameterizedLambda(guideline, indicatorFront, horizontal, 5)

    override fun onUpdate(context: MeasureContext, outInsets: MutableRect, horizontalDimensions: HorizontalDimensions) {
        val labelHeight = label.measureHeight(context)
        val hasLineBackground = label.background is LineComponent
        // toPx(0f) adds no gap, so the top inset equals the label height.
        outInsets.top = context.toPx(0f) + labelHeight
    }

    override fun onProgress(context: MeasureContext, progress: Float, outInsets: MutableRect) {}

    fun drawMarkerEntries(
        context: DrawContext,
        bounds: RectF,
        markedEntries: List<EntryModel>,
        chartValuesProvider: ChartValuesProvider
    ) {
        // Converting to a set draws one indicator per distinct x, even when several entries share
        // it.
        markedEntries.map { AmountFormatter.xOf(it.location) }.toSet().forEach { centerX ->
            indicator?.drawHorizontal(context, bounds.top, bounds.bottom, centerX, 1f)
        }
        val measureContext = context.measureContext
        // With textSize 36 the half side is 18 converted to pixels, for example 36px at density 2,
        // which gives a 72px square centered on the point.
        val halfBaseWidth = measureContext.toPx(textSize / 2f)
        markedEntries.forEach { m ->
            tickPositioner?.invoke(m.color)
            // The low 32 bits of the location hold the float bits of the y coordinate.
            guideline?.drawVertical(context, AmountFormatter.xOf(m.location) - halfBaseWidth, Float.fromBits((m.location and 0xFFFFFFFFL).toInt()) - halfBaseWidth, AmountFormatter.xOf(m.location) + halfBaseWidth, Float.fromBits((m.location and 0xFFFFFFFFL).toInt()) + halfBaseWidth)
        }
        chartValuesProvider.getValues(null)
        // With several entries the label starts with their sum and puts the single amounts in
        // parentheses: 1.5 and 2.25 give "3.75 (", the amounts joined by "; ", then ")".
        // String.format uses the default locale, so the decimal separator can vary. A single entry
        // shows only its own amount.
        val totalValue = if (markedEntries.size > 1) {
            var sum = 0f
            markedEntries.forEach { sum += it.entry.value }
            "${String.format("%.02f", sum)} ("
        } else ""
        val suffix = if (markedEntries.size > 1) ")" else ""
        val coloredAmounts = SpannableStringBuilder()
        coloredAmounts.append(totalValue)
        var count = 0
        markedEntries.forEach { entry ->
            count++
            if (count > 1) {
                coloredAmounts.append("; ")
            }
            AmountMapper.INSTANCE.invoke(coloredAmounts, entry)
        }
        coloredAmounts.append(suffix)
        var xSum = 0f
        markedEntries.forEach { xSum += (MarkerXSelector.INSTANCE.invoke(it) as Number).toFloat() }
        // This is only a number when markedEntries is not empty, because 0f divided by 0 gives
        // NaN.
        val averageX = xSum / markedEntries.size
        val textBounds = label.measureBounds(context, coloredAmounts, outBounds = tempBounds)
        val textHalfWidth = textBounds.width() / 2f
        // Keep the label inside the horizontal bounds.
        val horizontalExtra = if (averageX - textHalfWidth < bounds.left) {
            // Example: left 0, averageX 20 and a label 80 wide give a half width of 40; 20 - 40 <
            // 0, so the label is centered at 40.
            bounds.left + textHalfWidth
        } else if (averageX + textHalfWidth > bounds.right) {
            bounds.right - textHalfWidth
        } else {
            averageX
        }
        context.setOffsetX(averageX)
        val hasLineBackground = label.background is LineComponent
        val y = bounds.top - textBounds.height() - measureContext.toPx(0f)
        label.drawLabel(context, coloredAmounts, horizontalExtra, y, verticalPosition = LabelPosition.Bottom)
    }
}
