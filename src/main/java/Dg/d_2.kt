package Dg

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAccessor

/** ThreeTenBP's LocalDate under its R8 member names: c year, d month, e day of month. */
class d_2(val value: LocalDate) {
    val c: Int get() = value.year
    val d: Int get() = value.monthValue
    val e: Int get() = value.dayOfMonth

    /** plusDays */
    fun U(days: Long): d_2 = d_2(value.plusDays(days))

    /** plusMonths */
    fun V(months: Long): d_2 = d_2(value.plusMonths(months))

    /** toEpochDay */
    fun G(): Long = value.toEpochDay()

    /** lengthOfMonth */
    fun P(): Int = value.lengthOfMonth()

    override fun equals(other: Any?): Boolean = other is d_2 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        /** LocalDate.from */
        @JvmStatic
        fun J(temporal: Any): d_2 = if (temporal is d_2) temporal else d_2(LocalDate.from(temporal as TemporalAccessor))

        /** LocalDate.ofEpochDay */
        @JvmStatic
        fun S(epochDay: Long): d_2 = d_2(LocalDate.ofEpochDay(epochDay))
    }
}
