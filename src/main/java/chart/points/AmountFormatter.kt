package chart.points

/**
 * A chart marker's location as the chart library packs it into one Long: x in the high 32 bits,
 * y in the low 32 bits, each the raw bits of a Float.
 */
object AmountFormatter {
    @JvmStatic
    fun xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun yOf(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    /** The location as the library's point prints it. */
    @JvmStatic
    fun format(packed: Long): String = "Point(x=${xOf(packed)}, y=${yOf(packed)})"
}
