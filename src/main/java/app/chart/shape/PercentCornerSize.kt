/*
 * Pairs a corner size, given as a whole percentage and checked on construction, with the treatment
 * that draws the corner; Full and Zero are preset rounded and cut sizes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chart.shape

import com.patrykandpatrick.vico.core.throwable.IllegalPercentageException

class PercentCornerSize(
    val percent: Int,
    val cornerTreatment: CornerTreatment,
) {
    init {
        if (percent < 0 || percent >= 101) {
            throw IllegalPercentageException("Expected a percentage (0-100), got $percent.")
        }
    }

    /**
     * Example: size 40 at percent 25 gives 40 / 100 * 25 = 10.
     */
    fun resolvePercent(size: Float) = size / 100 * this.percent

    companion object {
        val Full = PercentCornerSize(100, RoundedCornerTreatment)
        val Zero = PercentCornerSize(0, CutCornerTreatment)
    }
}
