package app.overview2

import com.pritatec.etfs.ui.main.EtfsArgs

data class EtfsValue(
    val valueAmount: Double,
    val value: String,
    val args: EtfsArgs,
) : MelviToItem(2) {
    override fun score() = valueAmount

    /**
     * Prints under the short name Value, same shape as MelviToValue.
     */
    override fun toString() = "Value(valueAmount=$valueAmount, value=$value, args=$args)"
}
