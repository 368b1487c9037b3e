/*
 * Maps an EntryModel to text by formatting its location with AmountFormatter.
 */
package mapping.amount

import chart.points.AmountFormatter
import ui.span.EntryModel

object AmountMapper : Function1<EntryModel, String> {
    override fun invoke(p1: EntryModel): String {
        return AmountFormatter.format(p1.location)
    }
}
