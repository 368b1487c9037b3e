/*
 * Measures a placeholder span. getSize stores the paint's font metrics and the reserved width and
 * height, and copies the metrics into the layout's FontMetricsInt so the line is at least as tall
 * as the reserved height; it then returns the width, and draw leaves the area blank. The f flag is
 * set at the start of getSize and guards reads of the height through b(). a() fails until getSize
 * has stored the metrics.
 */
package V0

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/** Replacement span that reserves space in the text and draws nothing. */
class h_2 : ReplacementSpan() {
    /**
     * Font metrics taken from the paint on each getSize call; while this is null, a() throws.
     */
    @JvmField
    var c: Paint.FontMetricsInt? = null

    /**
     * Reserved width in pixels, which getSize returns.
     */
    @JvmField
    var d: Int = 0

    /**
     * Reserved height in pixels above the baseline, read through b().
     */
    @JvmField
    var e: Int = 0

    // Whether or not the span is laid out.
    @JvmField
    var f: Boolean = false

    fun a(): Paint.FontMetricsInt {
        return c ?: throw UninitializedPropertyAccessException(
            "lateinit property fontMetrics has not been initialized"
        )
    }

    /**
     * Passes a message to Y0.a_2.b when called before getSize has run, then yields the reserved
     * height.
     */
    fun b(): Int {
        if (!f) {
            Y0.a_2.b("PlaceholderSpan is not laid out yet.")
        }
        return e
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // Set before any call to b() below, so the guard in b() never fires inside getSize.
        f = true
        paint.textSize
        c = paint.fontMetricsInt
        if (a().descent <= a().ascent) {
            Y0.a_2.a("Invalid fontMetrics: line height can not be negative.")
        }
        d = ceil(0.0f).toInt()
        e = ceil(0.0f).toInt()
        if (fmi != null) {
            fmi.ascent = a().ascent
            fmi.descent = a().descent
            fmi.leading = a().leading
            // The ascent is negative above the baseline, so it must be at most -e. For example,
            // ascent -10 with e 20 becomes -20, and top then widens to cover it.
            if (fmi.ascent > -b()) {
                fmi.ascent = -b()
            }
            fmi.top = min(a().top, fmi.ascent)
            fmi.bottom = max(a().bottom, fmi.descent)
        }
        if (!f) {
            Y0.a_2.b("PlaceholderSpan is not laid out yet.")
        }
        return d
    }
}
