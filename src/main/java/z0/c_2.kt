package z0

/** Compose's SizeKt under its R8 name: h(width, height) = Size(width, height), packed as Compose packs it (width high, height low). */
object c_2 {
    @JvmStatic
    fun h(width: Float, height: Float): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
