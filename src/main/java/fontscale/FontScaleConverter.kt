/*
 * Maps font sizes between sp and dp through paired lookup tables: each sp in fromSpValues pairs
 * with the dp at the same index in toDpValues, and both conversions delegate to Action.interpolate
 * with the tables in opposite roles.
 */
package fontscale

import app.interpolation.Action
import java.util.Arrays

/**
 * A [FontScaleMapper] that computes the conversion function by [interpolating][Action.interpolate]
 * between specified fixed points.
 */
class FontScaleConverter(
    fromSpValues: FloatArray,
    toDpValues: FloatArray
) : FontScaleMapper {

    private val fromSpValues: FloatArray
    private val toDpValues: FloatArray

    init {
        // Fails with IllegalArgumentException on unequal or empty arrays; the arrays are kept as
        // passed, so later changes by the caller change results, equality and hash.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            ("Array lengths must match and be nonzero")
        }

        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }

    override fun convertDpToSp(dp: Float): Float {
        return Action.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return Action.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {return true}
        if (obj == null) {return false}
        if (obj !is FontScaleConverter) {return false}

        return Arrays.equals(
            fromSpValues, obj.fromSpValues
        )
            && Arrays.equals(
            toDpValues, obj.toDpValues
        )
    }

    override fun hashCode(): Int {
        // Combines both tables' contents, matching equals, which compares them by content.
        return 31 * Arrays.hashCode(fromSpValues) + Arrays.hashCode(toDpValues)
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + Arrays.toString(fromSpValues) +
            ", toDpValues=" + Arrays.toString(toDpValues) +
            "}"
    }

}
