package jalnevo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationArgs

/** From the ETF sale screen to its confirmation, carrying the sale under "args". */
data class ActionJalneVoToConfirmation(val args: JalneVoConfirmationArgs) : NavDirections {
    override val actionId: Int
        get() = app.R.id.action_jalneVoFragment_to_jalneVoConfirmationFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("args", args) }
}
