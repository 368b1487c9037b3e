package app.overview2

import com.pritatec.core.ui.chooser.ChooserDialogArgs

/**
 * Account switch
 *
 * @property enabled true if account switch available
 * @property args Chooser dialog args
 */
public data class AccountSwitch(
   public val enabled: Boolean,
   public val args: ChooserDialogArgs
)
