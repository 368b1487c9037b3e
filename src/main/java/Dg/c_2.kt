package Dg

import org.threeten.bp.Instant

/** ThreeTenBP's Instant under its R8 names: c epoch seconds; G(nanoAdjustment, seconds) = ofEpochSecond. */
class c_2(val value: Instant) {
    val c: Long get() = value.epochSecond

    override fun toString(): String = value.toString()

    companion object {
        @JvmStatic
        fun G(nanoAdjustment: Int, seconds: Long): c_2 = c_2(Instant.ofEpochSecond(seconds, nanoAdjustment.toLong()))
    }
}
