package Dg

import org.threeten.bp.Period

/** ThreeTenBP's Period under its R8 names: c years, d months, e days; f ZERO. */
class k_2(years: Int, months: Int, days: Int) {
    val value: Period = Period.of(years, months, days)
    val c: Int get() = value.years
    val d: Int get() = value.months
    val e: Int get() = value.days

    override fun toString(): String = value.toString()

    companion object {
        @JvmField
        val f = k_2(0, 0, 0)
    }
}
