/*
 * Value class that ties a chart entry to a packed location, a color and an index, with equality,
 * hashing and text built from all four fields.
 */
package ui.span

import account.security.VerificationHelpers
import chart.points.AmountFormatter
import com.patrykandpatrick.vico.core.entry.ChartEntry
import runtime.HashCombiner

class EntryModel(
    @JvmField val location: Long,
    @JvmField val entry: ChartEntry,
    @JvmField val color: Int,
    @JvmField val index: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EntryModel) {
            return false
        }
        return location == other.location && entry == other.entry && color == other.color && index == other.index
    }

    override fun hashCode(): Int {
        // The entry and location hashes combine as (entry + location * 31) * 31, which is passed
        // with color and 31 to hashInt, and index is added to the result.
        return index.hashCode() + VerificationHelpers.hashInt(color, (entry.hashCode() + location.hashCode() * 31) * 31, 31)
    }

    override fun toString(): String {
        val sb = StringBuilder("EntryModel(location=")
        // location is printed through AmountFormatter rather than as a raw number.
        sb.append(AmountFormatter.format(location))
        sb.append(", entry=")
        sb.append(entry)
        sb.append(", color=")
        sb.append(color)
        sb.append(", index=")
        return HashCombiner.appendIntAndChar(sb, index, ')')
    }
}
