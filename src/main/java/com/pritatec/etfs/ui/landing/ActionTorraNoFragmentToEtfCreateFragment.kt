package com.pritatec.etfs.ui.landing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pritatec.etfs.R
import com.pritatec.etfs.ui.create.EtfCreateArgs

/** From the ETF landing to the portfolio creation, carrying its args under "args". */
data class ActionTorraNoFragmentToEtfCreateFragment(val args: EtfCreateArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.action_torraNoFragment_to_etfCreateFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("args", args) }
}
