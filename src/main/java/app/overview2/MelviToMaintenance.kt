/*
 * MelviTo entry without a value: score() is 0.0 and only args are kept.
 */
package app.overview2

import com.pritatec.cash.ui.MelviToArgs

data class MelviToMaintenance(
    val args: MelviToArgs,
) : MelviToItem(3) {
    override fun score() = 0.0

    /**
     * Exposes args through melviToArgs() exactly as MelviToValue does.
     */
    override fun melviToArgs() = args

    /**
     * Hashes as if valueAmount were 0.0, while equals compares args alone.
     */
    override fun hashCode() = 0.0.hashCode() * 31 + args.hashCode()

    override fun toString() = "Maintenance(valueAmount=0.0, args=$args)"
}
