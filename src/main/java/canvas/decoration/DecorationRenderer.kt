/*
 * Draws a decoration clipped to its bounds, widened by insets. render zeroes the shared insets
 * rect, lets onUpdate fill it, then calls drawDecoration. drawDecoration saves the canvas, clips
 * it, and hands off to the subclass's drawContent only when the model has series. Afterwards it
 * restores the canvas. Bounds arrive separately through onBoundsChanged and must be set before
 * drawing, since the clip is built from them.
 */
package canvas.decoration

import android.graphics.Canvas
import android.graphics.RectF
import app.dispatch4.setRectBounds
import androidx.compose.ui.geometry.MutableRect
import app.geometry.ValueListener
import app.ui.geometry.OnBoundsChangedListener
import com.patrykandpatrick.vico.core.context.DrawContext
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import layout.ImageShape
import com.patrykandpatrick.vico.core.context.MeasureContext
import model.ChartModel
import provider.ItemProvider
import dallerex.MultiTypeWrapper

/**
 * The four edge values are only stored by their setters; nothing here reads them back.
 */
abstract class DecorationRenderer : OnBoundsChangedListener, ValueListener {

    val entries = HashMap<Any?, Any?>()
    private var topValue: Float? = null
    private var bottomValue: Float? = null
    private var rightValue: Float? = null
    private var leftValue: Float? = null
    val items = ArrayList<Any?>()
    var formatter: MultiTypeWrapper? = null
    val insets: MutableRect = MutableRect()
    val bounds: RectF = RectF()

    protected abstract fun drawContent(contentLayout: DrawContext, item: ChartModel)

    open fun drawDecoration(context: DrawContext, model: ChartModel) {
        val canvas: Canvas = context.canvas
        // In right-to-left layouts the left and right insets swap sides. For example, with
        // bounds.left 10, insets.left 2 and insets.right 5, the clip's left edge is 8 in LTR and 5
        // in RTL.
        val fWrapperLeft = bounds.left - if (context.measureContext.isLtr()) insets.left else insets.right
        val fWrapperTop = bounds.top - insets.top
        val fWrapperRight = bounds.right + if (context.measureContext.isLtr()) insets.right else insets.left
        val fWrapperBottom = bounds.bottom + insets.bottom
        // The clip is applied after save so that restoreToCount can undo it and later drawing on
        // the same canvas is not clipped.
        val saveCount = canvas.save()
        canvas.clipRect(fWrapperLeft, fWrapperTop, fWrapperRight, fWrapperBottom)
        // No registered item can be of the expected type, so any entry fails the cast.
        val iterator = items.iterator()
        if (iterator.hasNext()) {
            iterator.next()!!.javaClass
            throw ClassCastException()
        }
        // A model with zero series draws nothing, but the clip is still saved and restored.
        if (model.getSeries().isNotEmpty()) {
            drawContent(context, model)
        }
        canvas.restoreToCount(saveCount)
    }

    fun render(context: DrawContext, model: Any?) {
        // Any model that is not a ChartModel throws ClassCastException here, before the insets are
        // touched.
        val chartModel = model as ChartModel
        // The insets are reset on every render so that values from the previous frame are not kept
        // or built upon when onUpdate fills them.
        insets.left = 0f
        insets.top = 0f
        insets.right = 0f
        insets.bottom = 0f
        onUpdate(context, insets, context.horizontalDimensions)
        drawDecoration(context, chartModel)
    }

    /**
     * Returns a live view of the map's values, so later changes to entries show through it.
     */
    open fun getValues(): Collection<*> = entries.values

    protected abstract fun getEntries(): Map<Any?, Any?>

    override fun onUpdate(context: MeasureContext, outInsets: MutableRect, horizontalDimensions: HorizontalDimensions) {
    }

    override fun onProgress(context: MeasureContext, cellWidth: Float, outInsets: MutableRect) {}

    protected abstract fun createLayout(context: MeasureContext, model: Any?): ImageShape

    /**
     * The only place bounds are written here; drawDecoration reads them on every call.
     */
    override fun onBoundsChanged(left: Float, top: Float, right: Float, bottom: Float) {
        bounds.setRectBounds(left, top, right, bottom)
    }

    open fun setTopValue(top: Float?) {
        topValue = top
    }

    open fun setLeftValue(left: Float?) {
        leftValue = left
    }

    open fun setRightValue(right: Float?) {
        rightValue = right
    }

    open fun setBottomValue(bottom: Float?) {
        bottomValue = bottom
    }

    protected abstract fun bindItem(provider: ItemProvider, model: Any?, value: Float?)
}
