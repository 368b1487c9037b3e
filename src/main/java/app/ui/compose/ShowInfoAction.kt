/*
 * Serves as an action for the score fragment: type 0 navigates back, and any other type shows
 * DiversificationScoreInfoFragment through the activity's fragment manager.
 */
package app.ui.compose

import app.ui.common.WelcomeUi
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreFragment

class ShowInfoAction(
    val fragment: DiversificationScoreFragment,
    val type: Int
) : () -> Unit { override fun invoke(): Unit = when (type) {
    0 -> fragment.navigateBack()
    else -> WelcomeUi.showDialog(
        DiversificationScoreInfoFragment(),
        fragment.requireActivity().supportFragmentManager
    )
}}
