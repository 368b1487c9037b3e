/*
 * Numeric amounts behind a slider, where total, reserved and own share are required and threshold
 * is nullable.
 */
package app.realestate

data class Slider2(
    val total: Double,
    val reserved: Double,
    val yourReserved: Double,
    val threshold: Double?,
) {
    override fun toString(): String =
        "Slider(total=$total, reserved=$reserved, yourReserved=$yourReserved, threshold=$threshold)"
}
