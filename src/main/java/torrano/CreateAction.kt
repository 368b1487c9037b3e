/*
 * Next action carrying create arguments, chosen when ETFs are unblocked and suitability complete.
 */
package torrano

import app.ui.common.ComposeUtils
import com.pritatec.etfs.ui.create.EtfCreateArgs

data class CreateAction(
    val args: EtfCreateArgs
) : ComposeUtils(0) {
    override fun toString(): String = "Create(args=$args)"
}
