package etfcreate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pritatec.etfs.R
import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs

/** From the ETF portfolio's creation to the new portfolio's dashboard, carrying its args under "args". */
data class ActionEtfCreateFragmentToEtfDashboardFragment(val args: EtfsDashboardArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.action_etfCreateFragment_to_etfDashboardFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("args", args) }
}
