package Dg

import org.threeten.bp.ZoneOffset

/** ThreeTenBP's ZoneOffset: d total seconds, e id; h = UTC, n = of(offsetId). */
class p_2(val value: ZoneOffset) : o_2(value.id, value.rules) {
    val d: Int get() = value.totalSeconds
    val e: String get() = value.id

    companion object {
        @JvmField
        val h = p_2(ZoneOffset.UTC)

        @JvmStatic
        fun n(offsetId: String): p_2 = p_2(ZoneOffset.of(offsetId))
    }
}
