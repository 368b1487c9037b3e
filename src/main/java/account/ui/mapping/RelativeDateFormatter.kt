/*
 * Turns a number of days into text from string resources. Zero or negative counts get a fixed
 * string, counts from 1 to 60 get a day count, and larger counts get a month count and a day count
 * measured from today. getTodayDate resolves the default TimeZone id into a zone and turns the
 * current time into today's date, and formatDuration adds the days to that date. strings must be a
 * ResourceStringProvider because it is cast to one.
 */
package account.ui.mapping

import Dg.k_2
import Dg.o_2
import Dg.p_2
import Dg.q_2
import Ig.g_2
import org.threeten.bp.DateTimeException
import theme.ResourceStringProvider
import theme.StringResources
import java.util.TimeZone

class RelativeDateFormatter(private val strings: StringResources) {

    fun formatDuration(days: Int): String {
        return (strings as ResourceStringProvider).run {
            when {
                days <= 0 -> getString(2132018307)
                days in 1..60 -> com.google.android.gms.internal.mlkit_vision_common.a_2.q(
                    arrayOf<Any>(days), 1, getString(2132018306), "format(...)"
                )
                else -> {
                    val today = getTodayDate()
                    val end = Dg.d_2.J(getTodayDate().U(days.toLong()))

                    // Whole months and remaining days between today and the end date
                    var totalMonths = end.c * 12L + (end.d - 1) - (today.c * 12L + (today.d - 1))
                    var remainingDays = end.e - today.e
                    // If the month difference is positive but the day difference is negative, one
                    // month is taken back and the days are recounted from today shifted by that
                    // many months.
                    if (totalMonths > 0L && remainingDays < 0) {
                        totalMonths -= 1L
                        val adjusted = today.V(totalMonths)
                        remainingDays = (end.G() - adjusted.G()).toInt()
                    } else if (totalMonths < 0L && remainingDays > 0) {
                        totalMonths += 1L
                        remainingDays -= end.P()
                    }
                    // The total months are split into years and a remainder below 12. When all
                    // three parts are zero, a shared constant is used instead of a new instance.
                    val months = (totalMonths % 12L).toInt()
                    val years = q9.a_2.G(totalMonths / 12L)
                    val period = if ((years or months or remainingDays) == 0) {
                        k_2.f
                    } else {
                        k_2(years, months, remainingDays)
                    }

                    val daysStr = com.google.android.gms.internal.mlkit_vision_common.a_2.q(
                        arrayOf<Any>(period.e), 1, getString(2132018306), "format(...)"
                    )
                    // The day count and a combined month count are each filled into a resource
                    // format string, and the result puts the month text first, followed by one
                    // space and the day text.
                    val periodStr = com.google.android.gms.internal.mlkit_vision_common.a_2.q(
                        arrayOf<Any>(period.c * 12 + period.d), 1, getString(2132018308), "format(...)"
                    )

                    "$periodStr $daysStr"
                }
            }
        }
    }

    fun getTodayDate(): Dg.d_2 {
        // Resolve the device's default time zone
        var id = TimeZone.getDefault().id
        q9.a_2.D(id, "zoneId")
        val aliasMap = o_2.c
        q9.a_2.D(aliasMap, "aliasMap")
        val alias = aliasMap[id] as String?
        if (alias != null) {
            id = alias
        }
        val zone: o_2
        // A bare Z is handled first. Any other one-character id throws DateTimeException.
        if (id == "Z") {
            zone = p_2.h
        } else {
            if (id.length == 1) {
                throw DateTimeException("Invalid zone: $id")
            }
            if (id.startsWith("+") || id.startsWith("-")) {
                zone = p_2.n(id)
            } else if (id == "UTC" || id == "GMT" || id == "UT") {
                zone = q_2(id, g_2(p_2.h))
            } else if (id.startsWith("UTC+") || id.startsWith("GMT+") || id.startsWith("UTC-") ||
                id.startsWith("GMT-")
            ) {
                // The three-letter prefix is kept as the zone name, and offset.e is appended only
                // when offset.d is nonzero.
                val offset = p_2.n(id.substring(3))
                zone = if (offset.d == 0) {
                    q_2(id.substring(0, 3), g_2(offset))
                } else {
                    q_2(id.substring(0, 3) + offset.e, g_2(offset))
                }
            } else if (id.startsWith("UT+") || id.startsWith("UT-")) {
                val offset = p_2.n(id.substring(2))
                zone = if (offset.d == 0) {
                    q_2("UT", g_2(offset))
                } else {
                    q_2("UT" + offset.e, g_2(offset))
                }
            } else {
                zone = q_2.n(id, true)
            }
        }

        // The zone's offset at the current instant is added before the day number is taken with
        // 86400, so the date follows the zone resolved above rather than UTC.
        val currentTimeMillis = System.currentTimeMillis()
        val seconds = q9.a_2.z(currentTimeMillis, 1000L)
        val c2 = Dg.c_2.G(q9.a_2.A(1000, currentTimeMillis) * 1000000, seconds)
        val offset = zone.l().a(c2)
        return Dg.d_2.S(
            q9.a_2.z(c2.c + offset.d, 86400L)
        )
    }
}
