/*
 * Turns a chart's progress and tick fractions into drawing calls on the r0.e_2 it is invoked with.
 * Each call takes the track ends and height from chart and the receiver, and widens gaps around
 * the active end by radius when radius is positive. It then passes up to two track segments to
 * E1_2.c, offers the label position to labelDrawer, and hands each remaining tick to pointDrawer
 * with activeColor or inactiveColor. No state is kept between calls.
 */
package app.checkout.util

import T.E1_2
import T.P1_2

class ChartSeriesDrawer (
    private val chart: P1_2,
    private val startOffset: Long,
    private val endOffset: Long,
    private val activeColor: Long,
    private val inactiveColor: Long,
    private val radius: Float,
    private val strokeWidth: Float,
    private val labelDrawer: ((r0.e_2, o0.a_2) -> Unit)?,
    private val pointDrawer: ArcFillDrawer
) : (r0.e_2) -> Unit {
    override fun invoke(size: r0.e_2) {
        val tickFractions = chart.h
        val progress = chart.b()
        val trackHeightDp = size.L(chart.k.t())
        val startThumbWidthDp = size.K(0)
        val endThumbWidthDp = size.L(chart.l.t())
        val trackStart = q9.a_2.h(0.0f, o0.a_2.f(size.e0()))
        val trackEnd = q9.a_2.h(o0.d_2.d(size.d()), o0.a_2.f(size.e0()))
        val trackHeight = size.U(trackHeightDp)
        val startX = o0.a_2.e(trackStart)
        // The x of activeEnd is startX plus progress times the track's width; with start 0, end
        // 300 and progress 0.5 it is 150.
        val activeEnd = q9.a_2.h((o0.a_2.e(trackEnd) - o0.a_2.e(trackStart)) * progress + startX, o0.a_2.f(size.e0()))
        val activeStartX = o0.a_2.e(trackStart)
        val activeStart = q9.a_2.h((o0.a_2.e(trackEnd) - o0.a_2.e(trackStart)) * 0.0f + activeStartX, o0.a_2.f(size.e0()))
        val two = 2f
        val halfTrackHeight = trackHeight / two
        val innerCorner = size.U(strokeWidth)
        val endGap: Float
        val startGap: Float
        // Gaps around the thumbs only exist when the gap size is positive.
        if (radius.compareTo(0f) > 0) {
            val halfStartThumb = size.U(startThumbWidthDp) / two
            // With U(radius) of 4 and a half thumb width of 4, each gap is 8.
            startGap = size.U(radius) + halfStartThumb
            val halfEndThumb = size.U(endThumbWidthDp) / two
            endGap = size.U(radius) + halfEndThumb
        } else {
            endGap = 0.0f
            startGap = 0.0f
        }
        val activeEndX = o0.a_2.e(activeEnd)
        // With a track end of 300, an endGap of 8 and a halfTrackHeight of 2 the limit is 290, so
        // an active end at 150 gives a segment that starts at 158 and is 142 wide.
        val inactiveLimit = o0.a_2.e(trackEnd) - endGap - halfTrackHeight

        // Part of the track after the active end
        if (activeEndX < inactiveLimit) {
            val inactiveStart = o0.a_2.e(activeEnd) + endGap
            val trackEndX = o0.a_2.e(trackEnd)
            E1_2.c(size, q9.a_2.h(inactiveStart, 0.0f), z0.c_2.h(trackEndX - inactiveStart, trackHeight), startOffset, innerCorner, halfTrackHeight)
            if (labelDrawer != null) {
                val labelCenter = q9.a_2.h(trackEndX - halfTrackHeight, o0.a_2.f(size.e0()))
                labelDrawer.invoke(size, o0.a_2(labelCenter))
            }
        }
        // Part of the track up to the active end
        val activeWidth = o0.a_2.e(activeEnd) - endGap - 0.0f
        // The segment before the active end stops endGap short of it and is passed on only when it
        // is wider than half the track height; with the active end at 150 and a gap of 8 it is 142
        // wide.
        if (activeWidth > halfTrackHeight) {
            E1_2.c(size, q9.a_2.h(0.0f, 0.0f), z0.c_2.h(activeWidth, trackHeight), endOffset, halfTrackHeight, innerCorner)
        }
        val startPoint = q9.a_2.h(o0.a_2.e(trackStart) + halfTrackHeight, o0.a_2.f(trackStart))
        val endPoint = q9.a_2.h(o0.a_2.e(trackEnd) - halfTrackHeight, o0.a_2.f(trackEnd))
        val startThumbRange = (o0.a_2.e(activeStart) - startGap)..(o0.a_2.e(activeStart) + startGap)
        val endThumbRange = (o0.a_2.e(activeEnd) - endGap)..(o0.a_2.e(activeEnd) + endGap)

        // Draw the ticks, skipping the last one when a label is drawn there
        for ((index, fraction) in tickFractions.withIndex()) {
            if (labelDrawer == null || index != tickFractions.size - 1) {
                val outsideActive = fraction > progress || fraction < 0.0f
                // startPoint and endPoint carry x in their high 32 bits and y in their low 32 bits
                // as float bits, and the tick coordinates are rebuilt into packed the same way.
                val tickX = h5.q_2.n(Float.fromBits((startPoint shr 32).toInt()), Float.fromBits((endPoint shr 32).toInt()), fraction)
                val tickY = h5.q_2.n(Float.fromBits((startPoint and 0xffffffffL).toInt()),
                        Float.fromBits((endPoint and 0xffffffffL).toInt()), fraction)
                val packed = (tickX.toRawBits().toLong() shl 32) or (tickY.toRawBits().toLong() and 0xffffffffL)
                val tickCenter = q9.a_2.h(o0.a_2.e(packed), o0.a_2.f(size.e0()))
                // A tick whose x lies within endGap of the active end is not drawn.
                if (!endThumbRange.contains(o0.a_2.e(tickCenter))) {
                    val color = if (outsideActive) activeColor else inactiveColor
                    pointDrawer.invoke(size, o0.a_2(tickCenter), p0.q_2(color))
                }
            }
        }
    }
}
