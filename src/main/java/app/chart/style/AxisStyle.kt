/*
 * Holds an immutable set of drawing settings for a chart axis, covering its labels, guidelines,
 * axis line, ticks and the formatter for axis values. Only the label, guideline and axis line
 * colors have no defaults. The tick color, width and shape default to the values the axis line
 * got, because their default expressions read the earlier parameters. For example, passing
 * axisLineColor = Red and axisLineWidth = 2.dp gives ticks of Red and 2.dp unless the tick values
 * are passed too. The default guideline shape is built by StrokeShapes.pathEffect over the default
 * shape.
 */
package app.chart.style

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.core.Shape
import app.chart.shape.ShapeConstants
import app.chart.shape.StrokeShape
import app.chart.stroke.StrokeShapes
import app.chart2.SignedDecimalFormatter

/**
 * Describes the style of a chart axis.
 */
data class AxisStyle(
    val axisLabelColor: Color,
    val axisLabelTextSize: TextUnit = 12.sp,
    val axisLabelLineCount: Int = 1,
    val axisLabelVerticalPadding: Dp = 2.dp,
    val axisLabelHorizontalPadding: Dp = 4.dp,
    val axisLabelVerticalMargin: Dp = 0.dp,
    val axisLabelHorizontalMargin: Dp = 0.dp,
    val axisLabelRotationDegrees: Float = 0f,
    val axisLabelTypeface: Typeface = Typeface.MONOSPACE,
    val axisLabelTextAlign: Paint.Align = Paint.Align.LEFT,
    val axisGuidelineColor: Color,
    val axisGuidelineWidth: Dp = 1.dp,
    val axisGuidelineShape: StrokeShape = StrokeShapes.pathEffect(
        ShapeConstants.defaultShape,
        4f,
        2f
    ),

    val axisLineColor: Color,
    val axisLineWidth: Dp = 1.dp,
    val axisLineShape: Shape = ShapeConstants.defaultShape,

    val axisTickColor: Color = axisLineColor,
    val axisTickWidth: Dp = axisLineWidth,
    val axisTickShape: Shape = axisLineShape,
    val axisTickLength: Dp = 4.dp,
    val axisValueFormatter: SignedDecimalFormatter = SignedDecimalFormatter()
) {

    /**
     * Replaces the generated data class text with one that starts with Axis( and lists every
     * property in declaration order. The list is preceded by a fixed axisLabelBackground=null
     * entry that no property supplies. equals and hashCode stay generated.
     */
    override fun toString(): String =
        "Axis(axisLabelBackground=null, axisLabelColor=" + axisLabelColor +
            ", axisLabelTextSize=" + axisLabelTextSize +
            ", axisLabelLineCount=" + axisLabelLineCount +
            ", axisLabelVerticalPadding=" + axisLabelVerticalPadding +
            ", axisLabelHorizontalPadding=" + axisLabelHorizontalPadding +
            ", axisLabelVerticalMargin=" + axisLabelVerticalMargin +
            ", axisLabelHorizontalMargin=" + axisLabelHorizontalMargin +
            ", axisLabelRotationDegrees=" + axisLabelRotationDegrees +
            ", axisLabelTypeface=" + axisLabelTypeface +
            ", axisLabelTextAlign=" + axisLabelTextAlign +
            ", axisGuidelineColor=" + axisGuidelineColor +
            ", axisGuidelineWidth=" + axisGuidelineWidth +
            ", axisGuidelineShape=" + axisGuidelineShape +
            ", axisLineColor=" + axisLineColor +
            ", axisLineWidth=" + axisLineWidth +
            ", axisLineShape=" + axisLineShape +
            ", axisTickColor=" + axisTickColor +
            ", axisTickWidth=" + axisTickWidth +
            ", axisTickShape=" + axisTickShape +
            ", axisTickLength=" + axisTickLength +
            ", axisValueFormatter=" + axisValueFormatter + ")"

}
