/*
 * Describes an integer field read and written through a PropertyAccessor, with an offset and an
 * upper bound that fixes its digit count.
 */
package dallerex

import fields.DateTimeFormatField

class IntFieldStructure(
    @JvmField val accessor: PropertyAccessor,
    val offset: Int,
    val maxValue: Int,
    sign: DateTimeFormatField?,
    flags: Int
) : FieldStructure() {
    override val name: String = accessor.property.name

    /**
     * Flag bit 0x10 makes the default null; otherwise it is 0.
     */
    @JvmField
    val defaultValue: Int? = if ((flags and 0x10) != 0) null else 0

    /**
     * Flag bit 0x20 discards the given sign.
     */
    @JvmField
    val sign: DateTimeFormatField? = if ((flags and 0x20) != 0) null else sign

    val digitCount: Int

    init {
        // For example, a maxValue of 59 gives 2 digits, 999 gives 3, and 1000 throws.
        digitCount = when {
            maxValue < 10 -> 1
            maxValue < 100 -> 2
            maxValue < 1000 -> 3
            else -> throw IllegalArgumentException("Max value $maxValue is too large")
        }
    }

    override fun getAccessor(): PropertyAccessor = accessor
    override fun getDefault(): Any? = defaultValue
    override fun getSign(): DateTimeFormatField? = sign
}
