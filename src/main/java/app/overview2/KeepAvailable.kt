/*
 * Keep-available display text, together with its args and info model.
 */
package app.overview2

import com.pritatec.money.keep.available.ui.KeepAvailableArgs
import ui.info.InfoModel

data class KeepAvailable(
    val args: KeepAvailableArgs,
    val value: String,
    val info: InfoModel,
)
