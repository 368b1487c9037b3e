package config

/**
 * A card field's rule, as the card tokenisation SDK checks it: the pattern the text must match and the lengths it
 * may have.
 */
data class ConfigEntry(val matcher: String, val validLengths: List<Int>)

/** The card fields' rules. */
object ConfigRegistryHolder {
    /** The CVC rule while no card brand is known: three or four digits. */
    @JvmField
    val initial = ConfigEntry("^\\d*$", listOf(3, 4))

    /** A card number: 12 to 19 digits. */
    @JvmField
    val PAN = ConfigEntry("^\\d*$", (12..19).toList())

    /** An expiry date as MM/YY. */
    @JvmField
    val EXPIRY_DATE = ConfigEntry("^(0[1-9]|1[0-2])/\\d{2}$", listOf(5))
}
