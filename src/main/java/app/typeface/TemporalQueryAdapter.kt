/*
 * Answers ThreeTenBP temporal queries, using the integer queryType to choose what to read: a zone,
 * a precision, an offset or a time of day. It returns null when the accessor lacks that value. The
 * companion also builds Android Typefaces.
 */
package app.typeface

import android.graphics.Typeface
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.TemporalUnit

class TemporalQueryAdapter(val queryType: Int) : TemporalQuery<Any?> {

    override fun queryFrom(reqType: TemporalAccessor): Any? = when (queryType) {
        5 -> {
            // A ZoneOffset result is treated as absent, so this branch returns null or a region ZoneId.
            val obj = reqType.query(TemporalQueries.zoneId()) as ZoneId?
            if (obj == null || obj is ZoneOffset) null else obj
        }

        // Unlike the branch above, this one returns any ZoneId the accessor yields, a ZoneOffset
        // included.
        7 -> {
            reqType.query(TemporalQueries.zoneId()) as ZoneId?
        }

        8 -> {
            reqType.query(TemporalQueries.precision()) as TemporalUnit?
        }

        9 -> {
            val field = ChronoField.OFFSET_SECONDS
            if (reqType.isSupported(field)) {
                ZoneOffset.ofTotalSeconds(reqType.get(field))
            } else {
                null
            }
        }

        else -> {
            // Every other queryType reads the time of day from NANO_OF_DAY, so 3,600,000,000,000
            // becomes 01:00.
            val field = ChronoField.NANO_OF_DAY
            if (reqType.isSupported(field)) {
                LocalTime.ofNanoOfDay(reqType.getLong(field))
            } else {
                null
            }
        }
    }

    companion object {
        var instance: TemporalQueryAdapter? = null

        fun createTypeface(fontName: String?, fontWeight: androidx.compose.ui.text.font.FontWeight, fontStyle: Int): Typeface {
            // Only style 0 with weight W0.k_2.e and a null or empty name returns Typeface.DEFAULT
            // as it is. Otherwise the family is rebuilt with the given weight, and it is italic
            // when style is 1.
            if (fontStyle == 0 && fontWeight == W0.k_2.e && (fontName == null || fontName.length == 0)) {
                return Typeface.DEFAULT
            } else {
                val base =
                    if (fontName == null) Typeface.DEFAULT else Typeface.create(fontName, 0)
                return Typeface.create(base, fontWeight.weight, fontStyle == 1)
            }
        }
    }
}
