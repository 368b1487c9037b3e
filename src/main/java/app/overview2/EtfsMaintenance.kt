/*
 * ETF entry holding only args, whose score() is fixed at 0.0.
 */
package app.overview2

import com.pritatec.etfs.ui.main.EtfsArgs

data class EtfsMaintenance(
    val args: EtfsArgs,
) : MelviToItem(2) {
    override fun score() = 0.0

    override fun hashCode() = 0.0.hashCode() * 31 + args.hashCode()

    /**
     * Prints the same Maintenance prefix as MelviToMaintenance.
     */
    override fun toString() = "Maintenance(valueAmount=0.0, args=$args)"
}
